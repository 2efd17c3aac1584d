package com.jd.dh.common;

import android.app.Application;

public class AppParam {
    /**
     * The running Application, set by LoginApplication.onCreate.
     */
    public static Application application;
}
