// Stand-in for the JPush service's link to the JPush cloud (not served): the host hands it a notice pushed to an alias.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/** 推给别名 alias 的通知：本机设置的别名正是它时，广播给应用的 JPushMessageReceiver，否则收不到 */
public class PushChannel {

    public static boolean deliver(Context context, String alias, String title, String content) {
        if (alias.isEmpty() || !alias.equals(JPushInterface.getAlias(context))) {
            return false;
        }
        Intent intent = new Intent(JPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra("title", title)
                .putExtra("content", content);
        context.sendBroadcast(intent);
        return true;
    }
}
