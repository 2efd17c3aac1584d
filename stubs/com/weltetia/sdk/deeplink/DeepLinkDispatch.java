// Replacement for the DeepLinkDispatch router: starts an ACTION_VIEW Intent for the link with the given extras.
package com.weltetia.sdk.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class DeepLinkDispatch {
    private DeepLinkDispatch() {
    }

    /** Views the link, adding the extras when non-null; FLAG_ACTIVITY_NEW_TASK from a non-Activity context. */
    public static void startActivityDirect(Context context, String link, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
