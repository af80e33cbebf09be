// Stand-in for com.github.xuexiangjys:XUpdate (not served): an update-check failure with its code.
package com.xuexiang.xupdate.entity;

import android.text.TextUtils;

public class UpdateError {

    public static final class ERROR {
        public static final int CHECK_NET_REQUEST = 2000;
        public static final int CHECK_NO_NEW_VERSION = 2004;
        public static final int CHECK_JSON_EMPTY = 2005;
        public static final int CHECK_PARSE = 2006;
    }

    private final int mCode;
    private final String mMessage;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detail) {
        mCode = code;
        String message;
        switch (code) {
            case ERROR.CHECK_NO_NEW_VERSION:
                message = "查询更新：没有新版本";
                break;
            case ERROR.CHECK_JSON_EMPTY:
                message = "查询更新：返回结果为空";
                break;
            case ERROR.CHECK_PARSE:
                message = "查询更新：解析数据异常";
                break;
            default:
                message = "查询更新：网络请求失败";
                break;
        }
        mMessage = TextUtils.isEmpty(detail) ? message : message + "，" + detail;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}
