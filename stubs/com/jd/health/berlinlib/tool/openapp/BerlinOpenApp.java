// Replacement for the BerlinOpenApp router: starts an ACTION_VIEW Intent for the link.
package com.jd.health.berlinlib.tool.openapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class BerlinOpenApp {
    private static final BerlinOpenApp INSTANCE = new BerlinOpenApp();

    public static BerlinOpenApp getInstance() {
        return INSTANCE;
    }

    /**
     * Views the link; a "requestCode" in its params JSON starts it for a result from an Activity.
     * From a non-Activity context it adds FLAG_ACTIVITY_NEW_TASK.
     */
    public void openApp(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        String requestCode = null;
        int at = link.indexOf("params=");
        if (at >= 0) {
            try {
                JSONObject params = new JSONObject(link.substring(at + "params=".length()));
                if (params.has("requestCode")) {
                    requestCode = params.getString("requestCode");
                }
            } catch (JSONException ignored) {
                // no readable params: plain start
            }
        }
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, Integer.parseInt(requestCode));
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
