// Stand-in for the MKAppManager key-service manager: holds the user info and app code set on it.
package com.garlator.ksmkey.common;

public class MKAppManager {
    private static final MKAppManager INSTANCE = new MKAppManager();

    private Object userInfo;
    private String appCode;

    public static MKAppManager getInstance() {
        return INSTANCE;
    }

    public Object getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
