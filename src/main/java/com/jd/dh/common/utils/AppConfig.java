package com.jd.dh.common.utils;

public class AppConfig {
    private static final AppConfig INST = new AppConfig();

    public static AppConfig getInst() {
        return INST;
    }

    /**
     * Ends the session in the sign-in SDK.
     */
    public void quitSelf() {
        UserUtils.getWJLoginHelper().exitLogin();
    }
}
