/*
 * Reads strings from the private "jd_persist" preferences through AppParam.application, which must
 * already be set.
 */
package com.jd.dh.common.tools.persist;

import android.content.Context;

import com.jd.dh.common.AppParam;

public class JdPersist {
    private static final String SP_NAME = "jd_persist";

    public static String getString(String key, String defValue) {
        return AppParam.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
