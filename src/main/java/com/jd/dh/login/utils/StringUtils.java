package com.jd.dh.login.utils;

import android.text.TextUtils;

import com.jd.dh.common.tools.log.JdLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {
    private static String TAG = "StringUtils";
    /**
     * 判断字符串是否有实际的文字内容
     *
     * @param source 字符串来源
     * @return 字符串是否有内容，若为空返回false
     * @throws PatternSyntaxException
     */
    public static boolean isAllBlankChar(String source) throws PatternSyntaxException {
        // True on any non-whitespace character, or on \n or \t alone. For example, "  " gives
        // false and "\n" gives true. A null source throws.
        Pattern pattern = Pattern.compile("\\n|\\t|[^\\s]");
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

    /**
     * 处理语音文件路径
     *
     * @param url 语音文件路径
     * @return 去掉转义残留后的路径，若为空返回null
     */
    public static String handleVoiceFileUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            JdLogger.e(TAG, "url is null");
            return null;
        }
        // Removes every "amp;" and "#x26;" anywhere, so "a&amp;b" becomes "a&b".
        return url.replaceAll("amp;", "").replaceAll("#x26;", "");
    }

    //第一位为1，其后为任意10位数字
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // matches needs the whole string to match, so a "+86" prefix or surrounding spaces fail.
        return mobiles.matches("[1]\\d{10}");
    }
}
