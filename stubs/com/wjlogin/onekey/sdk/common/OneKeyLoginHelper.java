// Stand-in for the one-tap SDK's OneKeyLoginHelper: keeps each access-token request for a driver to answer.
package com.wjlogin.onekey.sdk.common;

import android.content.Context;

import com.wjlogin.onekey.sdk.common.listener.OnResponseCallback;

import java.util.ArrayList;
import java.util.List;

/** Records the callback of every getAccessToken call in {@link #requests}; never answers. */
public class OneKeyLoginHelper {
    /** Callbacks of received requests, oldest first. */
    public final List<OnResponseCallback> requests = new ArrayList<>();

    public OneKeyLoginHelper(Context context) {
    }

    public void getAccessToken(OnResponseCallback callback) {
        requests.add(callback);
    }

    /** The newest request's callback, or null. */
    public OnResponseCallback last() {
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }
}
