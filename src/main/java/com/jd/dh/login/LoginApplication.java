/*
 * Stores the running Application in AppParam at startup, so the static helpers that read it have a
 * context.
 */
package com.jd.dh.login;

import android.app.Application;

import com.jd.dh.common.AppParam;

public class LoginApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppParam.application = this;
    }
}
