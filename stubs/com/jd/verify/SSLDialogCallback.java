// Stand-in for the captcha SDK's SSLDialogCallback: the captcha outcomes a driver reports.
package com.jd.verify;

import com.jd.verify.model.IninVerifyInfo;

/** Captcha outcome callback. */
public interface SSLDialogCallback {
    void showButton(int remain);

    void invalidSessiongId();

    void loadFail();

    void onSSLError();

    void onSuccess(IninVerifyInfo info);

    void onFail(String msg);
}
