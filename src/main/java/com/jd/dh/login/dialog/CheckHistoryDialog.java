/*
 * A dialog fragment asks the user to type a value for a history check on a given phone number and
 * runs that check through the login helper. Typing enables the confirm button. Confirm sends the
 * phone number, the fixed country code 86 and the trimmed input to the helper, and the shared
 * callback reports the result. Success shows a toast, tells the host listener and closes the
 * dialog. Failures show the message or lead to the risk control page, either directly or after a
 * confirmation prompt. phoneNumber and listener must be set before the buttons are used, as
 * newInstance does.
 */
package com.jd.dh.login.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jd.dh.common.tools.dialog.JdTextureDialog;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.Navigater;
import com.jd.dh.login.R;
import com.jd.dh.login.account.AccountActivity;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.PhoneLoginFailProcessor;
import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.functions.Action1;

public class CheckHistoryDialog extends DialogFragment {

    private String phoneNumber;

    private ImageView clearHistory;
    private EditText historyInput;
    private TextView confirm;

    /**
     * Obtained in onViewCreated and used by onConfirmClick for the check.
     */
    private WJLoginHelper helper;

    private OnDismissListener listener;

    /**
     * One callback serves every confirm tap. The processor sorts failures: most handlers only
     * toast the message, onSendMsg asks first through showDialog, and onSendMsgWithoutDialog opens
     * the risk control page at once.
     */
    private OnCommonCallback checkHistoryCallback = new OnCommonCallback(
            new PhoneLoginFailProcessor() {
                @Override
                public void handle0xb4(FailResult result) {
                    JdToast.toast(result.getMessage());
                }

                @Override
                public void handle0x73(FailResult result) {
                    JdToast.toast(result.getMessage());
                }

                @Override
                public void onCommonHandler(FailResult result) {
                    JdToast.toast(result.getMessage());
                }

                @Override
                public void accountNotExist(FailResult result) {
                    JdToast.toast(result.getMessage());
                }

                @Override
                public void handleBetween0x7bAnd0x7e(FailResult result) {
                    JdToast.toast(result.getMessage());
                }

                @Override
                public void handleBetween0x77And0x7a(FailResult result) {
                    JdToast.toast(result.getMessage());
                }

                @Override
                public void onSendMsg(FailResult result) {
                    showDialog(result);
                }

                @Override
                public void onSendMsgWithoutDialog(FailResult result) {
                    // parent() gives null when the host is not an AccountActivity, and that null
                    // is passed on as it is.
                    Navigater.gotoRiskControlPage(parent(), result);
                }
            }) {
        @Override
        public void onSuccess() {
            JdToast.toast("登录成功");
            // The listener is told before the dialog closes. It must be set beforehand, as
            // newInstance does, and the host sets it again on a dialog restored after recreation.
            listener.onSuccess();
            dismiss();
        }

        // Does nothing; the toasts and navigation for failures live in the processor handed to the
        // constructor.
        @Override
        public void onFail(FailResult result) {

        }

        @Override
        public void onError(ErrorResult result) {
            JdToast.toast(result.getErrorMsg());
        }
    };

    public CheckHistoryDialog() {
    }

    /**
     * phoneNumber and listener are set through setters, not through the arguments Bundle. They are
     * not saved, so after a recreation the host finds the dialog by its tag and sets them again.
     */
    public static CheckHistoryDialog newInstance(String phoneNumber, OnDismissListener listener) {
        CheckHistoryDialog dialog = new CheckHistoryDialog();
        dialog.setPhoneNumber(phoneNumber);
        dialog.setOnDismissListener(listener);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_account_check_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyInput = view.findViewById(R.id.history_input);
        clearHistory = view.findViewById(R.id.clear_history);
        confirm = view.findViewById(R.id.confirm);

        clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClearHistoryClick();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });

        // If getWJLoginHelper throws, the exception is printed, initViews is skipped and no text
        // watcher is attached, so the buttons no longer follow the input.
        try {
            helper = UserUtils.getWJLoginHelper();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // textChanges emits the current text as soon as it is subscribed, so the buttons get their
        // empty-input look right away.
        RxTextView.textChanges(historyInput).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Empty input hides the clear icon and greys out and disables confirm; any text,
                // even only spaces, shows the icon and enables confirm in blue.
                if (charSequence == null || charSequence.toString().isEmpty()) {
                    clearHistory.setVisibility(View.GONE);
                    confirm.setEnabled(false);
                    confirm.setTextColor(Color.parseColor("#9ca2a5"));
                } else {
                    clearHistory.setVisibility(View.VISIBLE);

                    confirm.setEnabled(true);
                    confirm.setTextColor(Color.parseColor("#2A83E1"));
                }
            }
        });
    }

    void onClearHistoryClick() {
        // Clearing the text fires the watcher, which hides this icon and disables confirm again.
        historyInput.setText("");
    }

    void onCancelClick() {
        // The host hears of the cancel before the dialog closes.
        listener.onCancel();
        dismiss();
    }

    void onConfirmClick() {
        // Trimmed before sending, so " 1234 " goes out as "1234", and input of only spaces goes
        // out empty.
        final String historyNumber = historyInput.getEditableText().toString().trim();

        // The result arrives through checkHistoryCallback, not as a return value.
        helper.checkHistory4JDPhoneNumLoginNew(
                phoneNumber,
                "86",
                historyNumber,
                checkHistoryCallback);
    }

    protected void showDialog(final FailResult failResult) {
        // Built on the child fragment manager so the prompt belongs to this dialog. Only the
        // confirm button opens the risk control page; the cancel button gets no action of its own.
        new JdTextureDialog.Builder(getChildFragmentManager())
                .message(failResult.getMessage())
                .negativeButton("取消", null)
                .positiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Navigater.gotoRiskControlPage(parent(), failResult);
                        return null;
                    }
                })
                .build()
                .show();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }

    private AccountActivity parent() {
        // Returns null for any other host Activity, and also when the fragment is detached and
        // getActivity gives null.
        if (getActivity() instanceof AccountActivity) {
            return (AccountActivity) getActivity();
        }
        return null;
    }

    /**
     * Host callbacks: onCancel after the cancel button, onSuccess after a successful check; the
     * dialog dismisses itself right after each.
     */
    public interface OnDismissListener {
        void onCancel();

        void onSuccess();
    }
}
