/*
 * Sets a new password for a phone number checked by an SMS code, using two requests. The code
 * button asks for an SMS code for the typed phone and starts a 60-second countdown on itself. The
 * submit button checks phone, code and password, posts them, and closes the screen on success. The
 * countdown is held in the time field and in a Handler message that reposts itself. Because
 * widgetClick starts a request only while time is 60, taps during a countdown are ignored.
 */
package com.pritetor.retrospect.Activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.ForgetUrl;
import com.pritetor.retrospect.Url.RegisterUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

public class ForgetActivity extends BaseActivity {

    @Bind(R.id.et_phone_forget)
    EditText etPhoneForget;
    @Bind(R.id.et_phone_code_forget)
    EditText etPhoneCodeForget;
    @Bind(R.id.btn_phone_code_forget)
    TextView btnPhoneCodeForget;
    @Bind(R.id.et_pwd_forget)
    EditText etPwdForget;
    @Bind(R.id.btn_register)
    Button btn_register;

    private MyApplication myApplication;

    /**
     * Seconds left on the code button, where 60 means idle; the handler lowers it on each tick and
     * sets it back to 60 at 0.
     */
    private int time = 60;
    private String phone;
    private String code;
    private String pwd;

    // Counts the code button down once per second, then resets it
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // From a fresh start, the first tick shows 60 and leaves time at 59. Later
                    // ticks show 59 down to 1. The tick that finds 0 restores the button's label,
                    // colours and idle value, about a minute after the tap.
                    if (time == 0) {
                        btnPhoneCodeForget.setText("获取验证码");
                        btnPhoneCodeForget.setTextColor(getResources().getColor(R.color.blue_369ecb));
                        btnPhoneCodeForget.setBackgroundResource(R.drawable.et_blue_369ecb);
                        handler.removeMessages(1);
                        time = 60;
                    } else {
                        btnPhoneCodeForget.setTextColor(getResources().getColor(R.color.grey_cccccc));
                        btnPhoneCodeForget.setBackgroundResource(R.drawable.et_gray_cccccc);
                        btnPhoneCodeForget.setText(time + "");
                        time--;
                        // Reposting itself after one second keeps the countdown going without a
                        // timer thread; removing what = 1 messages is what stops it.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        setTitleBar("忘记密码");
        myApplication = (MyApplication) getApplication();
    }

    @Override
    public void click() {
        btn_register.setOnClickListener(this);
        btnPhoneCodeForget.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                getInput();
                break;
            case R.id.btn_phone_code_forget:
                phone = AppUtils.toStringTrim_ET(etPhoneForget);
                if (TextUtils.isEmpty(phone)) {
                    AppUtils.toastText(this, "手机号不能为空");
                } else {
                    // Only the length is checked, so any 11-character entry is accepted as a phone
                    // number.
                    if (phone.length() != 11) {
                        AppUtils.toastText(this, "请输入正确手机号");
                    } else {
                        if (time == 60) {
                            getPhoneCode();
                        }
                    }
                }
                break;
        }
    }

    private void getPhoneCode() {
        // The first tick is queued before the request is sent, so the button greys out at once
        // whatever the request's outcome.
        handler.sendEmptyMessage(1);
        getCode();
    }

    private void getCode() {
        // Posts the code request for the phone value that widgetClick stored; the countdown
        // already started is the only visible reaction.
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostNoCustom(RegisterUrl.smsCode(phone, "1"), this);
    }


    /**
     * Checks, in order, empty phone, phone length, empty code and empty password, shows a toast
     * for the first failure, and posts only when all pass.
     */
    private void getInput() {
        phone = AppUtils.toStringTrim_ET(etPhoneForget);
        code = AppUtils.toStringTrim_ET(etPhoneCodeForget);
        pwd = AppUtils.toStringTrim_ET(etPwdForget);
        if (TextUtils.isEmpty(phone)) {
            AppUtils.toastText(this, "手机号不能为空");
        } else {
            if (phone.length() != 11) {
                AppUtils.toastText(this, "请输入正确手机号");
            } else {
                if (TextUtils.isEmpty(code)) {
                    AppUtils.toastText(this, "验证码不能为空");
                } else {
                    if (TextUtils.isEmpty(pwd)) {
                        AppUtils.toastText(this, "密码不能为空");
                    } else {
                        modify();
                    }
                }
            }
        }
    }

    private void modify() {
        // A successful response closes the screen; on failure it stays open with the typed inputs
        // kept.
        new XHttpUtils() {

            @Override
            public void initViews(String result) {
                finish();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(ForgetUrl.forget(phone, pwd, code), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so the handler no longer touches the button once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
