/*
 * Shows a titled screen with the app's label and version text; the layout comes from getLayoutId
 * and the views are filled in initView.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;

import com.hjq.bar.TitleBar;
import com.xuexiang.xupdate.utils.UpdateUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.title_about_us)
    TitleBar titleBar;
    @BindView(R.id.tv_about_name)
    TextView tv_about_name;
    @BindView(R.id.tv_about_version)
    TextView tv_about_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        titleBar.setTitle(getResources().getString(R.string.about_us_title));
        // The activity itself becomes the bar's listener, so the click handling it inherits from
        // BaseActivity applies.
        titleBar.setOnTitleBarListener(this);

        //应用名和版本号取自清单
        tv_about_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The version line joins the resource prefix, a single space and the name reported by
        // UpdateUtils.
        tv_about_version.setText(getResources().getString(R.string.set_version_name) + " " + UpdateUtils.getVersionName(this));
    }
}
