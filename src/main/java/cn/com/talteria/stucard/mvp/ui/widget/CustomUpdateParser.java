package cn.com.talteria.stucard.mvp.ui.widget;

import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CustomUpdateResult;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 解析服务器返回的版本信息：{"error":0,"message":"","data":{version, remark, download_url, is_hard_update, update_status}}
 * update_status为1表示有新版本，is_hard_update为1表示强制更新
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        BaseObjectBean<CustomUpdateResult> bean = new Gson().fromJson(json,
                new TypeToken<BaseObjectBean<CustomUpdateResult>>() {
                }.getType());
        if (bean.getError() != 0) {
            throw new Exception(bean.getMessage());
        }
        CustomUpdateResult result = bean.getData();
        return new UpdateEntity()
                .setHasUpdate(result.update_status == 1)
                .setForce(result.is_hard_update == 1)
                .setVersionName(result.version)
                .setUpdateContent(result.remark)
                .setDownloadUrl(result.download_url);
    }
}
