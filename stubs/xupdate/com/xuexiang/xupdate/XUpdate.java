// Stand-in for com.github.xuexiangjys:XUpdate (not served): only the members the app calls; checks through the given IUpdateHttpService and parser, plain prompt.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {

    private static final XUpdate sInstance = new XUpdate();

    boolean mIsGet = true;
    final Map<String, Object> mParams = new TreeMap<>();
    IUpdateHttpService mIUpdateHttpService;
    private OnUpdateFailureListener mOnUpdateFailureListener;

    public static XUpdate get() {
        return sInstance;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /** Nothing to set up beyond the settings above. */
    public void init(Application application) {
    }

    /** This stand-in checks on any network. */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /** Nothing is downloaded here, so there is no automatic mode. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    public XUpdate debug(boolean isDebug) {
        return this;
    }

    /** A parameter sent with every update check. */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    /** Nothing is installed here. */
    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    static void onUpdateError(UpdateError error) {
        if (sInstance.mOnUpdateFailureListener != null) {
            sInstance.mOnUpdateFailureListener.onFailure(error);
        }
    }
}
