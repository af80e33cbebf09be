/*
 * Shows a tariff validity label built from the "valid_time" extra, or "--" when that extra is null
 * or empty, and shows the reminder text only when the "is_valid" extra is false.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;

import com.hjq.bar.TitleBar;

public class TimeValidActivity extends BaseActivity {

    @BindView(R.id.title_time_valid)
    TitleBar title_time_valid;

    @BindView(R.id.tv_time_over)
    TextView tv_time_over;

    @BindView(R.id.tv_time_remind)
    TextView tv_time_remind;

    @Override
    public void initView() {
        title_time_valid.setOnTitleBarListener(this);
        Intent intent = getIntent();
        String valid_time = intent.getStringExtra("valid_time");
        // Defaults to true, so an intent without "is_valid" keeps the reminder hidden.
        boolean is_valid = intent.getBooleanExtra("is_valid", true);
        if (!TextUtils.isEmpty(valid_time)){
            tv_time_over.setText("资费有效期：" + valid_time);
        } else {
            tv_time_over.setText("--");
        }
        if (is_valid){
            tv_time_remind.setVisibility(View.GONE);
        } else {
            tv_time_remind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_valid;
    }
}
