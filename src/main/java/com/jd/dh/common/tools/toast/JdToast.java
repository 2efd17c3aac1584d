/*
 * Shows a short toast with AppParam.application as its context, so no Activity is needed, but the
 * application must be set first. The static method only forwards to the Companion singleton.
 */
package com.jd.dh.common.tools.toast;

import android.widget.Toast;

import com.jd.dh.common.AppParam;

/**
 * Kotlin companion shape: JdToast.toast(...) and JdToast.Companion.toast(...) both work.
 */
public class JdToast {
    public static final Companion Companion = new Companion();

    public static void toast(String msg) {
        Companion.toast(msg);
    }

    public static final class Companion {
        public void toast(String msg) {
            Toast.makeText(AppParam.application, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
