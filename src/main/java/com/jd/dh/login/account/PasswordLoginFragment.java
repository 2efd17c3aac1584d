/*
 * Runs the account-and-password sign-in screen. It restores the saved account name, enables the
 * login button only while both fields have text and the agreement box is checked, and makes two
 * parts of the agreement text clickable. A login tap stores the account and the MD5.encrypt32 form
 * of the password, shows a progress dialog and requests a captcha session. If that request
 * succeeds, the login runs at once; if it fails with a session id, the Verify dialog runs first
 * and its token goes with the login. Success saves agreement acceptance and opens the login proxy
 * activity.
 */
package com.jd.dh.login.account;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jd.dh.common.AppParam;
import com.jd.dh.common.tools.log.JdLogger;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.common.utils.BaseInfoHelper;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.Navigater;
import com.jd.dh.login.R;
import com.jd.dh.login.api.DoctorHelperApi;
import com.jd.dh.login.utils.SharePreferenceUtil;
import com.jd.health.berlinlib.tool.openapp.BerlinOpenApp;
import com.jd.verify.SSLDialogCallback;
import com.jd.verify.ShowCapWithCancelCallback;
import com.jd.verify.Verify;
import com.jd.verify.model.IninVerifyInfo;

import java.util.Locale;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.LoginFailProcessor;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.util.MD5;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

public class PasswordLoginFragment extends BaseAccountFragment {
    private EditText nameText;
    private ImageView clearName;
    private EditText passwordText;
    private ImageView clearPassword;
    private ImageView togglePassword;
    private CheckBox acceptAgreementCb;
    private TextView loginAgreement;
    private Button btnLogin;

    /**
     * Set only from a failed captcha request in sidCallback.onFail, then sent with the
     * verification token in verifyCallback.onSuccess.
     */
    private String sId;
    /**
     * Set only in toLogin, before the captcha request, and read by both login calls. setNameAndPwd
     * uses a local variable of the same name and leaves this field unchanged.
     */
    private String userAccount;
    /**
     * Holds the MD5.encrypt32 result of the trimmed input, not the typed text, and is what both
     * login calls send.
     */
    private String password;
    private String mLastUser;
    private Verify verify;

    private WJLoginHelper helper;

    @Override
    int layoutId() {
        return R.layout.fragment_account_password_login;
    }

    @Override
    void initViews(View root) {
        nameText = root.findViewById(R.id.name);
        clearName = root.findViewById(R.id.login_iv_clear_account);
        passwordText = root.findViewById(R.id.pswd);
        clearPassword = root.findViewById(R.id.login_iv_clear_password);
        togglePassword = root.findViewById(R.id.login_iv_show_password);
        acceptAgreementCb = root.findViewById(R.id.accept_agreement_cb);
        loginAgreement = root.findViewById(R.id.login_agreement);
        btnLogin = root.findViewById(R.id.login);

        root.findViewById(R.id.code_login).setOnClickListener(v -> {
            toCodeLogin();
        });
        root.findViewById(R.id.jdapp_forget).setOnClickListener(v -> {
            forgetPassword();
        });
        root.findViewById(R.id.jdapp_tvRegister).setOnClickListener(v -> {
            registerAccount();
        });
        // Clicks reach toLogin only while initListener keeps the button enabled, because a
        // disabled Android view does not fire its click listener.
        root.findViewById(R.id.login).setOnClickListener(v -> {
            toLogin();
        });
        root.findViewById(R.id.login_iv_show_password).setOnClickListener(v -> {
            togglePassword();
        });
        root.findViewById(R.id.login_iv_clear_password).setOnClickListener(v -> {
            clearPassword();
        });
        root.findViewById(R.id.login_iv_clear_account).setOnClickListener(v -> {
            clearName();
        });

        // The helper must be fetched before initView, because setNameAndPwd reads the saved
        // account from it. Any exception in these three steps is only logged, and the screen is
        // then left without its Rx listeners.
        try {
            initLoginHelper();
            initView();
            initListener();
        } catch (Exception ex) {
            JdLogger.e(TAG, ex.toString());
            ex.printStackTrace();
        }
    }

    void forgetPassword() {
        jumpToM();
    }

    private void initLoginHelper() {
        helper = UserUtils.getWJLoginHelper();
        verify = Verify.getInstance();
    }

    private void initView() {
        setNameAndPwd();
        // The box starts checked only if a successful login stored the acceptance flag earlier;
        // otherwise it defaults to unchecked.
        acceptAgreementCb.setChecked(
                SharePreferenceUtil.getSharePreference(parent().getApplication())
                        .getBoolean(SharePreferenceUtil.KEY_IS_ACCEPT_AGREEMENT, false));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意《医生服务协议》《隐私政策》");
        // Characters 7 to 15 of the appended text open one agreement page, and 15 to 21 open the
        // other, each range with its own color span. If the text is changed, these offsets must
        // change with it, since setSpan throws for ranges past the end.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigater.gotoLoginAgreement(parent());

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) { // 重写updateDrawState方法
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去掉下划线
                ds.clearShadowLayer();
            }
        }, 7, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A83E1")), 7, 15
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigater.gotoLoginAgreement1(parent());

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) { // 重写updateDrawState方法
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去掉下划线
                ds.clearShadowLayer();
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A83E1")), 15, 21
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        loginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        loginAgreement.setText(spannableStringBuilder);
    }

    private void setNameAndPwd() {
        // A null result means no account was saved, and both fields are left as they are. Whenever
        // an account is restored, the password box is cleared.
        String userAccount = helper.getUserAccount();
        if (userAccount != null) {
            nameText.setText(userAccount);
            nameText.setSelection(userAccount.length());
            passwordText.setText("");
        }
    }

    private void initListener() {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the clear
        // icon already matches the restored account.
        RxTextView.textChanges(nameText).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (charSequence == null || "".contentEquals(charSequence)) {
                    clearName.setVisibility(View.GONE);
                } else {
                    clearName.setVisibility(View.VISIBLE);
                }
            }
        });
        // The clear and show icons for the password appear together, and only while the box has
        // text.
        RxTextView.textChanges(passwordText).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (charSequence == null || "".contentEquals(charSequence)) {
                    clearPassword.setVisibility(View.GONE);
                    togglePassword.setVisibility(View.GONE);
                } else {
                    clearPassword.setVisibility(View.VISIBLE);
                    togglePassword.setVisibility(View.VISIBLE);
                }
            }
        });

        // combineLatest emits only after all three sources have emitted, and each binding emits
        // its current value on subscribe, so the button state is set right away. Example: account
        // "a", empty password and box checked gives false; typing one password character gives
        // true.
        Observable.combineLatest(RxTextView.textChanges(nameText),
                RxTextView.textChanges(passwordText),
                RxCompoundButton.checkedChanges(acceptAgreementCb),
                new Func3<CharSequence, CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence username, CharSequence password,
                            Boolean acceptAgreement) {
                        if (!TextUtils.isEmpty(username)
                                && !TextUtils.isEmpty(password) && acceptAgreement) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                btnLogin.setEnabled(aBoolean);
            }
        });

    }

    void clearName() {
        nameText.setText("");
    }

    void clearPassword() {
        passwordText.setText("");
    }

    void togglePassword() {
        // Exact compare on the raw Android input type: the visible-password variation alone shows
        // the password, text with the password variation hides it. Any other value, extra flags
        // included, makes the first tap show the password.
        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == passwordText.getInputType()) {
            passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            togglePassword.setImageResource(R.drawable.icon_login_closedeye);
        } else {
            passwordText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            togglePassword.setImageResource(R.drawable.icon_login_openedeye);
        }
        // Changing the input type can move the caret, so this puts it back after the last
        // character.
        passwordText.setSelection(passwordText.getEditableText().toString().length());
    }

    //点击登录
    void toLogin() {
        try {
            // Both fields must be set before getSessionId, because the callbacks read them later,
            // when the async replies arrive. Input made only of spaces passes the button check and
            // becomes empty after trim here.
            userAccount = nameText.getText().toString().trim();
            password = MD5.encrypt32(passwordText.getText().toString().trim());
            showProgressDialog();
            getSessionId();
        } catch (Exception ex) {
            // If anything throws before the request goes out, the dialog shown above is hidden
            // again.
            hideProgressDialog();
            JdLogger.e(TAG, ex.toString());
            ex.printStackTrace();
        }
    }

    void registerAccount() {
        // %d formats UserUtils.APPID as an integer. The finished URL becomes the url value inside
        // the JSON params of the openApp link that BerlinOpenApp opens.
        String url = "https://login.example/cgi-bin/m/mreg?show_title=0&" +
                String.format(Locale.CHINA, "appid=%d&kpkey=&returnurl=%s",
                        UserUtils.APPID,
                        DoctorHelperApi.H5_CALLBACK_URL);
        String openApp = "openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"title\":\"银发通医生\",\"des\":\"m\",\"url\":\"" +
                url + "\"}";
        BerlinOpenApp.getInstance().openApp(parent(), openApp);
    }


    void toCodeLogin() {
        // Returns by going back through the parent activity rather than navigating to a named
        // route.
        parent().goBack();
    }

    private void getSessionId() {
        // Every login attempt starts here, and invalidSessiongId comes back here for a new
        // session. The literal 4 and null are passed to the SDK unchanged.
        helper.getCaptchaSid(4, null, sidCallback);
    }

    // 获取随机数失败处理接口
    private OnCommonCallback sidCallback = new OnCommonCallback() {
        @Override
        public void onSuccess() {
            // Success means no captcha is needed, so the login goes out with an empty session id
            // and an empty token.
            helper
                    .JDLoginWithPasswordNew(userAccount, password, "", "",
                            onLoginCallback);
        }

        @Override
        public void onFail(FailResult t) {
            // A failure that carries a session id means a captcha must be solved, and the id is
            // kept for the later login. A failure with no id ends the attempt with its message.
            sId = t.getStrVal();
            if (TextUtils.isEmpty(sId)) {
                JdToast.toast(t.getMessage());
                hideProgressDialog();
                return;
            }
            // The progress dialog stays up, and verifyCallback decides what happens next.
            verify.init(sId, parent(), "", verifyCallback, null);
        }

        @Override
        public void onError(ErrorResult t) {
            // Shown only when the SDK's error carries a null message.
            String errorMsg = "获取滑动验证码失败！";
            if (t.getErrorMsg() != null) {
                errorMsg = t.getErrorMsg();
            }
            JdToast.toast(errorMsg);
            hideProgressDialog();
        }
    };

    /**
     * Four outcomes end the attempt by hiding the dialog: loadFail, onDialogCancel, onSSLError and
     * onFail. invalidSessiongId starts over with a new session request. onSuccess leaves hiding
     * the dialog to onLoginCallback, and showButton and showCap only log.
     */
    private SSLDialogCallback verifyCallback = new ShowCapWithCancelCallback() {
        @Override
        public void showButton(int i) {
            JdLogger.d(TAG, "verifyCallback#showButton");
        }

        @Override
        public void showCap() {
            JdLogger.d(TAG, "verifyCallback#showCap");
        }

        @Override
        public void invalidSessiongId() {
            getSessionId();
        }

        @Override
        public void loadFail() {
            JdLogger.d(TAG, "verifyCallback#loadFail");
            hideProgressDialog();
        }

        @Override
        public void onDialogCancel() {
            JdLogger.d(TAG, "verifyCallback#onDialogCancel");
            hideProgressDialog();
        }

        @Override
        public void onSSLError() {
            hideProgressDialog();
        }

        @Override
        public void onSuccess(IninVerifyInfo info) {
            // Sends the session id kept by sidCallback together with the token returned by
            // verification.
            helper.JDLoginWithPasswordNew(userAccount, password, sId,
                    info.getVt(), onLoginCallback);
        }

        @Override
        public void onFail(String s) {
            hideProgressDialog();
        }
    };

    /**
     * The SDK sends classified failures to these LoginFailProcessor methods, and each one hides
     * the progress dialog first. Most show the message as a toast. The two send-message cases open
     * the risk-control page, either directly or after the user confirms a dialog.
     */
    private final OnLoginCallback onLoginCallback = new OnLoginCallback(
            new LoginFailProcessor() {

                @Override
                public void onSendMsg(FailResult failResult) {
                    hideProgressDialog();
                    // The risk-control page opens only when the user confirms this dialog, and the
                    // FailResult is passed along unchanged.
                    showDialog(failResult.getMessage(), new OnDialogConfirmListener() {
                        @Override
                        public void onDialogConfirm() {
                            Navigater.gotoRiskControlPage(parent(), failResult);
                        }
                    });
                }

                @Override
                public void onSendMsgWithoutDialog(FailResult failResult) {
                    hideProgressDialog();
                    Navigater.gotoRiskControlPage(parent(), failResult);
                }

                @Override
                public void handleBetween0x77And0x7a(FailResult failResult) {
                    // 0X77~0X7A之间的错误码进入H5页面
                    hideProgressDialog();
                    JdToast.toast(failResult.getMessage());
                    // Opens the URL from the failure's jump result in the in-app web view, using
                    // the application context.
                    Navigater.gotoWebViewActivity(parent().getApplicationContext(),
                            failResult.getJumpResult().getUrl(), "");
                }

                @Override
                public void handleBetween0x7bAnd0x7e(FailResult failResult) {
                    hideProgressDialog();
                    JdToast.toast(failResult.getMessage());
                }

                @Override
                public void handle0x8(FailResult failResult) {
                    hideProgressDialog();
                    JdToast.toast(failResult.getMessage());
                }

                @Override
                public void handle0x64(FailResult failResult) {
                    hideProgressDialog();
                    JdToast.toast(failResult.getMessage());
                }

                @Override
                public void handle0x6a(FailResult failResult) {
                    hideProgressDialog();
                    JdToast.toast(failResult.getMessage());
                }

                @Override
                public void accountNotExist(FailResult failResult) {
                    hideProgressDialog();
                    JdToast.toast(failResult.getMessage());
                }

                @Override
                public void getBackPassword(FailResult failResult) {
                    hideProgressDialog();
                    // Builds the find-password page with the typed account, encoded for the query,
                    // and an empty uuid. It opens in the in-app web view, not through openApp.
                    String account = Uri.encode(nameText.getText().toString().trim());
                    String ver = BaseInfoHelper.getAppVersionName();
                    String uuid = "";
                    String url = String
                            .format(
                                    "%1$s?appid=%2$s&show_title=%3$s&client_type=%4$s&os_version=%5$s&app_client_ver=%6$s&uuid=%7$s&account=%8$s&returnurl=%9$s",
                                    "https://login.example/cgi-bin/m/mfindpwd",
                                    UserUtils.APPID, "0", "android",
                                    BaseInfoHelper.getAndroidVersion(), ver, uuid, account, DoctorHelperApi.H5_CALLBACK_URL);
                    Navigater.gotoWebViewActivity(parent().getApplicationContext(), url, "");
                }

                @Override
                public void onCommonHandler(FailResult failResult) {
                    hideProgressDialog();
                    JdToast.toast(failResult.getMessage());
                }
            }) {

        @Override
        protected void beforeHandleResult() {
        }

        @Override
        public void onSuccess() {
            hideProgressDialog();
            // Acceptance is stored only after a successful login, and initView reads this flag to
            // pre-check the box next time.
            SharePreferenceUtil.getSharePreference(AppParam.application).edit()
                    .putBoolean(SharePreferenceUtil.KEY_IS_ACCEPT_AGREEMENT, true).apply();
            gotoMainActivity();
        }

        @Override
        public void onError(ErrorResult result) {
            hideProgressDialog();
            JdToast.toast(result.getErrorMsg());
        }

        @Override
        public void onFail(FailResult result) {
            hideProgressDialog();
            JdToast.toast(result.getMessage());
        }

    };

    private void toMainActivity() {
        gotoMainActivity();
    }

    private void gotoMainActivity() {
        // Both success paths end here, handing over to the login proxy activity through
        // getActivity.
        Navigater.gotoLoginProxyActivity(getActivity());
    }

    private void jumpToM() {
        // Unlike getBackPassword, this find-password link uses the client info app id, the
        // platform release and the device id, and leaves the account empty. It opens through the
        // openApp link instead of the in-app web view.
        String url = String
                .format(
                        "%1$s?appid=%2$s&show_title=%3$s&client_type=%4$s&os_version=%5$s&app_client_ver=%6$s&uuid=%7$s&account=%8$s&returnurl=%9$s",
                        "https://login.example/cgi-bin/m/mfindpwd",
                        UserUtils.getClientInfo().getDwAppID(),
                        "0", "android",
                        Build.VERSION.RELEASE, BaseInfoHelper.getAppVersionName(),
                        BaseInfoHelper.getDeviceId(),
                        "", DoctorHelperApi.H5_CALLBACK_URL);
        String openApp = "openApp.jdDoctor://virtual?params={\"category\":\"jump\"," +
                "\"des\":\"m\",\"title\":\"银发通医生\",\"url\":\"" + url + "\"}";
        BerlinOpenApp.getInstance().openApp(parent(), openApp);
    }

}
