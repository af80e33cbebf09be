/*
 * Routes JPush alias requests. handleAction ignores beans not marked as alias actions, sets the
 * bean's alias for action 2, deletes the alias for 3 and does nothing for other actions.
 */
package cn.com.talteria.stucard.app.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名操作
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;     //设置别名
    public static final int ACTION_DELETE = 3;  //删除别名

    /**
     * A public counter that handleAction never reads; it uses the sequence passed to it as the
     * JPush request number.
     */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public boolean isAliasAction;
        public String alias;
    }
}
