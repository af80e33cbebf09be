/*
 * Drives a settings screen that shows the app version and the current cache size, clears the cache
 * after a confirm dialog and starts a remote version check. initView wires the title bar, fills
 * both labels and registers this activity as the failure listener on the shared XUpdate instance.
 * onDestroy removes that registration, so the update library stops reporting to a finished screen.
 * The ring entry only shows a maintenance toast.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.app.utils.DataCleanManager;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.ui.widget.CustomDialog;
import cn.com.talteria.stucard.mvp.ui.widget.CustomUpdateParser;

import com.hjq.bar.TitleBar;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class SetActivity extends BaseActivity implements OnUpdateFailureListener{

    @BindView(R.id.title_set)
    TitleBar titleBar;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_cache)
    TextView tv_cache;

    private Context context;
    private boolean isFront = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {

        // Kept so the dialog's anonymous listener can pass this activity to clearAllCache.
        context = this;
        titleBar.setOnTitleBarListener(this);

        initVersionName();
        initCache();

        // The listener is set on the global XUpdate instance, so failures from any update check
        // reach this activity until onDestroy resets it.
        XUpdate.get().setOnUpdateFailureListener(this);
    }

    private void initVersionName(){

        // Label is the resource text, one space, then the installed version name from UpdateUtils.
        tv_version_name.setText(getResources().getString(R.string.set_version_name)+" "+ UpdateUtils.getVersionName(this));
    }

    private void initCache(){

        String mCacheSize;
        // If measuring the cache throws, the label shows "0B" instead of keeping stale text.
        try {
            mCacheSize = DataCleanManager.getTotalCacheSize(SetActivity.this);
        } catch (Exception e) {
            e.printStackTrace();   
            mCacheSize = "0B";
        }
        tv_cache.setText(mCacheSize);
    }

    //监听开门铃声
    @OnClick(R.id.tv_set_ring)
    public void setRing(){
        ToastUtils.show("正在维护中...");
    }

    //监听清除缓存
    @OnClick(R.id.tv_clear_cache)
    public void setClearCache(){

        final CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(getResources().getString(R.string.set_cache_dialog))
                .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                DataCleanManager.clearAllCache(context);
                // Running initCache again after clearing refreshes the label to the new, smaller
                // size.
                initCache();
                ToastUtils.show(getResources().getString(R.string.set_cache_clear_success));
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    //监听版本更新
    @OnClick(R.id.tv_version_check)
    public void setVersionCheck(){

        checkVersion();
    }

    private void checkVersion(){

        // One-off check against MyContents.CHECK_VERSION_URL; CustomUpdateParser reads the server
        // reply and the prompt dialog uses a 0.7 width ratio.
        XUpdate.newBuild(this)
                .updateUrl(MyContents.CHECK_VERSION_URL)
                .updateParser(new CustomUpdateParser())
                .promptWidthRatio(0.7f)
                .update();
    }

    @Override
    public void onFailure(UpdateError error) {

        // Only the "no new version" code is handled; any other error code falls through with no
        // message here.
        switch (error.getCode()){

            case UpdateError.ERROR.CHECK_NO_NEW_VERSION:

                // The toast is shown only while CommonUtils.isForeground reports the app as in
                // front.
                if (CommonUtils.isForeground(this)) {
                    ToastUtils.show(error.toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null detaches this activity from the shared XUpdate instance so later failures
        // are not delivered to a destroyed screen.
        XUpdate.get().setOnUpdateFailureListener(null);
    }
}
