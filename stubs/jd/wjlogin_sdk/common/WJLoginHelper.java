// Stand-in for the sign-in SDK's WJLoginHelper: keeps each request for a driver to answer; signs nobody in.
package jd.wjlogin_sdk.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnDataCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.SuccessResult;

import org.json.JSONObject;

/** Records every call in {@link #requests}; the driver answers through the recorded callback. */
public class WJLoginHelper {

    /** One received call: the method name and all its arguments, callback included. */
    public static final class Request {
        public final String name;
        public final Object[] args;

        private Request(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }
    }

    /** Received calls, oldest first. */
    public final List<Request> requests = new ArrayList<>();
    private String userAccount;
    private boolean jdAppInstalled;
    private boolean jdAppSupportAPI;

    public WJLoginHelper(Context context, ClientInfo clientInfo) {
    }

    /** The newest request, or null. */
    public Request last() {
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    private void keep(String name, Object... args) {
        requests.add(new Request(name, args));
    }

    public void getCaptchaSid(int type, JSONObject extra, OnCommonCallback callback) {
        keep("getCaptchaSid", type, extra, callback);
    }

    public void sendMsgCodeForPhoneNumLogin4JD(String phone, String countryCode, String sid, String token,
            OnDataCallback<SuccessResult> callback) {
        keep("sendMsgCodeForPhoneNumLogin4JD", phone, countryCode, sid, token, callback);
    }

    public void checkMsgCodeForPhoneNumLogin4JD(String phone, String code, String countryCode,
            OnCommonCallback callback) {
        keep("checkMsgCodeForPhoneNumLogin4JD", phone, code, countryCode, callback);
    }

    public void checkHistory4JDPhoneNumLoginNew(String phone, String countryCode, String historyPhone,
            OnCommonCallback callback) {
        keep("checkHistory4JDPhoneNumLoginNew", phone, countryCode, historyPhone, callback);
    }

    public void setPasswordForPhoneNumLogin4JD(String phone, String password, String countryCode,
            OnCommonCallback callback) {
        keep("setPasswordForPhoneNumLogin4JD", phone, password, countryCode, callback);
    }

    public void unBindPhoneNum(String phone, String countryCode, OnDataCallback<SuccessResult> callback) {
        keep("unBindPhoneNum", phone, countryCode, callback);
    }

    public void JDLoginWithPasswordNew(String account, String md5Password, String sid, String token,
            OnLoginCallback callback) {
        keep("JDLoginWithPasswordNew", account, md5Password, sid, token, callback);
    }

    public void chinaMobileOneKeyLogin(String accessCode, OnCommonCallback callback) {
        keep("chinaMobileOneKeyLogin", accessCode, callback);
    }

    public void unicomOneKeyLogin(String accessCode, OnCommonCallback callback) {
        keep("unicomOneKeyLogin", accessCode, callback);
    }

    public void telecomOneKeyLogin(String extra, String accessCode, OnCommonCallback callback) {
        keep("telecomOneKeyLogin", extra, accessCode, callback);
    }

    public void loginWithToken(String token, OnCommonCallback callback) {
        keep("loginWithToken", token, callback);
    }

    public void openJDApp(Context context, String link, OnCommonCallback callback) {
        keep("openJDApp", context, link, callback);
    }

    /** The sign-out call. */
    public void exitLogin() {
        keep("exitLogin");
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isJDAppInstalled() {
        return jdAppInstalled;
    }

    public void setJDAppInstalled(boolean installed) {
        this.jdAppInstalled = installed;
    }

    public boolean isJDAppSupportAPI() {
        return jdAppSupportAPI;
    }

    public void setJDAppSupportAPI(boolean supported) {
        this.jdAppSupportAPI = supported;
    }
}
