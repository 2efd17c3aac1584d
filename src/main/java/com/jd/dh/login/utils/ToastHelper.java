/*
 * Shows toasts through JdToast, turning resource ids into text with the AppParam application
 * first.
 */
package com.jd.dh.login.utils;

import com.jd.dh.common.AppParam;
import com.jd.dh.common.tools.toast.JdToast;

public class ToastHelper {

    public static void toast(String string){
        JdToast.Companion.toast(string);
    }
    public static void toast(int resId){
        toast(AppParam.application.getString(resId));
    }
}
