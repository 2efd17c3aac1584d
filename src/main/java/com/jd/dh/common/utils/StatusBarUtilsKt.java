/*
 * Styles an Activity's status bar for light backgrounds.
 */
package com.jd.dh.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtilsKt {

    /**
     * White status bar with dark icons.
     */
    public static void setStatusBarLightMode(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        View decorView = activity.getWindow().getDecorView();
        // ORs the light flag into the current visibility bits, so any system UI flags already set
        // stay on.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
