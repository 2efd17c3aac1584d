// Stand-in for the one-tap SDK's OnResponseCallback: the access-token answer a driver delivers.
package com.wjlogin.onekey.sdk.common.listener;

import org.json.JSONObject;

/** Answer to a one-tap request. */
public interface OnResponseCallback {
    void onSuccess(JSONObject response);

    void onFail(JSONObject response);
}
