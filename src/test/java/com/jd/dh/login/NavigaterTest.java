/*
 * Robolectric tests that call Navigater's static helpers and read back the intents they start,
 * either from the shadow application's queue or from the activity's for-result queue. Each next()
 * call pops one intent, so the assertions must follow the order of the calls. The agreement link
 * override in the server config is reset after each test so that it does not leak into later
 * tests. Logout is checked against the shared preferences and the login screen it opens.
 */
package com.jd.dh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jd.dh.login.account.AccountActivity;
import com.jd.health.berlinlib.tool.serverconfig.BerlinServerConfig;

import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The links and screens that Navigater opens for the host. */
@RunWith(RobolectricTestRunner.class)
public class NavigaterTest {

    @After
    public void clearServerConfig() {
        // Writes null into the agreement URL entry, so a later test does not see the override that
        // helpersOpenTheirLinks sets.
        BerlinServerConfig.getInstance().put("accountConfig", "userAgreementUrl", "url", null);
    }

    private static Intent next() {
        // Pops the oldest started-activity intent from the application's queue; returns null when
        // the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void helpersOpenTheirLinks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Navigater.gotoWebViewActivity(RuntimeEnvironment.getApplication(), "https://h5.example", "title");
        Intent intent = next();
        // A web page opens through an openApp deep link. Its params JSON carries the url, with
        // needLogin set to true and sharable set to false.
        assertEquals("openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"des\":\"m\",\"url\":\"https://h5.example\","
                + "\"needLogin\":\"true\",\"sharable\":\"false\"}", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Navigater.gotoLoginAgreement(activity);
        // Without a server override, the two agreement links end in different fixed ids, 48 and
        // 55.
        assertTrue(next().getDataString().endsWith("imagreement?id=48\"}"));
        Navigater.gotoLoginAgreement1(activity);
        assertTrue(next().getDataString().endsWith("imagreement?id=55\"}"));
        // When the server config holds a value, gotoLoginAgreement opens that link unchanged.
        BerlinServerConfig.getInstance().put("accountConfig", "userAgreementUrl", "url", "openApp.jdDoctor://agreement");
        Navigater.gotoLoginAgreement(activity);
        assertEquals("openApp.jdDoctor://agreement", next().getDataString());

        FailResult risk = new FailResult();
        JumpResult jump = new JumpResult();
        jump.setUrl("https://risk.example/check");
        jump.setToken("tk");
        risk.setJumpResult(jump);
        Navigater.gotoRiskControlPage(activity, risk);
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // The risk page is started for a result. Its URL gets appid, the token and a return URL
        // appended as query parameters.
        assertEquals(63, forResult.requestCode);
        assertTrue(forResult.intent.getDataString().contains("\"url\":\"https://risk.example/check?appid=100&token=tk"
                + "&returnurl=jdlogin.safecheck.jdmobile://communication\""));
        // Discards the matching entry in the application's queue, so the next pop reads the intent
        // from accountToMainTab.
        next();

        Navigater.accountToMainTab(activity);
        assertTrue(next().getDataString().contains("\"des\":\"homenocheck\""));
        Navigater.gotoLoginActivity(activity, "token");
        intent = next();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("token", intent.getStringExtra(AccountActivity.KEY_LOGIN_TOKEN));
        Navigater.accountToBindPage(activity);
        assertEquals("jingdong://bundle-dhapp/DoctorBindPageActivity", next().getDataString());
        // accountToBindPage also finishes the activity that called it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNextTargetIsStartedOnceOrTheDefault() {
        // GOTO_TARGET holds the class name of the activity to open next.
        Intent intent = new Intent().putExtra(Navigater.GOTO_TARGET, AccountActivity.class.getName());
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        boolean[] defaultStarted = {false};

        Navigater.startNextTargetActivity(activity, () -> defaultStarted[0] = true);
        assertEquals(AccountActivity.class.getName(), next().getComponent().getClassName());
        // The target is used only once: the second call finds none and runs the default action
        // instead.
        Navigater.startNextTargetActivity(activity, () -> defaultStarted[0] = true);
        assertTrue(defaultStarted[0]);
    }

    @Test
    public void logoutClearsTheUserAndStartsTheLoginScreen() {
        // Stores a phone number in the "global" preferences so the test can see logout remove it.
        RuntimeEnvironment.getApplication().getSharedPreferences("global", 0).edit()
                .putString("PHONE_NUMBER", "13800000000").commit();
        Navigater.doLogout();
        assertTrue(!RuntimeEnvironment.getApplication().getSharedPreferences("global", 0).contains("PHONE_NUMBER"));
        Intent intent = next();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        // Logout starts the login screen from outside an activity, which is why the new-task flag
        // is set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
