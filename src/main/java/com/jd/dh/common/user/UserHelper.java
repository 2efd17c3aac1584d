/*
 * Signs the user out on the device. It removes the stored session values from
 * SharePreferenceUtil's preferences and can then open the login screen from an application
 * context.
 */
package com.jd.dh.common.user;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jd.dh.login.account.AccountActivity;
import com.jd.dh.login.utils.SharePreferenceUtil;

public class UserHelper {

    /**
     * Removes the signed-in user's values. The agreement flag and JdPersist's values are kept.
     */
    public static void clearLocalUserData(Context context) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a read right after this call no longer finds these keys.
        SharePreferenceUtil.getSharePreference(context).edit()
                .remove(SharePreferenceUtil.KEY_COOKIE_PTKEY)
                .remove(SharePreferenceUtil.KEY_SELECT_DOCTOR)
                .remove(SharePreferenceUtil.KEY_USER_PHONE_NUMBER)
                .apply();
    }

    public static void logoutAndGoToLogin(Application application) {
        clearLocalUserData(application);
        Intent intent = new Intent(application, AccountActivity.class);
        // Needed because an Application context has no task of its own to start an activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
