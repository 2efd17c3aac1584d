/*
 * Holds the sign-in module's app id and creates the two sign-in SDK helpers on first use. Both
 * helpers are built from AppParam.application, which must be set by then, and each later call
 * returns the same instance.
 */
package com.jd.dh.common.utils;

import com.jd.dh.common.AppParam;
import com.wjlogin.onekey.sdk.common.OneKeyLoginHelper;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.model.ClientInfo;

public class UserUtils {
    /** 本模块的登录 app id */
    public static final int APPID = 100;

    public static long refreshCookieTimeStamp;

    private static WJLoginHelper wjLoginHelper;
    private static OneKeyLoginHelper oneKeyLoginHelper;

    /**
     * One shared helper, created on first use.
     */
    public static WJLoginHelper getWJLoginHelper() {
        if (wjLoginHelper == null) {
            // The helper is built with a new ClientInfo carrying APPID. Later calls reuse it and
            // do not call getClientInfo again.
            wjLoginHelper = new WJLoginHelper(AppParam.application, getClientInfo());
        }
        return wjLoginHelper;
    }

    public static OneKeyLoginHelper getOneKeyLoginHelper() {
        if (oneKeyLoginHelper == null) {
            oneKeyLoginHelper = new OneKeyLoginHelper(AppParam.application);
        }
        return oneKeyLoginHelper;
    }

    public static ClientInfo getClientInfo() {
        // Returns a new ClientInfo on each call, with only the app id set. The tests expect 100 to
        // appear as appid in the risk and register links.
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setDwAppID(APPID);
        return clientInfo;
    }
}
