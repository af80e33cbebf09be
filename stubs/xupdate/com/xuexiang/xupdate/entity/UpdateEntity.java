// Stand-in for com.github.xuexiangjys:XUpdate (not served): what the parser found in the update answer.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private boolean mHasUpdate;
    private boolean mIsForce;
    private String mVersionName = "";
    private String mUpdateContent = "";
    private String mDownloadUrl = "";

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public UpdateEntity setForce(boolean isForce) {
        mIsForce = isForce;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }
}
