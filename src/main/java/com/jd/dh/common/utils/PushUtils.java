/*
 * Removes every notification this app has posted, using the notification system service of the
 * given Application.
 */
package com.jd.dh.common.utils;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

public class PushUtils {

    public static void clearAllNotifications(Application application) {
        ((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
