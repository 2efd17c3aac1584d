// Stand-in for the sign-in SDK's OnDataCallback: a request's result callback carrying data on success.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

/** Result of a request that yields a value of type T. */
public abstract class OnDataCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResult errorResult);

    public abstract void onFail(FailResult failResult);
}
