package cn.com.talteria.stucard.app.service;

import android.content.Context;

import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgUpdateNotice;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送：通知到达时记下最新消息、标记未读，通知首页和消息中心
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The latest text is stored and the unread flag raised before posting, so subscribers that
        // read preferences when the event arrives already see the new state.
        SharePreferencesUtils.putString(MyContents.SP_NOTICE_LATEST_MSG, message.notificationContent);
        SharePreferencesUtils.putBoolean(MyContents.SP_NOTICE_RED_STATE, true);
        EventBus.getDefault().post(MsgUpdateNotice.getInstance(EventContents.EB_JPUSH_NOTICE, message));
    }
}
