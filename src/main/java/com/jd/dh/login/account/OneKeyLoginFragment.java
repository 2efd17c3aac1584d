/*
 * Drives carrier one-key login. The screen shows a persisted phone number, and the login button,
 * once the privacy box is ticked, asks the one-key helper for an access token. The token's
 * operateType picks the China Mobile, Unicom or Telecom login call. All three calls share
 * mCommonCallback, which hides the progress dialog and routes the result to a toast, a dialog, the
 * risk-control page, the password or reset-password route, or a check-history dialog. The
 * check-history dialog is tagged with TAG so that initViews can find it after recreation and
 * reattach its phone number and listener.
 */
package com.jd.dh.login.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.dh.common.tools.persist.JdPersist;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.Navigater;
import com.jd.dh.login.R;
import com.jd.dh.login.dialog.CheckHistoryDialog;
import com.jd.dh.login.utils.PrivacyTextUtils;
import com.wjlogin.onekey.sdk.common.listener.OnResponseCallback;
import com.wjlogin.onekey.sdk.util.LogUtil;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.PhoneLoginFailProcessor;
import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

import org.json.JSONObject;

public class OneKeyLoginFragment extends BaseAccountFragment implements View.OnClickListener {

    private boolean isFirstAgree;

    private CheckBox privacyCb;

    /**
     * Kept as a field so initViews can reattach it to a restored dialog. Cancel leaves this
     * screen, and success opens the login proxy activity.
     */
    private CheckHistoryDialog.OnDismissListener checkHistoryListener = new CheckHistoryDialog.OnDismissListener() {
        @Override
        public void onCancel() {

            parent().goBack();
        }

        @Override
        public void onSuccess() {
            Navigater.gotoLoginProxyActivity(getActivity());
        }

    };
    /**
     * The PhoneLoginFailProcessor passed to the constructor holds the per-case failure handlers.
     * The overrides in the anonymous subclass handle success, error and generic failure.
     */
    private OnCommonCallback mCommonCallback = new OnCommonCallback(new PhoneLoginFailProcessor() {
        @Override
        public void handle0xb4(final FailResult result) {
            hideProgressDialog();
            // Confirming the dialog moves from one-key login to password login.
            showDialog(result.getMessage(), new OnDialogConfirmListener() {
                @Override
                public void onDialogConfirm() {
                    parent().navigateTo(AccountActivity.ROUTE_ONE_KEY_LOGIN, AccountActivity.ROUTE_PASSWORD_LOGIN);
                }
            });
        }

        @Override
        public void handle0x73(FailResult result) {
            hideProgressDialog();
            // The dialog takes the parent's phone number and cannot be dismissed by back press. It
            // is shown under TAG, which initViews uses to look it up.
            CheckHistoryDialog dialog = CheckHistoryDialog.newInstance(parent().getPhoneNumber(), checkHistoryListener);
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), TAG);
        }

        @Override
        public void onCommonHandler(FailResult result) {
            hideProgressDialog();
            JdToast.toast(result.getMessage());
        }

        @Override
        public void accountNotExist(FailResult result) {
            hideProgressDialog();
            JdToast.toast(result.getMessage());
        }

        @Override
        public void handleBetween0x7bAnd0x7e(FailResult result) {
            hideProgressDialog();
            JdToast.toast(result.getMessage());
        }

        @Override
        public void handleBetween0x77And0x7a(FailResult result) {
            hideProgressDialog();
            JdToast.toast(result.getMessage());
        }

        @Override
        public void onSendMsg(final FailResult failResult) {
            hideProgressDialog();
            // Asks the user first and opens the risk-control page only on confirm;
            // onSendMsgWithoutDialog below goes straight there.
            showDialog(failResult.getMessage(), new OnDialogConfirmListener() {
                @Override
                public void onDialogConfirm() {
                    Navigater.gotoRiskControlPage(parent(), failResult);
                }
            });
        }

        @Override
        public void onSendMsgWithoutDialog(FailResult result) {
            hideProgressDialog();

            Navigater.gotoRiskControlPage(parent(), result);
        }
    }) {
        @Override
        public void onSuccess() {
            hideProgressDialog();
            JdToast.toast("登录成功");
            Navigater.gotoLoginProxyActivity(getActivity());
        }

        @Override
        public void onError(ErrorResult result) {
            hideProgressDialog();
            JdToast.toast(result.getErrorMsg());
        }

        @Override
        public void onFail(final FailResult result) {
            hideProgressDialog();
            // For reply code 7, both a dialog that offers the reset-password route and a toast
            // with the same message are shown.
            if (result.getReplyCode() == 7) {
                showDialog(result.getMessage(), new OnDialogConfirmListener() {
                    @Override
                    public void onDialogConfirm() {
                        parent().navigateTo(AccountActivity.ROUTE_ONE_KEY_LOGIN, AccountActivity.ROUTE_RESET_PASSWORD);
                    }
                });
                JdToast.toast(result.getMessage());
            } else {
                JdToast.toast(result.getMessage());
            }
        }
    };


    @Override
    int layoutId() {
        return R.layout.fragment_one_key_login;
    }

    @Override
    void initViews(View view) {
        TextView phoneTv = view.findViewById(R.id.one_key_login_phone);
        // Shows the phone number persisted under "key_phone_number", or empty text when none is
        // stored.
        phoneTv.setText(JdPersist.getString("key_phone_number", ""));
        // A check-history dialog restored after a recreation gets its phone and listener again.
        CheckHistoryDialog dialog = (CheckHistoryDialog) getFragmentManager().findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setPhoneNumber(parent().getPhoneNumber());
            dialog.setOnDismissListener(checkHistoryListener);
        }

        Button oneKeyLoginBt = view.findViewById(R.id.one_key_login_bt);

        oneKeyLoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox gates one-key login.
                if (privacyCb.isChecked()) {
                    handleOneKeyLogin();
                } else {
                    JdToast.toast("请先同意协议");
                }
            }
        });

        Button codeLoginBt = view.findViewById(R.id.one_key_login_code_bt);

        codeLoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to SMS-code login needs no agreement check.
                parent().navigateTo(AccountActivity.ROUTE_ONE_KEY_LOGIN, AccountActivity.ROUTE_MESSAGE_CODE_LOGIN);
            }
        });

        ImageView otherJdIv = view.findViewById(R.id.message_code_login_other_jd);
        TextView otherJdTv = view.findViewById(R.id.message_code_login_other_jd_tv);
        otherJdIv.setOnClickListener(this);
        otherJdTv.setOnClickListener(this);

        // The checkbox and privacy text use the same view ids as the SMS-code screen's layout.
        privacyCb = view.findViewById(R.id.message_code_login_cb);
        TextView privacyTv = view.findViewById(R.id.message_code_login_privacy);
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTv.setText(PrivacyTextUtils.createServiceAgreementLogin(getContext()));
        // The argument flag sets the checkbox's starting state, as on the SMS-code screen.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFirstAgree = bundle.getBoolean("isFirstAgree", false);
            privacyCb.setChecked(isFirstAgree);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.message_code_login_other_jd || view.getId() == R.id.message_code_login_other_jd_tv) {
            if (privacyCb.isChecked()) {
                parent().jdLogin();
            } else {
                JdToast.toast("请先同意协议");
            }
        }
    }

    public void setPrivacyCbEnable() {
        if (privacyCb != null && !privacyCb.isChecked()) {
            privacyCb.setChecked(true);
        }
    }

    /**
     * The progress dialog opened here is closed by onFail, by the empty-access-code branch, or by
     * mCommonCallback once a carrier login runs.
     */
    private void handleOneKeyLogin() {
        showProgressDialog();
        UserUtils.getOneKeyLoginHelper().getAccessToken(new OnResponseCallback() {

            @Override
            public void onFail(JSONObject jsonObject) {
                hideProgressDialog();
                // The toast sits inside the log check, so the failure message is shown only when
                // one-key logging is enabled and the message is non-empty.
                if (LogUtil.enableLog) {
                    if (jsonObject != null) {
                        LogUtil.LogI("gt", "handleOneKeyLogin onFail " + jsonObject.toString());
                        String msg = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(msg)) {
                            JdToast.toast(msg);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    if (LogUtil.enableLog) {
                        LogUtil.LogI(TAG, "onSuccess " + jsonObject.toString());
                    }
                    // optString returns an empty string for a missing key, so a response without
                    // accessCode takes the failure branch.
                    String accessCode = jsonObject.optString("accessCode");
                    String operate = jsonObject.optString("operateType");
                    if (!TextUtils.isEmpty(accessCode)) {
                        // operateType chooses the carrier-specific login call. Each of the three
                        // calls passes the same access code to the same callback.
                        if ("CM".equals(operate)) {
                            cmLogin(accessCode);
                        } else if ("CU".equals(operate)) {
                            cuLogin(accessCode);
                        } else if ("CT".equals(operate)) {
                            ctLogin(accessCode);
                        }
                    } else {
                        hideProgressDialog();
                        JdToast.toast("登录失败");
                    }
                }
            }
        });
    }

    private void cmLogin(String accessCode) {
        UserUtils.getWJLoginHelper().chinaMobileOneKeyLogin(accessCode, mCommonCallback);
    }

    private void cuLogin(String accessCode) {
        UserUtils.getWJLoginHelper().unicomOneKeyLogin(accessCode, mCommonCallback);
    }

    private void ctLogin(String accessCode) {
        // The Telecom call takes an extra first argument, passed here as an empty string.
        UserUtils.getWJLoginHelper().telecomOneKeyLogin("", accessCode, mCommonCallback);
    }
}
