/*
 * Checks the small helpers: agreement link text, string rules, toasts and preferences,
 * SimpleButton, the base request map and error-code lookup. Each test runs on the Robolectric
 * application, and the one that fills the static common parameters clears them before asserting.
 */
package com.jd.dh.login.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jd.dh.login.R;
import com.jd.dh.login.api.DoctorHelperApi;
import com.jd.dh.login.api.ErrorCode;
import com.jd.dh.login.api.ErrrorCodeHelper;
import com.jd.dh.login.widgets.SimpleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The small utilities. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** Each clickable title and the agreement link its click opens. */
    private static String links(SpannableStringBuilder text) {
        // Clicks each clickable span, reads the Intent the application started, and records the
        // span's text followed by the two characters after "id=" in the link and a space.
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder out = new StringBuilder();
        // Entries follow the order getSpans returns, which the expected strings match.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(new TextView(app));
            String link = shadowOf(app).getNextStartedActivity().getDataString();
            out.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))
                    .append(link.substring(link.indexOf("id=") + 3, link.indexOf("id=") + 5)).append(' ');
        }
        return out.toString();
    }

    @Test
    public void privacyTitlesOpenTheirAgreements() {
        Application app = RuntimeEnvironment.getApplication();
        // The two variants differ only in the policy title and open the same two ids.
        assertEquals("《银发通隐私政策》55 《银发通服务协议》48 ", links(PrivacyTextUtils.createServiceAgreementLogin(app)));
        assertEquals("《银发通隐私权政策》55 《银发通服务协议》48 ", links(PrivacyTextUtils.createServiceAgreement(app)));
    }

    @Test
    public void stringRules() {
        // Eleven digits starting with 1 pass; a "+86" prefix, a leading 2 or null fail.
        assertTrue(StringUtils.isMobileNO("13800000000"));
        assertFalse(StringUtils.isMobileNO("+8613800000000"));
        assertFalse(StringUtils.isMobileNO("23800000000"));
        assertFalse(StringUtils.isMobileNO(null));
        // As asserted, isAllBlankChar is false for two spaces and true for " a " and for a
        // newline.
        assertFalse(StringUtils.isAllBlankChar("  "));
        assertTrue(StringUtils.isAllBlankChar(" a "));
        assertTrue(StringUtils.isAllBlankChar("\n"));
        // Both the named and the hex entity for "&" decode; empty input gives null.
        assertEquals("a&b&c", StringUtils.handleVoiceFileUrl("a&amp;b&#x26;c"));
        assertNull(StringUtils.handleVoiceFileUrl(""));
    }

    @Test
    public void toastsAndPreferences() {
        ToastHelper.toast("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The resource form toasts the raw string, with its %s left unformatted.
        ToastHelper.toast(R.string.account_phone_text);
        assertEquals("验证码已发送至 %s", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // KEY_IS_ACCEPT_AGREEMENT lands as "ACCEPT_AGREEMENT" in the "global" file.
        SharePreferenceUtil.getSharePreference(app).edit().putBoolean(SharePreferenceUtil.KEY_IS_ACCEPT_AGREEMENT, true).commit();
        assertTrue(app.getSharedPreferences("global", 0).getBoolean("ACCEPT_AGREEMENT", false));
    }

    @Test
    public void simpleButtonTextAndEnableFlag() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme_Light);
        // The buttonText attribute sets the label; without it the button shows "提交".
        SimpleButton named = new SimpleButton(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonText, "登录").build());
        assertEquals("登录", ((TextView) named.findViewById(R.id.content)).getText().toString());
        SimpleButton plain = new SimpleButton(app);
        assertEquals("提交", ((TextView) plain.findViewById(R.id.content)).getText().toString());
        plain.setEnableFlag(false);
        assertFalse(plain.isEnabled());
        plain.setEnableFlag(true);
        assertTrue(plain.isEnabled());
    }

    @Test
    public void baseMapAndErrorCodes() {
        // The map is read before the static parameters are cleared, and still holds uuid
        // afterwards, while the stored "old" timestamp is replaced by a positive number and
        // requestId is the uuid followed by digits.
        DoctorHelperApi.commonParams.put("uuid", "abc");
        DoctorHelperApi.commonParams.put("timestamp", "old");
        Map<String, String> map = DoctorHelperApi.getBaseMap();
        DoctorHelperApi.commonParams.clear();
        assertEquals("abc", map.get("uuid"));
        assertTrue(Long.parseLong(map.get("timestamp")) > 0);
        assertTrue(map.get("requestId").matches("abc\\d+"));
        assertTrue(DoctorHelperApi.commonParams.isEmpty());

        // The SUCCESS code, an unknown code and null all map to SUCCESS.
        assertEquals(ErrorCode.SUCCESS, ErrrorCodeHelper.convertCodeEnum(ErrorCode.SUCCESS.code));
        assertEquals(ErrorCode.SUCCESS, ErrrorCodeHelper.convertCodeEnum("unknown"));
        assertEquals(ErrorCode.SUCCESS, ErrrorCodeHelper.convertCodeEnum(null));
    }
}
