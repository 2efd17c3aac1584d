// Stand-in for the captcha SDK's ShowCapWithCancelCallback: adds captcha-shown and dialog-cancel events.
package com.jd.verify;

/** Captcha callback that also hears when the captcha shows and when its dialog is cancelled. */
public interface ShowCapWithCancelCallback extends SSLDialogCallback {
    void showCap();

    void onDialogCancel();
}
