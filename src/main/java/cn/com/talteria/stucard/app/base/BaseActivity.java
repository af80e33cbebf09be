/*
 * Base screen: onCreate inflates the layout a subclass names, binds its views through ButterKnife,
 * then calls initView. As the title bar listener, it finishes the screen on a left-button tap and
 * ignores the title and right buttons unless a subclass overrides them.
 */
package cn.com.talteria.stucard.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;

/**
 * Activity基类：加载布局、绑定控件，标题栏左键默认返回
 */
public abstract class BaseActivity extends AppCompatActivity implements OnTitleBarListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding runs after setContentView so the views exist, and before initView so the bound
        // fields are already set there.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 设置布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
