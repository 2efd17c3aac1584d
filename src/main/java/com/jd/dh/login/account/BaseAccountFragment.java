/*
 * Base for the login step fragments. onCreateView inflates the subclass's layoutId(), and
 * onViewCreated passes that root to initViews, so subclasses find their views there. Subclasses
 * also get a progress dialog, a confirm dialog and parent(), a typed handle to the hosting
 * AccountActivity whose shared state and navigation they use.
 */
package com.jd.dh.login.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jd.dh.common.tools.dialog.JdTextureDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseAccountFragment extends Fragment {

    /**
     * Holds the runtime subclass's simple name, for example "InputMessageCodeFragment". That
     * subclass uses it as the fragment tag of its dialog.
     */
    protected String TAG = this.getClass().getSimpleName();

    public interface OnDialogConfirmListener {
        void onDialogConfirm();
    }

    /**
     * Built on first use and kept for the life of the fragment, so repeated calls reuse one
     * dialog.
     */
    private MaterialDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    abstract int layoutId();

    abstract void initViews(View rootView);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    protected void showProgressDialog() {
        // Skips showing when the host is gone, finishing or destroyed; a dialog shown on a dying
        // window would fail.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .content("处理中，请稍候...")
                    .progress(true, 100)
                    .build();
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        // A no-op if the dialog was never shown. It also does nothing once the host is finishing
        // or destroyed.
        if (progressDialog == null)
            return;
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        progressDialog.dismiss();
    }


    /**
     * The positive button runs listener.onDialogConfirm, so listener must not be null. The
     * negative button has no action attached.
     */
    protected void showDialog(CharSequence message, final OnDialogConfirmListener listener) {
        JdTextureDialog.Builder builder = new JdTextureDialog.Builder(getChildFragmentManager())
                .message(message.toString())
                .negativeButton("取消",null)
                .positiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        listener.onDialogConfirm();
                        return null;
                    }
                });
        builder.build().show();
    }

    /**
     * Returns null when the fragment is detached (getActivity() is null) or hosted by another
     * activity type.
     */
    protected AccountActivity parent() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AccountActivity) {
            return (AccountActivity) activity;
        }
        return null;
    }


}
