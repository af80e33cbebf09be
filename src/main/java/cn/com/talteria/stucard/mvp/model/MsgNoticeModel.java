package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.MsgNoticeContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;

import io.reactivex.Flowable;

public class MsgNoticeModel implements MsgNoticeContract.Model {
    @Override
    public Flowable<BaseObjectBean<MsgNoticeBean>> getMessage(int p_index, int p_size) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getMessage(p_index,p_size);
    }

    @Override
    public Flowable<BaseObjectBean> readMessage(String messageId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).readMessage(messageId);
    }
}
