package com.jd.dh.login.api;

public class ErrrorCodeHelper {
    /**
     * Matches case-insensitively. A null or unknown code falls back to SUCCESS.
     */
    public static ErrorCode convertCodeEnum(String code) {

        ErrorCode errorCode = ErrorCode.SUCCESS;

        for (ErrorCode code1 : ErrorCode.values()) {
            if (code1.code.equalsIgnoreCase(code)) {
                errorCode = code1;
                break;
            }
        }
        return errorCode;
    }
}
