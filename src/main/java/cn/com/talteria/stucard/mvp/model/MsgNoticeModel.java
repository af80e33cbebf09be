/*
 * Serves the message notice screen. It loads one page of messages and marks a message as read,
 * each call reading the saved token afresh and passing it to the shared Retrofit client.
 */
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
    public Flowable<BaseObjectBean<MsgNoticeBean>> getMessage(int page, int pageSize) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getMessage(page,pageSize);
    }

    @Override
    public Flowable<BaseObjectBean> readMessage(String messageId) {
        // messageId is sent as is. The reply carries only the common response wrapper, with no
        // typed payload.
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).readMessage(messageId);
    }
}
