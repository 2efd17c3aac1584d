/*
 * Routes the login module to other screens. Most targets are reached by building an openApp link
 * with JSON params and handing it to BerlinOpenApp, while the bind and login-proxy pages go
 * through DeepLinkDispatch and the account page through an explicit Intent. The agreement pages
 * read their link from server config and fall back to a built-in link. After login,
 * startNextTargetActivity either resumes the class named in the GOTO_TARGET extra or defers to a
 * listener. The logout entries differ: doLogout also routes to login, while logoutOnly just clears
 * local user data.
 */
package com.jd.dh.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jd.dh.common.AppParam;
import com.jd.dh.common.user.UserHelper;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.account.AccountActivity;
import com.jd.health.berlinlib.tool.openapp.BerlinOpenApp;
import com.jd.health.berlinlib.tool.serverconfig.BerlinServerConfig;
import com.weltetia.sdk.deeplink.DeepLinkDispatch;

import javax.annotation.Nonnull;

import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;

public class Navigater {

    private static final String TAG = "Navigater";

    /**
     * Intent extra key whose value is a fully qualified Activity class name;
     * startNextTargetActivity reads it and then removes it, so each value is used once.
     */
    public static final String GOTO_TARGET = "GOTO_TARGET";

    /**
     * Request code carried inside the risk-check link, so that page's result can be told apart
     * from other results.
     */
    private static final int RISK_HANDLED_REQUEST = 63;

    /** 退出登录 */
    public static void doLogout() {
        // Uses the application context rather than a caller's context, so it needs no Activity.
        UserHelper.logoutAndGoToLogin(AppParam.application);
    }

    /**
     * 打开H5页面
     */
    public static void gotoWebViewActivity(@NonNull Context context, String url, String title) {
        // Defaults needLogin to true.
        gotoWebViewActivity(context, url, title, true);
    }

    /**
     * 打开H5页面
     *
     * @param needLogin 是否需要登录
     */
    public static void gotoWebViewActivity(@NonNull Context context, String url, String title, boolean needLogin) {
        // Defaults sharable to false.
        gotoWebViewActivity(context, url, title, needLogin, false);
    }

    /**
     * 打开H5页面
     *
     * @param needLogin 是否需要登录
     * @param sharable  是否需要分享
     */
    public static void gotoWebViewActivity(@NonNull Context context, String url, String title, boolean needLogin, boolean sharable) {
        gotoWebViewActivity(context, url, "", title, needLogin, sharable);
    }

    /**
     * 打开H5页面
     */
    public static void gotoWebViewActivity(@NonNull Context context, String url, String oriUrl
            , String title, boolean needLogin, boolean sharable) {
        String openApp = "openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"des\":\"m\",\"url\":\""
                + url + "\",\"needLogin\":\"" + needLogin + "\",\"sharable\":\"" + sharable + "\"}";
        BerlinOpenApp.getInstance().openApp(context, openApp);
    }

    public static void gotoWebViewActivityForResult(@NonNull Activity context,
                                                    String url, String title, boolean needLogin,
                                                    int requestCode) {
        gotoWebViewActivityForResult(context, url, title, needLogin, false,
                requestCode);
    }

    public static void gotoWebViewActivityForResult(@NonNull Activity context,
                                                    String url, String title, boolean needLogin, boolean sharable,
                                                    int requestCode) {
        // requestCode is also sent as a quoted string, e.g. 63 becomes "requestCode":"63".
        String openApp = "openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"des\":\"m\",\"url\":\""
                + url + "\",\"needLogin\":\"" + needLogin + "\",\"sharable\":\"" + sharable + "\",\"requestCode\":\"" + requestCode + "\"}";
        BerlinOpenApp.getInstance().openApp(context, openApp);
    }

    /** 打开登录协议页 */
    public static void gotoLoginAgreement(@NonNull Context context) {
        String agreementUrl =
                BerlinServerConfig.getInstance().fetchServerStringConfig("accountConfig", "userAgreementUrl", "url");
        // TextUtils.isEmpty treats both null and "" as missing, so the built-in link is used when
        // the config has no value.
        if (TextUtils.isEmpty(agreementUrl)) {
            agreementUrl =
                    "openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"des\":\"m\",\"url\":\"https://agreement.example/smk/record/imagreement?id=48\"}";
        }
        BerlinOpenApp.getInstance().openApp(context, agreementUrl);
    }

    /** 打开隐私协议页 */
    public static void gotoLoginAgreement1(@NonNull Context context) {
        String privacyUrl =
                BerlinServerConfig.getInstance().fetchServerStringConfig("accountConfig", "privacyAgreementUrl", "url");
        if (TextUtils.isEmpty(privacyUrl)) {
            privacyUrl =
                    "openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"des\":\"m\",\"url\":\"https://agreement.example/smk/record/imagreement?id=55\"}";
        }
        BerlinOpenApp.getInstance().openApp(context, privacyUrl);
    }

    /** 打开资质认证H5 */
    public static void goToQualifyCertH5(@Nonnull Context context) {
        String openApp = "openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"des\":\"m\",\"url\":\""
                + "https://cert.example/cert/qualification?jobType=1&source=1" + "\"}";
        BerlinOpenApp.getInstance().openApp(context, openApp);
    }

    /**
     * 通过登录界面回调跳转到下一个页面
     */
    public static void startNextTargetActivity(
            Activity activity, IStartNextTargetActivity listener) {
        String className;
        // getExtras() can return null, so it is checked before the key is read.
        if (activity.getIntent().getExtras() != null
                && activity.getIntent().getExtras().getString(GOTO_TARGET) != null) {
            className = activity.getIntent().getExtras().getString(GOTO_TARGET);
            // After removal, a second call on the same activity finds no target and falls through
            // to the listener.
            activity.getIntent().removeExtra(GOTO_TARGET);//移除用过的字段
            // Skips a target equal to the current class, so the activity never relaunches itself.
            if (className != null && !className.equals(activity.getClass().getName())) {
                try {
                    ComponentName componentName = new ComponentName(activity, Class.forName(className));
                    // Reuses the current intent with its remaining extras; only the component is
                    // replaced.
                    activity.startActivity(activity.getIntent().setComponent(componentName));
                } catch (ClassNotFoundException e) {
                    // When the class cannot be loaded, nothing is started and the listener is not
                    // called either.
                    e.printStackTrace();
                }
            }
        } else if (listener != null) {
            listener.onDefaultStartNextActivity();
        }
    }

    /** 跳转到首页 */
    public static void accountToMainTab(Activity activity) {
        BerlinOpenApp.getInstance().openApp(activity,"openApp.jdDoctor://virtual?params={\"category\":\"jump\",\"des\":\"homenocheck\",\"no_anim\":\"true\"}");
    }

    /**
     * 跳转到医生绑定页面
     */
    public static void accountToBindPage(Activity activity) {
        // Opens the bind page with no transition animation and finishes the current activity, so
        // back does not return here.
        DeepLinkDispatch.startActivityDirect(
                activity, "jingdong://bundle-dhapp/DoctorBindPageActivity", null);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    /**
     * 跳转到被风险控制页面
     */
    public static void gotoRiskControlPage(Activity activity, FailResult failResult) {
        JumpResult jumpResult = failResult.getJumpResult();
        String url = String.format(
                "%1$s?appid=%2$s&token=%3$s&returnurl=jdlogin.safecheck.jdmobile://communication",
                jumpResult.getUrl(),
                UserUtils.APPID,
                jumpResult.getToken());
        // Title is empty and login is not required; sharable defaults to false through the shorter
        // overload.
        gotoWebViewActivityForResult(
                activity,
                url,
                "",
                false,
                RISK_HANDLED_REQUEST);
    }

    /**
     * 仅清除本地用户数据
     */
    public static void logoutOnly(Activity activity) {
        // Unlike doLogout, this does not navigate anywhere.
        UserHelper.clearLocalUserData(activity);
    }

    /** 跳转到账号页 */
    public static void gotoLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        activity.startActivity(intent);
    }

    /** 跳转到账号页，携带登录token */
    public static void gotoLoginActivity(Activity activity, String token) {
        Intent intent = new Intent(activity, AccountActivity.class);
        // AccountActivity reads the token back from this extra key.
        intent.putExtra(AccountActivity.KEY_LOGIN_TOKEN, token);
        activity.startActivity(intent);
    }

    public static void gotoLoginProxyActivity(Activity activity) {
        // A null activity is ignored silently.
        if (activity == null) {
            return;
        }
        // runOnUiThread lets this be called from a background thread; on the UI thread it runs at
        // once.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        DeepLinkDispatch.startActivityDirect(
                                activity, "jingdong://bundle-login/LoginProxyActivity", null);
                        activity.overridePendingTransition(0, 0);
                    }
                });
    }

    /**
     * Callback used by startNextTargetActivity when the intent names no target.
     */
    public static interface IStartNextTargetActivity {
        void onDefaultStartNextActivity();
    }
}
