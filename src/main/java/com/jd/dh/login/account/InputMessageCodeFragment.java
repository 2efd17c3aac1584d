/*
 * Handles the SMS code step. When its view is built it copies the phone number, countdown, code
 * sid, code token and unbind flag from the host activity, and it starts a countdown that keeps the
 * resend button disabled. Resend either unbinds the phone number or requests a new login code;
 * both use the same data callback, which restarts the countdown. Confirm sends the entered code
 * for checking. Outcomes are routed to finishing login, a toast, a dialog leading to another step,
 * a check-history dialog or the risk-control page. Each request shows the progress dialog first,
 * and every callback branch hides it.
 */
package com.jd.dh.login.account;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jd.dh.common.AppParam;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.common.utils.UserUtils;
import com.jd.dh.login.Navigater;
import com.jd.dh.login.R;
import com.jd.dh.login.dialog.CheckHistoryDialog;
import com.jd.dh.login.utils.SharePreferenceUtil;

import java.util.concurrent.TimeUnit;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnDataCallback;
import jd.wjlogin_sdk.common.listener.PhoneLoginFailProcessor;
import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.SuccessResult;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class InputMessageCodeFragment extends BaseAccountFragment {
    private EditText codeText;
    private ImageView clearCode;
    private TextView getCode;
    private Button confirmCode;
    private TextView phoneNumber;

    /**
     * The countdown subscription. It is unsubscribed in onDestroyView so ticks stop touching views
     * of a destroyed layout.
     */
    private Subscription disposable;
    private WJLoginHelper helper;
    private String phoneNum;//手机号
    /**
     * Starts from the host's value and is replaced by the seconds returned from a successful send.
     */
    private int countDownTime;//倒计时时间
    private String codeSid;
    private String codeToken;
    private boolean isUnBind;//是否解绑手机号

    @Override
    int layoutId() {
        return R.layout.fragment_account_input_message_code;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super restores the EditText's text, so a recreated view always starts with an
        // empty code. Clearing also disables confirm through the text listener.
        clearCode();
    }

    @Override
    void initViews(View rootView) {
        codeText = rootView.findViewById(R.id.code);
        clearCode = rootView.findViewById(R.id.login_iv_clear_code);
        getCode = rootView.findViewById(R.id.get_code_again);
        confirmCode = rootView.findViewById(R.id.confirm);
        phoneNumber = rootView.findViewById(R.id.login_content);
        clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCode();
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeAgain();
            }
        });
        confirmCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCode();
            }
        });

        // Copied once per view creation. Later changes on the host are not seen until the view is
        // rebuilt.
        phoneNum = parent().getPhoneNumber();
        countDownTime = parent().getCountDownTime();
        codeSid = parent().getCodeSid();
        codeToken = parent().getCodeToken();
        isUnBind = parent().isCodeUnbind();

        // The formatted string is parsed as HTML, so the resource's markup styles the phone
        // number.
        phoneNumber.setText(Html.fromHtml(String.format(getString(R.string.account_phone_text), phoneNum)));
        // A check-history dialog restored after a recreation gets its phone and listener again.
        CheckHistoryDialog dialog = (CheckHistoryDialog) getFragmentManager().findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setPhoneNumber(phoneNum);
            dialog.setOnDismissListener(checkHistoryListener);
        }
        // If getting the helper or registering the listener throws, the countdown never starts.
        try {
            helper = UserUtils.getWJLoginHelper();
            initListener();
            startCountDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        //验证码输入后可点击状态
        RxTextView.textChanges(codeText).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                boolean enable = true;
                // Null or empty text hides the clear icon and disables confirm. Whitespace-only
                // text still enables confirm, though confirmCode trims it away.
                if (charSequence == null || "".contentEquals(charSequence)) {
                    enable = false;
                }
                if (enable) {
                    clearCode.setVisibility(View.VISIBLE);
                } else {
                    clearCode.setVisibility(View.GONE);
                }
                confirmCode.setEnabled(enable);
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void startCountDown() {
        // take(countDownTime) yields ticks 0 to countDownTime-1, one per second after a one-second
        // delay. With 60, the label reads 60 at subscribe, 59 at the first tick and 0 at the last,
        // then completes and re-enables the button.
        disposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()  //处理背压  将最后一个数据扔给观察者
                .take(countDownTime)
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {  //在订阅的时候调用
                        // The button is greyed and disabled for the length of the countdown.
                        // doOnCompleted restores white text and enables it.
                        getCode.setTextColor(Color.parseColor("#999999"));
                        getCode.setEnabled(false);
                        getCode.setText("重新发送(" + countDownTime + "s)");
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() { //完成之后回调
                        getCode.setTextColor(Color.parseColor("#FFFFFF"));
                        getCode.setEnabled(true);
                        getCode.setText("重新发送");
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        getCode.setText("重新发送(" + (countDownTime - aLong - 1) + "s)");
                    }
                });
    }

    void clearCode() {
        if (codeText != null) {
            codeText.setText("");
        }
    }

    void getCodeAgain() {
        showProgressDialog();
        // The unbind flag chooses the request; both answers go to codeDataCallback, which hides
        // the progress dialog.
        if (isUnBind) {
            unbindPhoneNumber();
        } else {
            getMessageCode();
        }
    }

    void confirmCode() {

        showProgressDialog();
        //验证码
        String code = codeText.getEditableText().toString().trim();
        //手机号登陆京东验证码
        helper.checkMsgCodeForPhoneNumLogin4JD(phoneNum, code, "86", checkCodeCallback);
    }

    /**
     * Passed to the check-history dialog: cancelling steps the flow back, and success finishes
     * login.
     */
    private CheckHistoryDialog.OnDismissListener checkHistoryListener = new CheckHistoryDialog.OnDismissListener() {
        @Override
        public void onCancel() {
            parent().goBack();
        }

        @Override
        public void onSuccess() {
            finishLogin();
        }
    };

    //手机号登陆京东回调
    private OnCommonCallback checkCodeCallback = new OnCommonCallback(new PhoneLoginFailProcessor() {

        public void handle0xb4(FailResult failResult) {
            hideProgressDialog();
            // Confirming moves from this step to password login.
            showDialog(failResult.getMessage(), new OnDialogConfirmListener() {
                @Override
                public void onDialogConfirm() {
                    parent().navigateTo(AccountActivity.ROUTE_INPUT_MSG_CODE, AccountActivity.ROUTE_PASSWORD_LOGIN);
                }
            });
        }

        public void handle0x73(FailResult failResult) {
            hideProgressDialog();
            // Shown under TAG, so initViews can find it after recreation and reattach the phone
            // number and listener. Non-cancelable, so the listener decides the next step.
            CheckHistoryDialog dialog = CheckHistoryDialog.newInstance(parent().getPhoneNumber(), checkHistoryListener);
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), TAG);
        }

        public void onCommonHandler(FailResult failResult) {
            hideProgressDialog();
            JdToast.toast(failResult.getMessage());
        }

        public void accountNotExist(FailResult failResult) {
            hideProgressDialog();
            JdToast.toast(failResult.getMessage());
        }

        public void handleBetween0x7bAnd0x7e(FailResult failResult) {
            hideProgressDialog();
            JdToast.toast(failResult.getMessage());
        }

        public void handleBetween0x77And0x7a(FailResult failResult) {
            hideProgressDialog();
            JdToast.toast(failResult.getMessage());
        }

        @Override
        public void onSendMsg(final FailResult failResult) {
            hideProgressDialog();
            // The user confirms the message before the risk-control page opens;
            // onSendMsgWithoutDialog opens it directly.
            showDialog(failResult.getMessage(), new OnDialogConfirmListener() {
                @Override
                public void onDialogConfirm() {
                    // 风控：需要验证码验证
                    Navigater.gotoRiskControlPage(parent(), failResult);
                }
            });
        }

        @Override
        public void onSendMsgWithoutDialog(FailResult failResult) {
            hideProgressDialog();
            // 风控：需要验证码验证
            Navigater.gotoRiskControlPage(parent(), failResult);
        }
    }) {

        @Override
        public void onSuccess() {
            hideProgressDialog();
            finishLogin();
        }

        @Override
        public void onError(ErrorResult errorResult) {
            hideProgressDialog();
            JdToast.toast(errorResult.getErrorMsg());
        }

        @Override
        public void onFail(FailResult failResult) {
            hideProgressDialog();
            if (failResult.getReplyCode() == 0x07) { //忘记密码
                // Confirming moves to the reset-password step; the message is also toasted.
                showDialog(failResult.getMessage(), new OnDialogConfirmListener() {
                    @Override
                    public void onDialogConfirm() {
                        parent().navigateTo(AccountActivity.ROUTE_INPUT_MSG_CODE, AccountActivity.ROUTE_RESET_PASSWORD);
                    }
                });
                JdToast.toast(failResult.getMessage());
            } else {
                JdToast.toast(failResult.getMessage());
            }
        }
    };

    /**
     * Shared by resend and unbind. A success sets the countdown to the returned seconds, for
     * example 60, and starts it again.
     */
    private OnDataCallback<SuccessResult> codeDataCallback = new OnDataCallback<SuccessResult>() {
        @Override
        public void onSuccess(SuccessResult successResult) {
            hideProgressDialog();
            countDownTime = successResult.getIntVal();
            startCountDown();//获取验证码后倒计时
        }

        @Override
        public void onError(ErrorResult errorResult) {
            hideProgressDialog();
            JdToast.toast(errorResult.getErrorMsg());
        }

        @Override
        public void onFail(FailResult failResult) {
            hideProgressDialog();
            // For this reply code the countdown restarts with the current value and no toast is
            // shown.
            if (failResult.getReplyCode() == 0x1f) {
                startCountDown();
            } else {
                JdToast.toast(failResult.getMessage());
            }
        }
    };

    private void getMessageCode() {
        // The sid and token were copied from the host in initViews; "86" is the fixed country
        // code.
        helper.sendMsgCodeForPhoneNumLogin4JD(phoneNum, "86", codeSid, codeToken, codeDataCallback);
    }

    private void unbindPhoneNumber() {
        helper.unBindPhoneNum(phoneNum, "86", codeDataCallback);
    }


    /**
     * Stores the phone number under KEY_USER_PHONE_NUMBER in SharePreferenceUtil preferences, then
     * opens the login proxy. This is not the JdPersist key AccountActivity reads to choose its start
     * route. The answer may come after the user has
     * left this step, so the preferences are reached through the application.
     */
    private void finishLogin() {
        SharePreferenceUtil.getSharePreference(AppParam.application).edit().putString(SharePreferenceUtil.KEY_USER_PHONE_NUMBER, phoneNum).apply();
        gotoMainActivity();
    }

    private void gotoMainActivity() {
        // Uses getActivity(), which is null if the fragment has already detached.
        Navigater.gotoLoginProxyActivity(getActivity());
    }


    @Override
    public void onDestroyView() {
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
        // Cleared so a later check never sees the old subscription.
        disposable = null;
        super.onDestroyView();
    }
}
