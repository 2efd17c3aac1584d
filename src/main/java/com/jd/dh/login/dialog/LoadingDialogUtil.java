/*
 * Builds full-width, centred dialogs from the module's layouts and shows them at once: a loading
 * dialog with text, a toast-style dialog with an optional icon and a timed close, and an alert
 * with two buttons. The show overloads all go through showDialog, which reuses a showing dialog,
 * reshows a hidden one or creates a new loading dialog, so callers keep the returned Dialog and
 * pass it back on the next call. closeDialog dismisses only dialogs whose owner Activity is set
 * and not finishing, which is why each builder sets the owner when the context is a live Activity.
 */
package com.jd.dh.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.jd.dh.login.R;

public class LoadingDialogUtil {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView tvLoading = v.findViewById(R.id.tv_loading);
        // A null or empty msg falls back to the default loading text.
        tvLoading.setText(TextUtils.isEmpty(msg) ? "请求加载中..." : msg);

        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);//创建自定义样式dialog
        // The back key can cancel it, but touches outside cannot, as set below.
        loadingDialog.setCancelable(true);


        // The owner is set only for a live Activity; closeDialog skips dialogs without one.
        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            if(!activity.isDestroyed()){
                loadingDialog.setOwnerActivity(activity);
            }
        }
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = loadingDialog.getWindow();
        // The attributes are changed and written back with setAttributes, making the window full
        // width, as tall as its content and centred.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        // Any exception from show is printed and swallowed, so the caller may get back a dialog
        // that is not showing.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadingDialog;
    }

    /**
     * An empty msg hides the text, and an iconResId of 0 or less hides the icon. isRotate spins
     * the icon around its centre once per second, linear and forever. cancelable covers both the
     * back key and outside touches.
     */
    public static Dialog showToastDialog(Context context, String msg, @DrawableRes int iconResId, boolean isRotate, boolean cancelable, long delayTime) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_toast, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView tvLoading = v.findViewById(R.id.tv_loading);
        if (TextUtils.isEmpty(msg)) {
            tvLoading.setVisibility(View.GONE);
        } else {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText(msg);
        }

        ImageView ivLoading = v.findViewById(R.id.iv_loading);
        if (iconResId > 0) {
            ivLoading.setVisibility(View.VISIBLE);
            ivLoading.setImageResource(iconResId);
            if (isRotate) {
                Animation rotateAnimation = new RotateAnimation(0F, 359F,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                ivLoading.startAnimation(rotateAnimation);
            }
        } else {
            ivLoading.setVisibility(View.GONE);
        }


        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);//创建自定义样式dialog
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            if(!activity.isDestroyed()){
                dialog.setOwnerActivity(activity);
            }
        }

        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        // Unlike createLoadingDialog, show is not wrapped here, so an exception from it reaches
        // the caller.
        dialog.show();
        // A positive delayTime closes the dialog after that many milliseconds, for example 2000
        // after two seconds; zero or less leaves it open. new Handler() binds to the calling
        // thread's Looper, so this call needs a thread that has one, such as the main thread.
        if (delayTime>0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        // cancel rather than dismiss, so a cancel listener the caller set also
                        // runs.
                        dialog.cancel();
                    }
                }
            }, delayTime);
        }
        return dialog;
    }

    /**
     * Shows the alert at once and returns it. Empty button texts keep the layout's own labels, and
     * both buttons close the dialog by cancel, the confirm button only after running the optional
     * listener.
     */
    public static Dialog showAlertDialog(Context context, String msg, String negativeText, String positiveText, boolean cancelable, final View.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_alert, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);

        final Dialog dialog = new Dialog(context, R.style.MyDialogStyle);//创建自定义样式dialog
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            if(!activity.isDestroyed()){
                dialog.setOwnerActivity(activity);
            }
        }

        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);

        TextView alertMessage = v.findViewById(R.id.alert_dialog_message);
        alertMessage.setText(msg);
        TextView cancelView = v.findViewById(R.id.alert_dialog_cancel);
        if (!TextUtils.isEmpty(negativeText)) {
            cancelView.setText(negativeText);
        }


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        TextView confirmView = v.findViewById(R.id.alert_dialog_confirm);
        if (!TextUtils.isEmpty(positiveText)) {
            confirmView.setText(positiveText);
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.cancel();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * A showing dialog is reused and a closed one shown again; with none, a new, already shown
     * loading dialog with the default text is returned, or null when the context is a destroyed
     * Activity.
     */
    public static Dialog show(Context context, Dialog loadingDialog) {
        return showDialog(context, loadingDialog, null, true);
    }

    /**
     * cancelable applies only when a new dialog is created; a dialog passed in keeps its own
     * setting.
     */
    public static Dialog show(Context context, Dialog loadingDialog, boolean cancelable) {
        return showDialog(context, loadingDialog, null, cancelable);
    }

    /**
     * Like the overloads above, a showing dialog is reused rather than duplicated.
     */
    public static Dialog show(Context context, Dialog loadingDialog, String text) {
        return showDialog(context, loadingDialog, text, true);
    }

    /**
     * A dialog that is already showing is returned unchanged. A non-null dialog that is not
     * showing is shown again. A new one is created only when none is passed.
     */
    private static Dialog showDialog(Context context, Dialog loadingDialog, String text, boolean cancelable) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return loadingDialog;
        }

        // With a destroyed Activity nothing is shown: the passed dialog, possibly null or hidden,
        // comes back as it is.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return loadingDialog;
            }
        }

        if (loadingDialog == null) {
            // createLoadingDialog already shows the new dialog, so only the hidden-dialog branch
            // calls show.
            loadingDialog = LoadingDialogUtil.createLoadingDialog(context, text);
            // Only an Activity context can own the dialog; closeDialog skips one without an owner.
            if (context instanceof Activity) {
                loadingDialog.setOwnerActivity((Activity) context);
            }
            // Replaces the true set by createLoadingDialog; outside touches stay disabled in both
            // cases.
            loadingDialog.setCancelable(cancelable);
        } else {
            loadingDialog.show();
        }

        return loadingDialog;
    }

    /**
     * Behaves exactly like closeDialog.
     */
    public static void close(Dialog dialog) {
        closeDialog(dialog);
    }

    public static void closeDialog(Dialog dialog) {
        // Does nothing for a null dialog, one with no owner Activity, or one whose owner is
        // finishing; a dialog built from an application context, for example, has no owner and
        // stays open.
        if (dialog == null || dialog.getOwnerActivity() == null ||
                dialog.getOwnerActivity().isFinishing()) {
            return;
        }
        dialog.dismiss();
    }
}
