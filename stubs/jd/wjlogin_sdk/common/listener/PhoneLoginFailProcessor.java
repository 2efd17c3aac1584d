// Stand-in for the sign-in SDK's PhoneLoginFailProcessor: handlers for coded phone-login failures.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;

/** One handler per failure kind; the driver calls the one it means. */
public abstract class PhoneLoginFailProcessor {
    public abstract void handle0xb4(FailResult failResult);

    public abstract void handle0x73(FailResult failResult);

    public abstract void onCommonHandler(FailResult failResult);

    public abstract void accountNotExist(FailResult failResult);

    public abstract void handleBetween0x7bAnd0x7e(FailResult failResult);

    public abstract void handleBetween0x77And0x7a(FailResult failResult);

    public abstract void onSendMsg(FailResult failResult);

    public abstract void onSendMsgWithoutDialog(FailResult failResult);
}
