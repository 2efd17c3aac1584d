package com.jd.dh.login.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.R;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnDataCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.SuccessResult;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Starts AccountActivity as the host does, works its views and answers the requests that the
 * sign-in SDK stand-in keeps. The resend countdown runs on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginTestCase {
    static final String PROXY_LINK = "jingdong://bundle-login/LoginProxyActivity";
    static final String PHONE = "13800000000";

    protected final TestScheduler clock = new TestScheduler();
    protected ActivityController<AccountActivity> controller;
    protected AccountActivity activity;

    @Before
    public void setUpSdk() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        WJLoginHelper helper = helper();
        helper.requests.clear();
        helper.setUserAccount(null);
        helper.setJDAppInstalled(false);
        helper.setJDAppSupportAPI(false);
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    static WJLoginHelper helper() {
        return UserUtils.getWJLoginHelper();
    }

    AccountActivity start(Intent intent) {
        controller = Robolectric.buildActivity(AccountActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    AccountActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the seconds pass one by one, as the resend countdown sees them. */
    void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    /** The step the user sees. */
    Fragment page() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && !(fragment instanceof DialogFragment)) {
                return fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    <V extends View> V find(int id) {
        return (V) page().getView().findViewById(id);
    }

    void click(int id) {
        find(id).performClick();
        idle();
    }

    void type(int id, String text) {
        ((EditText) find(id)).setText(text);
        idle();
    }

    /** The arguments of the newest request to the sign-in SDK, which must be the named one. */
    static Object[] request(String name) {
        WJLoginHelper.Request request = helper().last();
        assertEquals(name, request.name);
        return request.args;
    }

    @SuppressWarnings("unchecked")
    static <T> T callback(String name) {
        Object[] args = request(name);
        return (T) args[args.length - 1];
    }

    static FailResult fail(int replyCode, String message) {
        FailResult result = new FailResult();
        result.setReplyCode(replyCode);
        result.setMessage(message);
        return result;
    }

    static SuccessResult success(int intVal) {
        SuccessResult result = new SuccessResult();
        result.setIntVal(intVal);
        return result;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The link of the next activity that was started, or null. */
    static String nextLink() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /** Presses a button of the newest alert, e.g. AlertDialog.BUTTON_POSITIVE. */
    static void pressDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static CharSequence dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage();
    }

    /** On the SMS-code page: types the phone, ticks the agreement and asks for a code. */
    void requestCode() {
        type(R.id.message_code_phone_et, PHONE);
        click(R.id.message_code_login_cb);
        click(R.id.message_code_get_bt);
    }

    /** On the code page: types a code and confirms; returns the check request's callback. */
    OnCommonCallback confirmCode() {
        type(R.id.code, "1");
        click(R.id.confirm);
        return callback("checkMsgCodeForPhoneNumLogin4JD");
    }

    /** The SMS-code page: phone typed, agreement ticked, code sent; the code page is shown. */
    void toCodePage() {
        start();
        requestCode();
        ((OnCommonCallback) callback("getCaptchaSid")).onSuccess();
        ((OnDataCallback<SuccessResult>) callback("sendMsgCodeForPhoneNumLogin4JD")).onSuccess(success(60));
        idle();
    }
}
