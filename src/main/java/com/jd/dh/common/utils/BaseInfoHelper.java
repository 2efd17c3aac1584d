/*
 * Reads the app version name, the Android release and the secure Android ID. The app and device
 * values come through AppParam.application, which must be set before the first call.
 */
package com.jd.dh.common.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.jd.dh.common.AppParam;

public class BaseInfoHelper {

    /**
     * "" when the package info cannot be read.
     */
    public static String getAppVersionName() {
        try {
            // Flag 0 asks PackageManager for the plain package info, with no extra sections.
            return AppParam.application.getPackageManager()
                    .getPackageInfo(AppParam.application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(AppParam.application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
