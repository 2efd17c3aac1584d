/*
 * Robolectric tests for ForceLogoutActivity. Each test starts it with an optional message extra
 * and inspects the latest alert dialog that Robolectric recorded. The tests check the message and
 * title shown, and that starting the activity already removes the stored cookie. They also check
 * that the negative button ends the SDK session and restarts the login screen in a cleared task,
 * while the positive button only finishes the activity.
 */
package com.jd.dh.login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The forced logout dialog, re-login and exit. */
@RunWith(RobolectricTestRunner.class)
public class ForceLogoutActivityTest {

    private static ForceLogoutActivity start(String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForceLogoutActivity.class);
        // A null message leaves the extra out, which is a different case from the literal string
        // "null" tested below.
        if (message != null) {
            intent.putExtra(ForceLogoutActivity.MSG_KEY, message);
        }
        return Robolectric.buildActivity(ForceLogoutActivity.class, intent).setup().get();
    }

    private static String shownMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theMessageIsShownOrTheDefaultText() {
        start("已在其他设备登录");
        assertEquals("已在其他设备登录", shownMessage());
        assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A missing extra and the text "null" both fall back to the same default message.
        start(null);
        assertEquals("授权过期，请重新登录！", shownMessage());
        start("null");
        assertEquals("授权过期，请重新登录！", shownMessage());
    }

    @Test
    public void reLoginEndsTheSessionAndRestartsTheLoginScreen() {
        SharePreferenceUtil.getSharePreference(RuntimeEnvironment.getApplication()).edit()
                .putString(SharePreferenceUtil.KEY_COOKIE_PTKEY, "cookie").commit();
        // Empties the helper's recorded requests so that last() below can only return a call made
        // in this test.
        UserUtils.getWJLoginHelper().requests.clear();
        start("m");
        // The cookie is already gone right after start, before any button is pressed.
        assertFalse(SharePreferenceUtil.getSharePreference(RuntimeEnvironment.getApplication())
                .contains(SharePreferenceUtil.KEY_COOKIE_PTKEY));

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted before checking what it started.
        ShadowLooper.idleMainLooper();

        assertEquals("exitLogin", UserUtils.getWJLoginHelper().last().name);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
        // The flags are compared exactly: the login screen opens as a new task that replaces the
        // old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    @Test
    public void exitClosesTheTask() {
        ForceLogoutActivity activity = start("m");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Nothing is started, so Exit only finishes this activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
