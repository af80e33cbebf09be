/*
 * Static agreement screen: it supplies its layout, and in initView sets the title bar text and
 * makes itself the bar's listener.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;

import com.hjq.bar.TitleBar;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.title_agreement)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        titleBar.setTitle(getResources().getString(R.string.agreement_title));
        titleBar.setOnTitleBarListener(this);
    }
}
