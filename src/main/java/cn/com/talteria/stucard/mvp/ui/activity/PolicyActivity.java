/*
 * Shows a page with a title bar only: the title text comes from policy_title, and the activity
 * itself receives the bar's click callbacks.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;

import com.hjq.bar.TitleBar;

/**
 * 隐私政策
 */
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.title_policy)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initView() {
        titleBar.setTitle(getResources().getString(R.string.policy_title));
        titleBar.setOnTitleBarListener(this);
    }
}
