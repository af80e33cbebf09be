/*
 * Shows the first-launch guide layout. Its start button opens IndexActivity and finishes the
 * guide, so pressing back from the index screen does not return to the guide.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.talteria.stucard.R;

/**
 * 首次启动的引导页
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_guide_start).setOnClickListener(v -> {
            startActivity(new Intent(this, IndexActivity.class));
            finish();
        });
    }
}
