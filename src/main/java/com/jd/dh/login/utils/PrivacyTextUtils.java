/*
 * Builds the two agreement texts shown around login as styled strings. In each, the privacy policy
 * title and the service agreement title are tinted and clickable: one opens
 * Navigater.gotoLoginAgreement1 and the other opens Navigater.gotoLoginAgreement. Each method
 * first appends fixed strings, then lays a ClickableSpan and a ForegroundColorSpan over hard-coded
 * character ranges, so the ranges and the wording must always change together. Taps only reach the
 * spans when the TextView showing the text has a movement method such as LinkMovementMethod.
 */
package com.jd.dh.login.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jd.dh.login.Navigater;

public class PrivacyTextUtils {

    /**
     * Returns the long first-launch notice. The given context is captured by both click spans and
     * is handed to the navigation call when a title is tapped, so it lives as long as the text
     * does.
     */
    public static SpannableStringBuilder createServiceAgreement(final Context context) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Worked count for the first range: the thank-you sentence is 14 characters, the newline
        // is 1 and the following clause is 20, so 14 + 1 + 20 = 35. The ten-character privacy
        // title then ends at 45, and the nine-character service title runs from 45 to 54.
        spannableString.append("感谢您信任并使用银发通医生！" + "\n" + "银发通医生非常重视您的个人信息保护，特就")
                .append("《银发通隐私权政策》");
        spannableString.append("《银发通服务协议》").append("向您说明如下："+"\n"+"1、为向您提供数字化办公、沟通与协同相关基本功能，我们会收集使用必要的信息。"
                + "\n" + "2、为保障您的账号与使用安全，我们需要获取读取本机设备信息；为您提供语音、图片、视频等下载，我们需要获取本机取存储权限。您也有权拒绝或者取消授权。"
                + "\n" + "3、我们会采取业界先进的安全措施保护您的信息安全。" + "\n" + "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。");
        // Offsets 35–45 and 45–54 count from the start of the whole text, including the opening
        // sentence and its newline. Recount them if the wording changes.
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigater.gotoLoginAgreement1(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super gives the paint the link colour and an underline. The two calls
                        // after it remove the underline and any shadow, so the title reads as
                        // plain tinted text.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, 35, 45, Spanned.SPAN_INCLUSIVE_EXCLUSIVE

        );
         // Tints exactly the range the click span covers, so the clickable part and the coloured
         // part line up.
         spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB135")),

                 35,45,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigater.gotoLoginAgreement(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Same styling as the first title, so both links look alike.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }
                //SPAN_EXCLUSIVE_EXCLUSIVE  SPAN_INCLUSIVE_EXCLUSIVE
                //前者效果为前后都不包括Span范围内的首尾字符
                //后者效果就是包括Span首字符不包括尾字符
                , 45, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB135")),

                45,54,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Returns the one-line login notice. It is 11 characters of lead-in, the nine-character
     * privacy title at 11–20, the single connector character at 20, then the nine-character
     * service title at 21–30, which ends the text.
     */
    public static SpannableStringBuilder createServiceAgreementLogin(final Context context) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("登录代表您已阅读并同意")
                .append("《银发通隐私政策》");
        spannableString.append("和").append("《银发通服务协议》");
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The privacy policy title opens gotoLoginAgreement1, the service agreement
                        // title gotoLoginAgreement, as in createServiceAgreement.
                        Navigater.gotoLoginAgreement1(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, 11, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE

        );
         // Colours the same 11–20 range that the click span covers; the connector at 20 stays
         // uncoloured and cannot be tapped.
         spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB135")),11,20,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigater.gotoLoginAgreement(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }
                //SPAN_EXCLUSIVE_EXCLUSIVE  SPAN_INCLUSIVE_EXCLUSIVE
                //前者效果为前后都不包括Span范围内的首尾字符
                //后者效果就是包括Span首字符不包括尾字符
                , 21, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // Colours the service title over the same 21–30 range as its click span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB135")), 21, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
