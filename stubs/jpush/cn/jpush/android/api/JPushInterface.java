// Stand-in for cn.jpush.android:jpush (JPushInterface, not served): only the members the app calls; the alias is kept locally.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** No push service is started here: nothing can be had to push from. */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_ALIAS, alias).apply();
        if (debugMode) {
            Log.d(TAG, "setAlias sequence=" + sequence + " alias=" + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().remove(KEY_ALIAS).apply();
        if (debugMode) {
            Log.d(TAG, "deleteAlias sequence=" + sequence);
        }
    }

    /** The alias now set for this device, or "" when none. */
    public static String getAlias(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_ALIAS, "");
    }
}
