package com.jd.dh.login.exceptions;

/**
 * 需要绑定手机号时抛出该异常。
 *
 */
public class PhoneNotBoundException extends Throwable{
}
