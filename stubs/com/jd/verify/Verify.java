// Stand-in for the captcha SDK's Verify: keeps the pending captcha check for a driver to answer; shows nothing.
package com.jd.verify;

import android.content.Context;

/** Holds the session id and callback of the latest {@link #init} until {@link #free()}. */
public class Verify {
    private static final Verify INSTANCE = new Verify();

    private String sessionId;
    private SSLDialogCallback callback;

    public static Verify getInstance() {
        return INSTANCE;
    }

    /** Keeps the check; the driver answers through {@link #getCallback()}. */
    public void init(String sessionId, Context context, String udid, SSLDialogCallback callback, String extra) {
        this.sessionId = sessionId;
        this.callback = callback;
    }

    /** Drops the pending check. */
    public void free() {
        sessionId = null;
        callback = null;
    }

    /** Session id of the pending check, or null. */
    public String getSessionId() {
        return sessionId;
    }

    /** Callback of the pending check, or null. */
    public SSLDialogCallback getCallback() {
        return callback;
    }
}
