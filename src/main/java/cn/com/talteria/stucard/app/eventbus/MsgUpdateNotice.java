package cn.com.talteria.stucard.app.eventbus;

import cn.jpush.android.api.NotificationMessage;

/**
 * Wraps a JPush NotificationMessage together with a type tag so receivers can tell update kinds
 * apart.
 */
public class MsgUpdateNotice {

    public final String type;
    public final NotificationMessage notificationMessage;

    public MsgUpdateNotice(String type,NotificationMessage notificationMessage){
        this.type = type;
        this.notificationMessage = notificationMessage;
    }
    public static MsgUpdateNotice getInstance(String type,NotificationMessage notificationMessage){
        return new MsgUpdateNotice(type,notificationMessage);
    }
}
