// Stand-in for the sign-in SDK's ErrorResult: an error (e.g. network) a driver hands to onError.
package jd.wjlogin_sdk.model;

/** Error with a message. */
public class ErrorResult {
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
