/*
 * Entry screen. With a stored token it goes straight to MainActivity and finishes; otherwise it
 * shows login and register buttons. It registers itself under the name "IndexActivity" so it can
 * be closed later by that name.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;

/**
 * 入口页：登录或注册；已登录直接进入主页面
 */
public class IndexActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing token counts as logged out.
        if (!TextUtils.isEmpty(SharePreferencesUtils.getString(MyContents.SP_TOKEN, ""))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning here skips setContentView, so the layout is never inflated on this path.
            return;
        }
        setContentView(R.layout.activity_index);
        //登录后由 LoginActivity 关闭
        BaseApplication.addDestoryActivity(this, "IndexActivity");
        findViewById(R.id.btn_index_login).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(R.id.btn_index_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }
}
