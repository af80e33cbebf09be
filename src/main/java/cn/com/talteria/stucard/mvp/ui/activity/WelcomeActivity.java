/*
 * Shows a full-screen splash, then after 500 ms opens the guide on first launch or the index
 * screen on later launches, and finishes itself in both cases. The first-launch flag is read and
 * cleared in one step, so the guide appears only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity {

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toActivity();
    }

    private void toActivity(){
        TimerTask timerTask = new TimerTask() {
            public void run() {
                // This runs on the Timer's background thread, not the main thread.
                if (isFirst()){
                    intentToGuide();
                }else{
                    intentToIndex();
                }
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 500);
    }

    private void intentToGuide(){
        Intent mIntent = new Intent(this , GuideActivity.class);
        startActivity(mIntent);
        finish();
    }

    private void intentToIndex(){
        Intent mIntent = new Intent(this , IndexActivity.class);
        startActivity(mIntent);
        finish();
    }

    private boolean isFirst(){
        boolean firstIn = SharePreferencesUtils.getBoolean(MyContents.SP_FIRST_IN, true);
        if (firstIn){
            // The flag is cleared before the guide is shown, so later launches go to the index
            // even if the guide is left early.
            SharePreferencesUtils.putBoolean(MyContents.SP_FIRST_IN, false);
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending switch if the splash is destroyed before the delay ends.
        timer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the back key keeps the user on the splash until the timer fires.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
