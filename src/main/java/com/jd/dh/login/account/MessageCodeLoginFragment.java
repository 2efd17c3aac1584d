/*
 * Runs the SMS-code login entry screen: the user enters a phone number, must tick the privacy
 * checkbox, and taps the button to request a code. Tapping first asks the login helper for a
 * captcha session id through sidCallback. If no id comes back, sidCallback requests the code
 * directly. If an id comes back, the Verify captcha starts, and verifyCallback then requests the
 * code with that id and its token. onSendCodeCallback then passes the phone number and a countdown
 * to the parent and navigates to the code-input route. phoneNumber must be set before getSessionId
 * runs, because every later callback reads it.
 */
package com.jd.dh.login.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jd.dh.common.tools.log.JdLogger;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.R;
import com.jd.dh.login.utils.PrivacyTextUtils;
import com.jd.dh.login.utils.StringUtils;
import com.jd.verify.SSLDialogCallback;
import com.jd.verify.ShowCapWithCancelCallback;
import com.jd.verify.Verify;
import com.jd.verify.model.IninVerifyInfo;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnDataCallback;
import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.SuccessResult;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.functions.Func1;

public class MessageCodeLoginFragment extends BaseAccountFragment implements View.OnClickListener {
    private CheckBox messageCodeCb;
    private String phoneNumber;
    private EditText phoneEt;
    private Button getCodeBt;
    private String sId;
    private boolean isFirstAgree;

    /**
     * When no captcha is needed, onSuccess sends the code with an empty session id and token. A
     * FailResult that carries a string value starts the Verify captcha with it. Otherwise the user
     * sees a toast and the progress dialog closes.
     */
    private OnCommonCallback sidCallback = new OnCommonCallback() {
        @Override
        public void onSuccess() {
            UserUtils.getWJLoginHelper().sendMsgCodeForPhoneNumLogin4JD(phoneNumber, "86", "", "", onSendCodeCallback);
        }

        @Override
        public void onError(ErrorResult result) {
            // Falls back to a fixed message when the error result carries no message.
            JdToast.toast(result.getErrorMsg() == null ? "获取验证码失败！" : result.getErrorMsg());
            hideProgressDialog();
        }

        @Override
        public void onFail(FailResult result) {
            Log.e("gt", "sidCallback 失败");
            // Stored in the field because verifyCallback.onSuccess sends this same id with the
            // captcha token.
            sId = result.getStrVal();
            if (TextUtils.isEmpty(sId)) {
                JdToast.toast(result.getMessage());
                hideProgressDialog();
            } else {
                Verify.getInstance().init(sId, parent(),
                        "", verifyCallback, null);

            }
        }
    };

    /**
     * Shared by both send paths, the direct one from sidCallback and the one after the captcha.
     * Every branch hides the progress dialog first.
     */
    private OnDataCallback onSendCodeCallback = new OnDataCallback<SuccessResult>() {
        @Override
        public void onError(ErrorResult result) {
            hideProgressDialog();
            JdToast.toast(result.getErrorMsg());
        }

        @Override
        public void onFail(FailResult result) {
            hideProgressDialog();
            // These two reply codes go to the next page like a success, using the result's int
            // value as the countdown. A value of zero or less falls back to 60, so an int value of
            // 0 gives a countdown of 60.
            if (result.getReplyCode() == 7 || result.getReplyCode() == -55) {
                int count = result.getIntVal();
                if (count <= 0) {
                    count = 60;
                }
                navigateToNextPage(phoneNumber, count);
            } else {
                JdToast.toast(result.getMessage());
            }
        }

        @Override
        public void onSuccess(SuccessResult result) {
            hideProgressDialog();
            Log.e("gt", "onSendCodeCallback 成功");
            // On success the countdown is passed through unchanged, with no fallback.
            navigateToNextPage(phoneNumber, result.getIntVal());
        }
    };

    /**
     * Bridges the Verify captcha back into the send flow. Load failure, cancel, SSL error and
     * onFail each end the progress dialog, so the screen is not left blocked. showCap and
     * showButton only log.
     */
    private SSLDialogCallback verifyCallback = new ShowCapWithCancelCallback() {

        @Override
        public void showCap() {
            JdLogger.d(TAG, "verifyCallback showCap");
        }

        @Override
        public void loadFail() {
            hideProgressDialog();
            JdLogger.d(TAG, "verifyCallback showButton");
        }

        @Override
        public void onDialogCancel() {
            hideProgressDialog();
        }

        @Override
        public void onSSLError() {
            hideProgressDialog();
        }

        @Override
        public void showButton(int remain) {
            JdLogger.d(TAG, "verifyCallback showButton : " + remain);
        }

        @Override
        public void invalidSessiongId() {
            // Requests a fresh session id, which runs sidCallback again while the progress dialog
            // stays open.
            getSessionId();
        }

        @Override
        public void onSuccess(IninVerifyInfo v) {
            Log.e("gt", "verifyCallback 成功");
            // The parent keeps the session id and token alongside the phone number, and the same
            // pair goes into the send request.
            parent().setCodeSid(sId);
            parent().setCodeToken(v.getVt());
            UserUtils.getWJLoginHelper().sendMsgCodeForPhoneNumLogin4JD(phoneNumber, "86", sId, v.getVt(), onSendCodeCallback);
        }

        @Override
        public void onFail(String msg) {
            hideProgressDialog();
        }
    };


    @Override
    int layoutId() {
        return R.layout.fragment_message_code_login;
    }

    /**
     * Order matters here: initPrivacy assigns messageCodeCb and initGetCode assigns getCodeBt
     * before the account prefill below touches getCodeBt.
     */
    @Override
    void initViews(View view) {
        phoneEt = view.findViewById(R.id.message_code_phone_et);
        view.findViewById(R.id.message_code_login_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEt.setText("");
            }
        });

        initOtherLogin(view);
        initPrivacy(view);
        initGetCode(view);

        // Prefills the phone field only when the stored account looks like a mobile number.
        // Setting the text also fires the text-change subscription, which enables the button.
        String account = UserUtils.getWJLoginHelper().getUserAccount();
        if (!TextUtils.isEmpty(account) && StringUtils.isMobileNO(account)) {
            phoneEt.setText(account);
            phoneEt.setSelection(account.length());
        } else {
            getCodeBt.setEnabled(false);
        }

        // The argument flag sets the checkbox's starting state; without arguments the checkbox
        // keeps its layout state.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFirstAgree = bundle.getBoolean("isFirstAgree", false);
            messageCodeCb.setChecked(isFirstAgree);
        }

    }

    private void initGetCode(View view) {
        getCodeBt = view.findViewById(R.id.message_code_get_bt);

        getCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox gates every code request.
                if (!messageCodeCb.isChecked()) {
                    JdToast.toast("请先同意协议");
                    return;
                }
                // Captured here because getSessionId and all three callbacks read the field, not
                // the view.
                phoneNumber = phoneEt.getEditableText().toString().trim();
                showProgressDialog();
                getSessionId();
            }
        });

        // RxTextView emits the current text on subscribe, so the button state is set right away.
        // Any non-empty text enables it; the phone format is not checked here.
        RxTextView.textChanges(phoneEt).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean enable) {
                if (enable) {
                    getCodeBt.setTextColor(Color.parseColor("#FFFFFFFF"));
                } else {
                    getCodeBt.setTextColor(Color.parseColor("#FF646566"));
                }
                getCodeBt.setEnabled(enable);
            }
        });
    }

    /**
     * Checks the box only after initViews has assigned it. Before that the field is null and the
     * call does nothing.
     */
    public void setPrivacyCbEnable() {
        if (messageCodeCb != null && !messageCodeCb.isChecked()) {
            messageCodeCb.setChecked(true);
        }
    }


    private void getSessionId() {
        // If put throws, the exception is only printed and the request still goes out with
        // whatever the object holds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phoneNumber);
            jsonObject.put("countryCode", "86");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserUtils.getWJLoginHelper().getCaptchaSid(3, jsonObject, sidCallback);
    }

    private void initOtherLogin(View view) {
        ImageView otherPhoneIv = view.findViewById(R.id.message_code_other_phone);
        TextView otherPhoneTv = view.findViewById(R.id.message_code_other_phone_tv);
        otherPhoneIv.setOnClickListener(this);
        otherPhoneTv.setOnClickListener(this);

        ImageView otherJdIv = view.findViewById(R.id.message_code_login_other_jd);
        TextView otherJdTv = view.findViewById(R.id.message_code_login_other_jd_tv);
        otherJdIv.setOnClickListener(this);
        otherJdTv.setOnClickListener(this);
    }

    private void initPrivacy(View view) {
        messageCodeCb = view.findViewById(R.id.message_code_login_cb);
        TextView privacyTv = view.findViewById(R.id.message_code_login_privacy);
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTv.setText(PrivacyTextUtils.createServiceAgreementLogin(getContext()));
    }

    /**
     * The parent gets the phone number and countdown before navigation, so the code-input route
     * can read them.
     */
    private void navigateToNextPage(String phone, int countDown) {
        JdToast.toast("验证码发送成功");
        parent().setPhoneNumber(phone);
        parent().setCountDownTime(countDown);
        parent().navigateTo(AccountActivity.ROUTE_MESSAGE_CODE_LOGIN, AccountActivity.ROUTE_INPUT_MSG_CODE);
    }

    @Override
    public void onClick(View view) {
        // The other-phone controls switch to the one-key route without needing the checkbox. JD
        // login does need it, as the next branch shows.
        if (view.getId() == R.id.message_code_other_phone || view.getId() == R.id.message_code_other_phone_tv) {
            parent().navigateTo(AccountActivity.ROUTE_MESSAGE_CODE_LOGIN, AccountActivity.ROUTE_ONE_KEY_LOGIN);
        }
        if (view.getId() == R.id.message_code_login_other_jd || view.getId() == R.id.message_code_login_other_jd_tv) {
            if (messageCodeCb.isChecked()) {
                parent().jdLogin();
            } else {
                JdToast.toast("请先同意协议");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Verify instance that sidCallback may have started.
        Verify.getInstance().free();
    }
}
