// Stand-in for the sign-in SDK's LoginFailProcessor: handlers for coded password-login failures.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;

/** One handler per failure kind; the driver calls the one it means. */
public abstract class LoginFailProcessor {
    public abstract void onSendMsg(FailResult failResult);

    public abstract void onSendMsgWithoutDialog(FailResult failResult);

    public abstract void handleBetween0x77And0x7a(FailResult failResult);

    public abstract void handleBetween0x7bAnd0x7e(FailResult failResult);

    public abstract void handle0x8(FailResult failResult);

    public abstract void handle0x64(FailResult failResult);

    public abstract void handle0x6a(FailResult failResult);

    public abstract void accountNotExist(FailResult failResult);

    public abstract void getBackPassword(FailResult failResult);

    public abstract void onCommonHandler(FailResult failResult);
}
