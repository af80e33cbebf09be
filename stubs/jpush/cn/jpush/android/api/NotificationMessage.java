// Stand-in for cn.jpush.android:jpush (NotificationMessage, not served): only the fields the app reads.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
}
