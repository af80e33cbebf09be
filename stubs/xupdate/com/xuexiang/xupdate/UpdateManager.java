// Stand-in for com.github.xuexiangjys:XUpdate (not served): one update check and its plain prompt.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class UpdateManager {

    public static class Builder {

        private final Context mContext;
        private String mUpdateUrl;
        private IUpdateParser mUpdateParser;
        private float mWidthRatio;

        Builder(Context context) {
            mContext = context;
        }

        public Builder updateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            mUpdateParser = updateParser;
            return this;
        }

        /** Prompt width as a share of the screen width. */
        public Builder promptWidthRatio(float widthRatio) {
            mWidthRatio = widthRatio;
            return this;
        }

        /** Requests the update URL with the global parameters, parses the answer and prompts when there is a new version. */
        public void update() {
            XUpdate x = XUpdate.get();
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    onResult(result);
                }

                @Override
                public void onError(Throwable throwable) {
                    XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, throwable.getMessage()));
                }
            };
            if (x.mIsGet) {
                x.mIUpdateHttpService.asyncGet(mUpdateUrl, x.mParams, callback);
            } else {
                x.mIUpdateHttpService.asyncPost(mUpdateUrl, x.mParams, callback);
            }
        }

        private void onResult(String json) {
            if (TextUtils.isEmpty(json)) {
                XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_JSON_EMPTY));
                return;
            }
            UpdateEntity entity;
            try {
                entity = mUpdateParser.parseJson(json);
            } catch (Exception e) {
                XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_PARSE, e.getMessage()));
                return;
            }
            if (entity == null || !entity.isHasUpdate()) {
                XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.CHECK_NO_NEW_VERSION));
                return;
            }
            showPrompt(entity);
        }

        private void showPrompt(final UpdateEntity entity) {
            // Upgrade opens the download URL with ACTION_VIEW, unlike XUpdate, which downloads and
            // installs the APK itself.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (dialog, which) -> mContext.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()))));
            if (!entity.isForce()) {
                builder.setNegativeButton("取消", null);
            }
            AlertDialog dialog = builder.show();
            if (mWidthRatio > 0) {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthRatio);
                dialog.getWindow().setAttributes(lp);
            }
        }
    }
}
