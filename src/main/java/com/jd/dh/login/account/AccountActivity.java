/*
 * Hosts the login flow as a set of step fragments, keyed by route names and bound to a StepView.
 * onCreate first drops any previous session and restores the shared state. It then builds the
 * steps and picks a start route according to whether a phone number was persisted. The steps read
 * and write the phone number, countdown, code sid, code token and unbind flag through this
 * activity, which saves them across recreation. This class opens the login proxy when a token
 * arrives in a new intent or when a risk-control result comes back.
 */
package com.jd.dh.login.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garlator.ksmkey.common.MKAppManager;
import com.jd.dh.common.tools.persist.JdPersist;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.common.utils.PushUtils;
import com.jd.dh.common.utils.StatusBarUtilsKt;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.Navigater;
import com.jd.dh.login.R;
import com.jd.dh.login.widgets.stepView.StepView;

import java.util.HashMap;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

/**
 * 登录界面
 */

public class AccountActivity extends AppCompatActivity {
    public static final String TAG_SMS = "TAG_SMS";
    public final static String KEY_LOGIN_TOKEN = "login_token";
    public final static String KEY_POLICY = "privacy_policy";
    public final static String ROUTE_PASSWORD_LOGIN = "passwordLogin";
    public final static String ROUTE_RESET_PASSWORD = "resetPassword";

    public final static String ROUTE_INPUT_PHONE_NUM = "inputPhoneNumber";
    public final static String ROUTE_INPUT_MSG_CODE = "inputMessageCode";
    public final static String ROUTE_MESSAGE_CODE_LOGIN = "route_message_code_login";
    public final static String ROUTE_ONE_KEY_LOGIN = "route_one_key_login";


    /**
     * State shared by the steps. The input-code step copies these values when its view is built,
     * so a step that changes them must call the setters before navigating to the step that reads
     * them.
     */
    private String phoneNumber = "";
    /**
     * Seconds for the resend countdown; 60 until a step or restored state replaces it.
     */
    private int countDownTime = 60;
    private String codeSid = "";
    private String codeToken = "";
    /**
     * Taken from the launching intent's "unbind" extra in onCreate, and overwritten by the saved
     * value when the activity is recreated.
     */
    private boolean codeUnbind = false;
    private boolean isFirstAgree = false;
    public static final int RISK_HANDLED_REQUEST = 0x003e;
    public static final int RISK_HANDLED_RESULT = 0x003f;
    private StepView stepView;
    private OneKeyLoginFragment oneKeyLoginFragment;
    private MessageCodeLoginFragment messageCodeLoginFragment;
    private InputMessageCodeFragment messageCodeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears pending notifications, since reaching this screen means the user is being logged
        // in afresh.
        PushUtils.clearAllNotifications(getApplication());
        // 标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtilsKt.setStatusBarLightMode(this);
        setContentView(R.layout.activity_account);

        // Logs out before anything else, so every path through this screen starts without a
        // session.
        Navigater.logoutOnly(this);
        codeUnbind = getIntent().getBooleanExtra("unbind", false);
        // Restores the fields before initViews creates the steps, so the steps see the restored
        // values.
        restoreState(savedInstanceState);
        UserUtils.refreshCookieTimeStamp = -1L;
        // 退出删除用的是空设置  MKAppManager
        MKAppManager.getInstance().setUserInfo(null);
        MKAppManager.getInstance().setAppCode("");
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLoginToken(intent);
    }

    /**
     * 京东APP授权登录
     */
    public void jdLogin() {
        // Both checks must pass. An installed app without the required API support gets the same
        // "not installed" toast.
        boolean isAppInstalled = UserUtils.getWJLoginHelper().isJDAppInstalled();
        boolean isSupportApi = UserUtils.getWJLoginHelper().isJDAppSupportAPI();
        if (isAppInstalled && isSupportApi) {
            // Results come back through mJDAppLogin, which only reports errors and failures.
            UserUtils.getWJLoginHelper().openJDApp(getBaseContext(), "jdlogin.weicai.jdmobile://virtual?action=thirdPartyLogin", mJDAppLogin);
        } else {
            JdToast.toast("未安装京东APP");
        }
    }


    private void handleLoginToken(Intent intent) {
        // A missing or empty extra skips the login call entirely.
        String loginToken = intent.getStringExtra(KEY_LOGIN_TOKEN);
        Log.e("gt", "login token received");
        if (!TextUtils.isEmpty(loginToken)) {
            // On success the login proxy takes over; error and failure messages are only toasted,
            // and the user stays on the current step.
            UserUtils.getWJLoginHelper().loginWithToken(loginToken, new OnCommonCallback() {

                @Override
                public void onSuccess() {
                    Navigater.gotoLoginProxyActivity(AccountActivity.this);
                }

                @Override
                public void onError(ErrorResult errorResult) {

                    JdToast.toast(errorResult.getErrorMsg());
                }

                @Override
                public void onFail(FailResult failResult) {
                    JdToast.toast(failResult.getMessage());
                }
            });
        }
    }

    private void initViews() {
        stepView = findViewById(R.id.stepView);
        Bundle arg = new Bundle();
        // isFirstAgree is never set in this class, so both login steps receive false here. They
        // share one Bundle.
        arg.putBoolean("isFirstAgree", isFirstAgree);
        messageCodeLoginFragment = new MessageCodeLoginFragment();
        oneKeyLoginFragment = new OneKeyLoginFragment();
        messageCodeFragment = new InputMessageCodeFragment();
        messageCodeLoginFragment.setArguments(arg);
        oneKeyLoginFragment.setArguments(arg);

        // The route constants are the keys StepView uses to find each step. navigateTo(from, to)
        // must use these same strings.
        HashMap<String, Fragment> fragments = new HashMap<>();
        fragments.put(ROUTE_MESSAGE_CODE_LOGIN, messageCodeLoginFragment);
        fragments.put(ROUTE_ONE_KEY_LOGIN, oneKeyLoginFragment);
        fragments.put(ROUTE_INPUT_MSG_CODE, messageCodeFragment);
        fragments.put(ROUTE_PASSWORD_LOGIN, new PasswordLoginFragment());
        fragments.put(ROUTE_RESET_PASSWORD, new ResetPasswordFragment());
        // A stored phone number chooses the route. An empty value, for example on first install,
        // starts on message-code login; any saved number starts on one-key login.
        String user = JdPersist.getString("key_phone_number", "");
        if (TextUtils.isEmpty(user)) {
            stepView.bind(getSupportFragmentManager(), fragments, ROUTE_MESSAGE_CODE_LOGIN);
        } else {
            stepView.bind(getSupportFragmentManager(), fragments, ROUTE_ONE_KEY_LOGIN);
        }
    }

    /**
     * 页面跳转
     */
    public void navigateTo(String from, String to) {
        stepView.navigateTo(from, to);
    }

    /**
     * At the first step there is nothing to pop, so the activity closes. onBackPressed routes
     * here, so the system back key walks the step history before it leaves.
     */
    public void goBack() {
        if (stepView.canGoBack()) {
            stepView.goBack();
        } else {
            finish();
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCodeSid(String sid) {
        this.codeSid = sid;
    }

    public String getCodeSid() {
        return codeSid;
    }

    public void setCodeToken(String token) {
        this.codeToken = token;
    }

    public String getCodeToken() {
        return codeToken;
    }

    public boolean isCodeUnbind() {
        return codeUnbind;
    }

    /**
     * These keys must match the ones read in restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("phoneNum", phoneNumber);
        outState.putInt("countDownTime", countDownTime);
        outState.putString("codeSid", codeSid);
        outState.putString("codeToken", codeToken);
        outState.putBoolean("codeUnbind", codeUnbind);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs in onCreate, before the restored steps build their views from these fields.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            phoneNumber = savedInstanceState.getString("phoneNum", "");
            countDownTime = savedInstanceState.getInt("countDownTime", 60);
            codeSid = savedInstanceState.getString("codeSid", "");
            codeToken = savedInstanceState.getString("codeToken", "");
            codeUnbind = savedInstanceState.getBoolean("codeUnbind", false);
        }
    }

    /**
     * Callback for the app-to-app login started in jdLogin.
     */
    private OnCommonCallback mJDAppLogin = new OnCommonCallback() {
        @Override
        public void onSuccess() {
            // 这里的成功不是登录成功，而是凭证交换成功
        }

        @Override
        public void onError(ErrorResult errorResult) {
            // 错误或者网络错误，各取所需显示在界面上
            JdToast.toast(errorResult.getErrorMsg());
        }

        @Override
        public void onFail(FailResult failResult) {
            // 失败，如交换凭证过程中返回多种错误情况，详见 FailResult
            JdToast.toast(failResult.getMessage());
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only resultCode is checked, so any request returning RISK_HANDLED_RESULT continues to
        // the login proxy, whatever its request code.
        if (resultCode == RISK_HANDLED_RESULT) {
            Navigater.gotoLoginProxyActivity(AccountActivity.this);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
