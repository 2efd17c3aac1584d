// Stand-in for the sign-in SDK's OnCommonCallback: a request's result callback, with an optional fail processor.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

/** Result of a request without data; a driver may hand coded failures to {@link #getFailProcessor()}. */
public abstract class OnCommonCallback {
    private final PhoneLoginFailProcessor failProcessor;

    public OnCommonCallback() {
        this(null);
    }

    public OnCommonCallback(PhoneLoginFailProcessor failProcessor) {
        this.failProcessor = failProcessor;
    }

    /** The fail processor given at construction, or null. */
    public PhoneLoginFailProcessor getFailProcessor() {
        return failProcessor;
    }

    public abstract void onSuccess();

    public abstract void onError(ErrorResult errorResult);

    public abstract void onFail(FailResult failResult);
}
