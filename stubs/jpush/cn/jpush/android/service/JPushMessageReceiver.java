// Stand-in for cn.jpush.android:jpush (JPushMessageReceiver, not served): the app's push receiver base; only the callback the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/** 收到 PushChannel 发来的广播（action RECEIVE_MESSAGE），把通知交给 onNotifyMessageArrived */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        onNotifyMessageArrived(context, message);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
