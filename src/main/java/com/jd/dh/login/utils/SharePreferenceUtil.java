/*
 * Holds the preference key names used by the login module and hands out private SharedPreferences
 * files. The one-argument overload always opens the file named "global"; the two-argument overload
 * opens a caller-named file. Both use MODE_PRIVATE, so other apps cannot read the data.
 */
package com.jd.dh.login.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    public static final String KEY_IS_FIRST_LAUNCH = "isfirst" ;

    public static final String KEY_USER_PHONE_NUMBER = "PHONE_NUMBER";
    public static final String KEY_COOKIE_PTKEY = "KEY_COOKIE_PTKEY";

    public static final String KEY_IS_ACCEPT_AGREEMENT = "ACCEPT_AGREEMENT";

    public static final String KEY_SELECT_DOCTOR = "KEY_SELECT_DOCTOR";

    private static final String DEFAULT_SP = "global";

    public static SharedPreferences getSharePreference(Context context){
        return context.getSharedPreferences(DEFAULT_SP, Context.MODE_PRIVATE);
    }
    public static SharedPreferences getSharePreference(Context context, String SPName){
        return context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
    }
}
