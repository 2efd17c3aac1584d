/*
 * Runs the screen that sets a new password for the phone number held by the parent activity.
 * Whether the box has text decides if the clear and show icons are visible and if the confirm
 * button is enabled. Confirm shows the progress dialog and sends the trimmed password to the login
 * helper. Success opens the login proxy activity; a failure or error hides the dialog and shows
 * its message as a toast.
 */
package com.jd.dh.login.account;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jd.dh.common.tools.log.JdLogger;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.Navigater;
import com.jd.dh.login.R;
import com.jd.dh.login.widgets.SimpleButton;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

import rx.functions.Action1;

public class ResetPasswordFragment extends BaseAccountFragment {
    EditText passwordInput;
    ImageView clearPassword;
    ImageView showPassword;
    SimpleButton confirm;

    private WJLoginHelper helper;

    @Override
    int layoutId() {
        return R.layout.fragment_account_reset_password;
    }

    @Override
    void initViews(View root) {
        passwordInput = root.findViewById(R.id.pswd);
        clearPassword = root.findViewById(R.id.clear_password);
        showPassword = root.findViewById(R.id.show_password);
        confirm = root.findViewById(R.id.confirm);

        root.findViewById(R.id.back).setOnClickListener(v -> {
            back();
        });
        root.findViewById(R.id.clear_password).setOnClickListener(v -> {
            onClearClick();
        });
        root.findViewById(R.id.show_password).setOnClickListener(v -> {
            onToggleClick();
        });
        root.findViewById(R.id.confirm).setOnClickListener(v -> {
            onConfirmClick();
        });

        // The helper must be set before any confirm tap. An exception here is only logged, and the
        // text listener is then not attached.
        try {
            helper = UserUtils.getWJLoginHelper();
            initListener();
        } catch (Exception ex) {
            JdLogger.e(TAG, ex.toString());
            ex.printStackTrace();
        }
    }

    private void initListener() {
        // textChanges emits the current text on subscribe, so an empty box starts with hidden
        // icons and the flag false passed to SimpleButton.setEnableFlag.
        RxTextView.textChanges(passwordInput).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                boolean enabled = true;
                if (charSequence == null || "".contentEquals(charSequence)) {
                    enabled = false;
                }
                if (enabled) {
                    clearPassword.setVisibility(View.VISIBLE);
                    showPassword.setVisibility(View.VISIBLE);
                } else {
                    clearPassword.setVisibility(View.GONE);
                    showPassword.setVisibility(View.GONE);
                }
                confirm.setEnableFlag(enabled);
            }
        });
    }

    void back() {
        // Navigates from the reset route to the message-code login route, not by going back.
        parent().navigateTo(AccountActivity.ROUTE_RESET_PASSWORD, AccountActivity.ROUTE_MESSAGE_CODE_LOGIN);
    }

    void onClearClick() {
        passwordInput.setText("");
    }

    void onToggleClick() {
        // Same toggle as on the password login screen: the visible-password variation shows the
        // password and text with the password variation hides it. Any other input type shows it on
        // the first tap.
        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == passwordInput.getInputType()) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPassword.setImageResource(R.drawable.icon_login_closedeye);
        } else {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPassword.setImageResource(R.drawable.icon_login_openedeye);
        }
        // Moves the caret back to the end after the input type change.
        passwordInput.setSelection(passwordInput.getEditableText().toString().length());
    }

    void onConfirmClick() {
        showProgressDialog();
        // The trimmed text is sent as typed, without the MD5.encrypt32 step the password login
        // uses. The phone number comes from the parent, and the literal "86" is passed unchanged.
        String password = passwordInput.getEditableText().toString().trim();
        helper.setPasswordForPhoneNumLogin4JD(parent().getPhoneNumber(), password, "86", resetPwdCallback);
    }

    /**
     * Every outcome hides the progress dialog. Only onSuccess leaves this screen; failures and
     * errors keep the user here with a toast.
     */
    private OnCommonCallback resetPwdCallback = new OnCommonCallback() {
        @Override
        public void onSuccess() {
            hideProgressDialog();
            finishLogin();
        }

        @Override
        public void onFail(FailResult failResult) {
            hideProgressDialog();
            JdToast.toast(failResult.getMessage());
        }

        @Override
        public void onError(ErrorResult errorResult) {
            hideProgressDialog();
            JdToast.toast(errorResult.getErrorMsg());
        }
    };

    private void finishLogin() {
        gotoMainActivity();
    }

    private void gotoMainActivity() {
        Navigater.gotoLoginProxyActivity(getActivity());
    }
}
