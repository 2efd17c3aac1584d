/*
 * Names string result codes; SUCCESS, with code "0", is the only one defined.
 */
package com.jd.dh.login.api;

public enum ErrorCode {
    SUCCESS("0");

    public final String code;

    ErrorCode(String code) {
        this.code = code;
    }
}
