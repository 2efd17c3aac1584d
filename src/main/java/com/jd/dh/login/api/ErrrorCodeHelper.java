/*
 * Finds the ErrorCode whose code equals the given string, ignoring case; no match, including a
 * null code, gives SUCCESS.
 */
package com.jd.dh.login.api;

public class ErrrorCodeHelper {
    public static ErrorCode convertCodeEnum(String code) {

        ErrorCode errorCode = ErrorCode.SUCCESS;

        for (ErrorCode value : ErrorCode.values()) {
            if (value.code.equalsIgnoreCase(code)) {
                errorCode = value;
                break;
            }
        }
        return errorCode;
    }
}
