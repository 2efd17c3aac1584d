// Stand-in for the sign-in SDK's OnLoginCallback: the password-login result callback with its fail processor.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

/** Password-login result; a driver may hand coded failures to {@link #getFailProcessor()}. */
public abstract class OnLoginCallback {
    private final LoginFailProcessor failProcessor;

    public OnLoginCallback(LoginFailProcessor failProcessor) {
        this.failProcessor = failProcessor;
    }

    /** The fail processor given at construction, or null. */
    public LoginFailProcessor getFailProcessor() {
        return failProcessor;
    }

    /** Hook run before a result is handed over; does nothing here. */
    protected void beforeHandleResult() {
    }

    public abstract void onSuccess();

    public abstract void onError(ErrorResult errorResult);

    public abstract void onFail(FailResult failResult);
}
