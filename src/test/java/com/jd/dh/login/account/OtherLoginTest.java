/*
 * Robolectric tests built on LoginTestCase that drive AccountActivity's sign-in pages and answer
 * the recorded SDK requests by hand, calling the callbacks the pages passed in. Each test reaches
 * its page through a helper: a saved phone number for one-tap, reply 0xb4 on the code check for
 * password, and reply 7 for reset. It then checks which page, toast, link or request follows.
 * request(name) also asserts that the newest SDK call is the named one, so the checks must follow
 * the order of the clicks.
 */
package com.jd.dh.login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.Navigater;
import com.jd.dh.login.R;
import com.jd.dh.login.dialog.CheckHistoryDialog;
import com.jd.dh.login.utils.SharePreferenceUtil;
import com.jd.verify.Verify;
import com.jd.verify.model.IninVerifyInfo;
import com.wjlogin.onekey.sdk.common.listener.OnResponseCallback;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One-tap, password, reset password, the shopping app, token and risk results. */
public class OtherLoginTest extends LoginTestCase {

    private void toOneTapPage() {
        // These tests expect a phone number saved under this key in JdPersist's preferences to
        // make the first page show the one-tap controls.
        RuntimeEnvironment.getApplication().getSharedPreferences("jd_persist", Context.MODE_PRIVATE)
                .edit().putString("key_phone_number", PHONE).commit();
        start();
    }

    private static OnResponseCallback accessTokenRequest() {
        // The newest token callback that the one-key helper recorded.
        return UserUtils.getOneKeyLoginHelper().last();
    }

    private static void answerToken(String accessCode, String operator) throws Exception {
        // Replies with the two JSON keys the page reads: the access code and the operator type.
        accessTokenRequest().onSuccess(new JSONObject()
                .put("accessCode", accessCode).put("operateType", operator));
    }

    @Test
    public void oneTapLoginCallsTheOperatorsLogin() throws Exception {
        toOneTapPage();
        // The agreement is ticked once and stays ticked for all three rounds.
        click(R.id.message_code_login_cb);
        String[][] operators = {{"CM", "chinaMobileOneKeyLogin"}, {"CU", "unicomOneKeyLogin"},
                {"CT", "telecomOneKeyLogin"}};
        for (String[] operator : operators) {
            // In each round, the operator type in the token reply picks which SDK login is called.
            // The access code is passed as that call's second-to-last argument.
            click(R.id.one_key_login_bt);
            answerToken("code-" + operator[0], operator[0]);
            Object[] args = request(operator[1]);
            assertEquals("code-" + operator[0], args[args.length - 2]);
        }
        ((OnCommonCallback) callback("telecomOneKeyLogin")).onSuccess();

        assertEquals("登录成功", toast());
        assertEquals(PROXY_LINK, nextLink());
    }

    @Test
    public void oneTapNeedsTheAgreementAndAnAccessCode() throws Exception {
        toOneTapPage();
        click(R.id.one_key_login_bt);
        // Without the ticked agreement, the click shows this toast.
        assertEquals("请先同意协议", toast());

        click(R.id.message_code_login_cb);
        click(R.id.one_key_login_bt);
        // An empty access code counts as a failed login.
        answerToken("", "CM");
        assertEquals("登录失败", toast());

        click(R.id.one_key_login_code_bt);
        assertTrue(page() instanceof MessageCodeLoginFragment);
    }

    @Test
    public void oneTapRepliesOpenThePasswordAndResetPages() throws Exception {
        toOneTapPage();
        click(R.id.message_code_login_cb);
        click(R.id.one_key_login_bt);
        answerToken("code", "CU");
        OnCommonCallback login = callback("unicomOneKeyLogin");

        // Replies come through the same login callback. Reply 0xb4 asks in a dialog and, on
        // confirm, opens the password page, whose code_login button leads back to the one-tap
        // page.
        login.getFailProcessor().handle0xb4(fail(0xb4, "use a password"));
        idle();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page() instanceof PasswordLoginFragment);
        click(R.id.code_login);
        assertTrue(page() instanceof OneKeyLoginFragment);

        // Reply code 7 through onFail also asks in a dialog, then opens the reset page.
        login.onFail(fail(7, "set a password"));
        idle();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page() instanceof ResetPasswordFragment);

        // Reply 0x73 shows CheckHistoryDialog under the one-tap page's tag. The dialog is then
        // looked up after recreation, and its cancel button leads back to the one-tap page.
        login.getFailProcessor().handle0x73(fail(0x73, "history"));
        idle();
        // Recreation destroys and rebuilds the activity, so the activity field must be read again
        // from the controller.
        controller.recreate();
        activity = controller.get();
        ((CheckHistoryDialog) activity.getSupportFragmentManager().findFragmentByTag("OneKeyLoginFragment"))
                .getView().findViewById(R.id.cancel).performClick();
        idle();
        assertTrue(page() instanceof OneKeyLoginFragment);
    }

    /** The code page, then reply 0xb4 on the code check and confirm: the password page. */
    private void toPasswordPage() {
        toCodePage();
        confirmCode().getFailProcessor()
                .handle0xb4(fail(0xb4, "use a password"));
        idle();
        // The dialog's positive button is what opens the password page.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void passwordLoginSendsTheMd5OfTheTrimmedPassword() {
        // The SDK's saved account name is filled into the name field.
        helper().setUserAccount("doctor");
        toPasswordPage();
        assertTrue(page() instanceof PasswordLoginFragment);
        assertEquals("doctor", ((EditText) find(R.id.name)).getText().toString());
        type(R.id.pswd, " secret ");
        // Login stays disabled while the agreement is unticked, even with a password typed.
        assertFalse(find(R.id.login).isEnabled());
        click(R.id.accept_agreement_cb);
        assertTrue(find(R.id.login).isEnabled());

        click(R.id.login);
        // Login first asks for a captcha session, with 4 as the first argument; its onSuccess goes
        // straight on to the password call.
        Object[] args = request("getCaptchaSid");
        assertEquals(4, args[0]);
        ((OnCommonCallback) args[2]).onSuccess();
        args = request("JDLoginWithPasswordNew");
        assertEquals("doctor", args[0]);
        // The password is sent as a fixed hex digest, not as the typed text. Going by the test's
        // name, the surrounding spaces are trimmed first.
        assertEquals("5ebe2294ecd0e0f08eab7690d2a6ee69", args[1]);
        ((OnLoginCallback) args[4]).onSuccess();

        // A successful login stores the agreement acceptance flag.
        assertTrue(SharePreferenceUtil.getSharePreference(activity).getBoolean("ACCEPT_AGREEMENT", false));
        assertEquals(PROXY_LINK, nextLink());
    }

    @Test
    public void passwordPageControlsAndLinks() {
        toPasswordPage();
        type(R.id.pswd, "secret");
        EditText password = find(R.id.pswd);
        // The eye button switches the password mask off and on again, and the clear button empties
        // the field.
        click(R.id.login_iv_show_password);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(R.id.login_iv_show_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(R.id.login_iv_clear_password);
        assertEquals("", password.getText().toString());

        click(R.id.jdapp_tvRegister);
        // Register and forgot-password open web links that carry appid=100.
        assertTrue(nextLink().contains("mreg?show_title=0&appid=100&kpkey=&returnurl=https://callback.example"));
        click(R.id.jdapp_forget);
        assertTrue(nextLink().contains("mfindpwd?appid=100&show_title=0&client_type=android"));
        click(R.id.code_login);
        // From this page, code_login opens the code input page, not the one-tap page as in the
        // one-tap flow.
        assertTrue(page() instanceof InputMessageCodeFragment);
    }

    @Test
    public void passwordLoginCaptchaAndFailures() {
        toPasswordPage();
        type(R.id.name, "doctor");
        type(R.id.pswd, "secret");
        click(R.id.accept_agreement_cb);
        click(R.id.login);
        // A failure with a strVal on the captcha request starts verification. The sid and the
        // verification's vt then become the third and fourth arguments of the password call.
        FailResult captcha = fail(1, "captcha");
        captcha.setStrVal("sid");
        ((OnCommonCallback) callback("getCaptchaSid")).onFail(captcha);
        IninVerifyInfo info = new IninVerifyInfo();
        info.setVt("vt");
        Verify.getInstance().getCallback().onSuccess(info);
        Object[] args = request("JDLoginWithPasswordNew");
        assertEquals("sid", args[2]);
        assertEquals("vt", args[3]);
        OnLoginCallback login = (OnLoginCallback) args[4];

        // A plain failure toasts its message.
        login.onFail(fail(1, "wrong password"));
        assertEquals("wrong password", toast());
        // getBackPassword opens the same forgot-password link.
        login.getFailProcessor().getBackPassword(fail(2, "forgot"));
        assertTrue(nextLink().contains("mfindpwd?appid=100&show_title=0&client_type=android"));
        FailResult web = fail(0x78, "web");
        JumpResult jump = new JumpResult();
        jump.setUrl("https://h5.example/page");
        web.setJumpResult(jump);
        // handleBetween0x77And0x7a toasts the message and opens the jump URL.
        login.getFailProcessor().handleBetween0x77And0x7a(web);
        assertEquals("web", toast());
        assertTrue(nextLink().contains("https://h5.example/page"));
    }

    @Test
    public void resetPasswordSetsTheNewPassword() {
        toCodePage();
        confirmCode().onFail(fail(7, "set a password"));
        idle();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page() instanceof ResetPasswordFragment);
        // Confirm stays disabled until a password is typed.
        assertFalse(find(R.id.confirm).isEnabled());

        type(R.id.pswd, " newpass ");
        assertTrue(find(R.id.confirm).isEnabled());
        click(R.id.confirm);
        Object[] args = request("setPasswordForPhoneNumLogin4JD");
        // The request carries the phone from the code page, the trimmed password and the string
        // "86".
        assertEquals(PHONE, args[0]);
        assertEquals("newpass", args[1]);
        assertEquals("86", args[2]);
        ((OnCommonCallback) args[3]).onSuccess();
        assertEquals(PROXY_LINK, nextLink());

        ((OnCommonCallback) args[3]).onFail(fail(1, "weak"));
        // A failure on the same callback toasts its message, and back returns to the code-login
        // page.
        assertEquals("weak", toast());
        click(R.id.back);
        assertTrue(page() instanceof MessageCodeLoginFragment);
    }

    @Test
    public void signingInWithTheShoppingApp() {
        start();
        click(R.id.message_code_login_cb);
        click(R.id.message_code_login_other_jd);
        // With the app reported as not installed, the click shows this toast.
        assertEquals("未安装京东APP", toast());

        helper().setJDAppInstalled(true);
        helper().setJDAppSupportAPI(true);
        click(R.id.message_code_login_other_jd_tv);
        // With both flags set, openJDApp is called with a link as its second argument.
        Object[] args = request("openJDApp");
        assertEquals("jdlogin.weicai.jdmobile://virtual?action=thirdPartyLogin", args[1]);
        ((OnCommonCallback) args[2]).onFail(fail(1, "exchange failed"));
        assertEquals("exchange failed", toast());
    }

    @Test
    public void aLoginTokenOrARiskResultContinuesToTheProxy() throws Exception {
        start();
        // The host hands the token back through Navigater; singleTask brings it to this screen.
        Navigater.gotoLoginActivity(activity, "token");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityInfo info = activity.getPackageManager().getActivityInfo(
                new ComponentName(activity, AccountActivity.class), 0);
        // The launch mode comes from the manifest; singleTask is why newIntent below reaches the
        // running activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Delivers the token intent to the running activity, which then calls loginWithToken.
        controller.newIntent(intent);
        Object[] args = request("loginWithToken");
        assertEquals("token", args[0]);
        ((OnCommonCallback) args[1]).onSuccess();
        assertEquals(PROXY_LINK, nextLink());

        // The risk request code with the success result continues to the proxy; any other result
        // code starts nothing.
        activity.onActivityResult(AccountActivity.RISK_HANDLED_REQUEST, AccountActivity.RISK_HANDLED_RESULT, null);
        assertEquals(PROXY_LINK, nextLink());
        activity.onActivityResult(AccountActivity.RISK_HANDLED_REQUEST, 0, null);
        assertNull(nextLink());
    }
}
