/*
 * Drives the account activity through the SMS-code login. Each test starts it with start(), acts
 * on views found by id, then answers the login calls captured by request() or callback(), invoking
 * the callback objects found at fixed argument positions. Assertions read the shown page fragment,
 * toasts, dialogs, the next opened link and the shared preferences. Order matters: a callback is
 * fired only after the click that issued its request, and idle() runs after callbacks that switch
 * pages, before page() is read. After controller.recreate(), activity is reassigned so later steps
 * act on the new instance.
 */
package com.jd.dh.login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garlator.ksmkey.common.MKAppManager;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.R;
import com.jd.dh.login.dialog.CheckHistoryDialog;
import com.jd.dh.login.utils.SharePreferenceUtil;
import com.jd.verify.Verify;
import com.jd.verify.model.IninVerifyInfo;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnDataCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.SuccessResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** The SMS-code login, the check-history dialog, back and recreation. */
public class SmsLoginTest extends LoginTestCase {

    /**
     * Returns the store that SharePreferenceUtil gives for the application; UtilsTest shows it is
     * the "global" file, which holds the phone number, cookie and agreement flag checked below.
     */
    private static SharedPreferences global() {
        return SharePreferenceUtil.getSharePreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void openingResetsTheSessionAndShowsSmsLogin() {
        // Seeds session values that opening must clear, plus the agreement flag that must survive,
        // so the asserts can tell a reset from an untouched store.
        global().edit().putString("PHONE_NUMBER", PHONE).putString("KEY_COOKIE_PTKEY", "c")
                .putBoolean("ACCEPT_AGREEMENT", true).commit();
        UserUtils.refreshCookieTimeStamp = 5L;
        MKAppManager.getInstance().setAppCode("code");

        start();

        assertTrue(page() instanceof MessageCodeLoginFragment);
        assertFalse(global().contains("PHONE_NUMBER"));
        assertFalse(global().contains("KEY_COOKIE_PTKEY"));
        assertTrue(global().getBoolean("ACCEPT_AGREEMENT", false));
        // The timestamp goes from 5 to -1 and the app code from "code" to "", so opening resets
        // both rather than leaving them.
        assertEquals(-1L, UserUtils.refreshCookieTimeStamp);
        assertEquals("", MKAppManager.getInstance().getAppCode());
        // With no phone typed, the get-code button starts disabled.
        assertFalse(find(R.id.message_code_get_bt).isEnabled());
    }

    @Test
    public void aRememberedPhoneOpensOneTapLogin() {
        // A masked number stored under "key_phone_number" in "jd_persist" makes the first page the
        // one-tap login, which shows that number as stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("jd_persist", Context.MODE_PRIVATE)
                .edit().putString("key_phone_number", "138****0000").commit();

        start();

        assertTrue(page() instanceof OneKeyLoginFragment);
        assertEquals("138****0000", ((TextView) find(R.id.one_key_login_phone)).getText().toString());
    }

    @Test
    public void requestingACodeOpensTheCodePage() throws Exception {
        start();
        // Spaces are typed around the number, yet the JSON below carries PHONE exactly, so the
        // input is trimmed before it is sent.
        type(R.id.message_code_phone_et, " " + PHONE + " ");
        assertTrue(find(R.id.message_code_get_bt).isEnabled());
        // The agreement checkbox is ticked first; without it no request is made, as the next test
        // shows.
        click(R.id.message_code_login_cb);
        click(R.id.message_code_get_bt);

        // The captcha-session request comes first: args[1] is its JSON body and args[2] the
        // callback whose success triggers the code send.
        Object[] args = request("getCaptchaSid");
        JSONObject json = (JSONObject) args[1];
        assertEquals(PHONE, json.getString("phone"));
        assertEquals("86", json.getString("countryCode"));
        ((OnCommonCallback) args[2]).onSuccess();
        // With no captcha involved, the send carries "" as session id in args[2]; args[4] is its
        // data callback.
        args = request("sendMsgCodeForPhoneNumLogin4JD");
        assertEquals(PHONE, args[0]);
        assertEquals("86", args[1]);
        assertEquals("", args[2]);
        ((OnDataCallback<SuccessResult>) args[4]).onSuccess(success(60));
        idle();

        assertEquals("验证码发送成功", toast());
        assertTrue(page() instanceof InputMessageCodeFragment);
        assertTrue(((TextView) find(R.id.login_content)).getText().toString().contains(PHONE));
        // The 60 passed to success() becomes the countdown on the resend label.
        assertEquals("重新发送(60s)", ((TextView) find(R.id.get_code_again)).getText().toString());
    }

    @Test
    public void withoutTheAgreementNoCodeIsRequested() {
        start();
        type(R.id.message_code_phone_et, PHONE);
        click(R.id.message_code_get_bt);

        assertEquals("请先同意协议", toast());
        // A null last() means no login call was recorded at all.
        assertNull(helper().last());
    }

    @Test
    public void theSignInAccountIsPrefilledOnlyWhenItIsAMobileNumber() {
        // The signed-in account is copied into the phone field only when it passes the
        // mobile-number rule, which also enables the button; "doctor" leaves the field empty and
        // the button disabled.
        helper().setUserAccount(PHONE);
        start();
        assertEquals(PHONE, ((EditText) find(R.id.message_code_phone_et)).getText().toString());
        assertTrue(find(R.id.message_code_get_bt).isEnabled());

        helper().setUserAccount("doctor");
        start();
        assertEquals("", ((EditText) find(R.id.message_code_phone_et)).getText().toString());
        assertFalse(find(R.id.message_code_get_bt).isEnabled());
    }

    @Test
    public void aCaptchaSessionSendsTheCodeWithItsIdAndToken() {
        start();
        requestCode();
        // A session failure carrying strVal "sid" hands that id to Verify.
        FailResult captcha = fail(1, "captcha");
        captcha.setStrVal("sid");
        ((OnCommonCallback) callback("getCaptchaSid")).onFail(captcha);
        assertEquals("sid", Verify.getInstance().getSessionId());

        // Invalidating the session makes the code ask for it again; the second failure seeds it
        // anew before the verify success supplies the token "vt".
        Verify.getInstance().getCallback().invalidSessiongId();
        ((OnCommonCallback) callback("getCaptchaSid")).onFail(captcha);
        IninVerifyInfo info = new IninVerifyInfo();
        info.setVt("vt");
        Verify.getInstance().getCallback().onSuccess(info);

        // The send then carries the session id at args[2] and the token at args[3], and the
        // activity keeps both for later use.
        Object[] args = request("sendMsgCodeForPhoneNumLogin4JD");
        assertEquals("sid", args[2]);
        assertEquals("vt", args[3]);
        assertEquals("sid", activity.getCodeSid());
        assertEquals("vt", activity.getCodeToken());

    }

    @Test
    public void sendFailuresOpenTheCodePageOnlyForReplies7AndMinus55() {
        start();
        requestCode();
        // A session failure only toasts its message.
        FailResult noSession = fail(1, "no session");
        ((OnCommonCallback) callback("getCaptchaSid")).onFail(noSession);
        assertEquals("no session", toast());

        // Clicking again restarts from the session request.
        click(R.id.message_code_get_bt);
        ((OnCommonCallback) callback("getCaptchaSid")).onSuccess();
        OnDataCallback<SuccessResult> send = callback("sendMsgCodeForPhoneNumLogin4JD");
        // Reply 9 only toasts and keeps the phone page.
        send.onFail(fail(9, "too often"));
        assertEquals("too often", toast());
        assertTrue(page() instanceof MessageCodeLoginFragment);

        FailResult sent = fail(-55, "sent");
        // Replies -55 and 7 open the code page; the countdown comes from intVal, but intVal -3
        // yields 60 while 30 yields 30.
        sent.setIntVal(-3);
        send.onFail(sent);
        idle();
        assertTrue(page() instanceof InputMessageCodeFragment);
        assertEquals(60, activity.getCountDownTime());

        sent = fail(7, "sent");
        sent.setIntVal(30);
        send.onFail(sent);
        assertEquals(30, activity.getCountDownTime());
    }

    @Test
    public void enteringTheCodeLogsIn() {
        toCodePage();
        // Confirm stays disabled until a code is typed.
        assertFalse(find(R.id.confirm).isEnabled());
        type(R.id.code, "123456");
        assertTrue(find(R.id.confirm).isEnabled());
        click(R.id.confirm);

        // The check sends phone, code and country code, with the callback at args[3]; its success
        // stores the phone and opens PROXY_LINK.
        Object[] args = request("checkMsgCodeForPhoneNumLogin4JD");
        assertEquals(PHONE, args[0]);
        assertEquals("123456", args[1]);
        assertEquals("86", args[2]);
        ((OnCommonCallback) args[3]).onSuccess();

        assertEquals(PHONE, global().getString("PHONE_NUMBER", null));
        assertEquals(PROXY_LINK, nextLink());
    }

    @Test
    public void aCheckAnsweredAfterGoingBackStillStoresThePhone() {
        toCodePage();
        // The check callback is kept while back leaves the code page; its later success must still
        // store the phone.
        OnCommonCallback check = confirmCode();
        activity.onBackPressed();
        idle();
        check.onSuccess();
        assertEquals(PHONE, global().getString("PHONE_NUMBER", null));
    }

    @Test
    public void theResendCountdownEndsInAResendThatRestartsIt() {
        toCodePage();
        TextView resend = find(R.id.get_code_again);
        // One tick moves the label from 60 to 59 seconds and keeps resend disabled.
        tick(1);
        assertEquals("重新发送(59s)", resend.getText().toString());
        assertFalse(resend.isEnabled());

        // After 60 seconds in all the label drops its seconds and resend becomes enabled.
        tick(59);
        assertEquals("重新发送", resend.getText().toString());
        assertTrue(resend.isEnabled());

        // Resend skips the session request and goes straight to the send call.
        click(R.id.get_code_again);
        Object[] args = request("sendMsgCodeForPhoneNumLogin4JD");
        assertEquals(PHONE, args[0]);
        ((OnDataCallback<SuccessResult>) args[4]).onSuccess(success(30));
        idle();
        // The 30 from the reply restarts the countdown.
        assertEquals("重新发送(30s)", resend.getText().toString());

        ((OnDataCallback<SuccessResult>) args[4]).onFail(fail(5, "limit"));
        // A failed resend only toasts its message.
        assertEquals("limit", toast());
    }

    @Test
    public void startedToUnbindTheResendUnbindsThePhone() {
        // The "unbind" extra changes what the resend button calls.
        start(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("unbind", true));
        requestCode();
        ((OnCommonCallback) callback("getCaptchaSid")).onSuccess();
        ((OnDataCallback<SuccessResult>) callback("sendMsgCodeForPhoneNumLogin4JD")).onSuccess(success(0));
        // A zero interval plus one tick leaves resend clickable here.
        tick(1);

        click(R.id.get_code_again);
        // With unbind set, resend calls unBindPhoneNum with phone and country code instead of
        // sending a code.
        Object[] args = request("unBindPhoneNum");
        assertEquals(PHONE, args[0]);
        assertEquals("86", args[1]);
    }

    @Test
    public void codeCheckFailuresShowTheirMessageOrTheirPage() {
        toCodePage();
        OnCommonCallback check = confirmCode();

        // One callback is driven through each failure route: a plain failure and the common
        // handler toast their messages, the risk route opens the jump URL with appid and token
        // appended, and reply 7 shows an alert whose positive button opens the reset-password
        // page.
        check.onFail(fail(1, "wrong code"));
        assertEquals("wrong code", toast());
        check.getFailProcessor().onCommonHandler(fail(2, "common"));
        assertEquals("common", toast());

        FailResult risk = fail(3, "risk");
        jd.wjlogin_sdk.model.JumpResult jump = new jd.wjlogin_sdk.model.JumpResult();
        jump.setUrl("https://risk.example/check");
        jump.setToken("tk");
        risk.setJumpResult(jump);
        check.getFailProcessor().onSendMsgWithoutDialog(risk);
        // The risk page is started for a result, so it is read from the started-for-result queue.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(started.getDataString().contains("https://risk.example/check?appid=100&token=tk"));

        check.onFail(fail(7, "set a password"));
        idle();
        assertEquals("set a password", dialogMessage().toString());
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(page() instanceof ResetPasswordFragment);
    }

    /**
     * The history dialog is found by the tag "InputMessageCodeFragment"; after recreation it is
     * reached only through this tag.
     */
    private CheckHistoryDialog checkHistoryDialog() {
        return (CheckHistoryDialog) activity.getSupportFragmentManager().findFragmentByTag("InputMessageCodeFragment");
    }

    @Test
    public void theCheckHistoryDialogContinuesTheLoginOrStepsBack() {
        toCodePage();
        // Reply 0x73 opens the check-history dialog; recreating at once shows the dialog and its
        // confirm path survive.
        confirmCode().getFailProcessor().handle0x73(fail(0x73, "history"));
        idle();
        controller.recreate();
        activity = controller.get();

        CheckHistoryDialog dialog = checkHistoryDialog();
        EditText history = dialog.getView().findViewById(R.id.history_input);
        // Confirm stays disabled until a history number is entered.
        assertFalse(dialog.getView().findViewById(R.id.confirm).isEnabled());
        // The spaces are trimmed: args[2] below has none.
        history.setText(" 13900000000 ");
        dialog.getView().findViewById(R.id.confirm).performClick();
        Object[] args = request("checkHistory4JDPhoneNumLoginNew");
        assertEquals(PHONE, args[0]);
        assertEquals("86", args[1]);
        assertEquals("13900000000", args[2]);
        ((OnCommonCallback) args[3]).onSuccess();
        idle();
        assertEquals(PROXY_LINK, nextLink());
        assertEquals(PHONE, global().getString("PHONE_NUMBER", null));

        // A second round without recreation: cancel returns to the phone page.
        confirmCode().getFailProcessor().handle0x73(fail(0x73, "history"));
        idle();
        dialog = checkHistoryDialog();
        dialog.getView().findViewById(R.id.cancel).performClick();
        idle();
        assertTrue(page() instanceof MessageCodeLoginFragment);
    }

    @Test
    public void backStepsThroughThePagesAndRecreationKeepsTheState() {
        toCodePage();
        // Sid and token are set so their survival across recreation can be checked with the phone
        // and the 60-second countdown.
        activity.setCodeSid("sid");
        activity.setCodeToken("vt");
        controller.recreate();
        activity = controller.get();
        assertEquals(PHONE, activity.getPhoneNumber());
        assertEquals(60, activity.getCountDownTime());
        assertEquals("sid", activity.getCodeSid());
        assertEquals("vt", activity.getCodeToken());
        assertTrue(page() instanceof InputMessageCodeFragment);
        assertTrue(((TextView) find(R.id.login_content)).getText().toString().contains(PHONE));

        // The first back returns to the phone page; the second finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(page() instanceof MessageCodeLoginFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
