/*
 * Ends the session when the user is forced out. On creation it clears local user data, then shows
 * a non-cancelable dialog with the given message. The user chooses either to restart at the login
 * screen in a fresh task or to close the app's activities. onDestroy closes the dialog so its
 * window does not outlive the activity.
 */
package com.jd.dh.login.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.dh.common.dialog.CustomDialog;
import com.jd.dh.common.user.UserHelper;
import com.jd.dh.common.utils.AppConfig;
import com.jd.dh.login.base.BaseFullScreenActivity;

public class ForceLogoutActivity extends BaseFullScreenActivity {
    public static final String MSG_KEY = "MSG_KEY";
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取退出的文字msg
        String msg = getIntent().getStringExtra(MSG_KEY);
        // An absent or empty extra, or the literal text "null", falls back to the default expiry
        // message.
        if (TextUtils.isEmpty(msg) || "null".equals(msg)) {
            msg = "授权过期，请重新登录！";
        }
        forceLogout(msg);
    }

    public void forceLogout(String msg) {
        // User data is cleared before the dialog appears, so it is gone whichever button is
        // pressed or if the dialog never gets a press.
        clearLocalUserData();
        dialog = new CustomDialog.Builder(this)
                .setMessage(msg)
                .setTitle("提示")
                .setTitleShow(true)
                .setCancelable(false)
                .setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        performLogout(true);
                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        performLogout(false);
                    }
                })
                .show();
    }

    private void clearLocalUserData() {
        UserHelper.clearLocalUserData(getApplicationContext());
    }

    /**
     * quitSelf runs first on both paths. restart=true comes from the "重新登录" button; false comes
     * from "退出".
     */
    public void performLogout(boolean restart) {
        AppConfig.getInst().quitSelf();
        if (restart) {
            Intent intent = new Intent(getApplicationContext(), AccountActivity.class);
            // NEW_TASK is needed because the start uses the application context. CLEAR_TASK
            // removes the existing activities of that task, this one included, so login opens on
            // an empty stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getApplicationContext().startActivity(intent);
        } else {
            // Closes this activity and the ones below it in the task that share its affinity.
            finishAffinity();
        }
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing at destroy would leak its window, so it is dismissed and the
        // reference dropped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
