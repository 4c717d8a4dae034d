/*
 * Collects a phone number, SMS code, password and referral code, and either registers a new
 * account or binds a phone number, depending on the isRegister intent extra. Requesting a code
 * starts a 60-second countdown: the Handler reposts message 1 once a second and blocks new
 * requests until time is back at 60. On submit, getInput validates the fields and register or
 * weChatMobile posts them. On status 1 a popup shows the granted flow, and its close view ends the
 * screen. onDestroy cancels pending ticks and dismisses the popup.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.RegisterUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.et_phone_register)
    EditText etPhoneRegister;
    @Bind(R.id.et_phone_code_register)
    EditText etPhoneCodeRegister;
    @Bind(R.id.btn_phone_code_register)
    TextView btnPhoneCodeRegister;
    @Bind(R.id.et_password_register)
    EditText etPasswordRegister;
    @Bind(R.id.et_tujian_register)
    EditText etTujianRegister;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_deal_register)
    TextView tvDealRegister;
    @Bind(R.id.iv_ballom)
    ImageView ivBallom;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.ll_all)
    LinearLayout llAll;


    //popupwindow
    private PopupWindow popupWindow;
    private View view_close;
    private TextView tv_center;


    private String username;//用户名
    private String password;//密码
    private String phoneCode;//验证码
    private String tuijian;//推荐码

    /**
     * Set once in initView; true selects the registration request and smsCode, false the binding
     * request and wechatSmsCode.
     */
    private boolean isRegister;//是否是注册

    /**
     * Seconds left on the code countdown; 60 means idle. The handler lowers it once per tick and
     * resets it to 60 after reaching 0.
     */
    private int time = 60;
    /**
     * Read from the "flow" key of the response content on status 1, then shown by showPopupWindow.
     */
    private int flow;//赠送的流量

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Defaults to true when the extra is absent, so a plain start opens in registration mode.
        isRegister = getIntent().getBooleanExtra("isRegister",true);
        if(isRegister){
            setTitleBar("注册");
            btnRegister.setText("注册");
        }else{
            setTitleBar("绑定手机号");
            btnRegister.setText("绑定");
        }
    }

    @Override
    public void click() {
        btnRegister.setOnClickListener(this);
        btnPhoneCodeRegister.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only the view_close branch uses this intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_register:
                getInput();
                break;
            case R.id.btn_phone_code_register:
                username = AppUtils.toStringTrim_ET(etPhoneRegister);
                if (TextUtils.isEmpty(username)) {
                    AppUtils.toastText(this, "手机号不能为空");
                } else if (username.length() != 11) {
                    AppUtils.toastText(this, "请输入正确手机号");
                } else {
                    // A code is requested only while no countdown runs, so taps during the
                    // countdown do nothing and show no message.
                    if (time == 60)
                        getPhoneCode();
                }
                break;
            case R.id.view_close://这是关闭
                if(isRegister){
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("username", username);
                    intent.putExtra("password", password);
                    // The caller receives the phone number and password that were just submitted.
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // In bind mode the number is written onto the current login object instead of
                    // being returned as a result.
                    myApplication.getLogin().setNumber(username);
                    finish();
                }
                break;
        }
    }

    //获取验证码
    private void getPhoneCode() {
        // The countdown starts before the request is sent and runs whatever the response is,
        // because both code requests have empty callbacks.
        handler.sendEmptyMessage(1);//使得开始获取验证码之后60s后方可继续获取验证码
        if(isRegister)
            getCode();
        else
            getWechatCode();
    }

    //普通用户注册获取验证码
    private void getCode() {
        // Both callbacks are empty, so the user sees no message on success or failure.
        new XHttpUtils() {
            @Override
            public void initViews(String json) {

            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostNoCustom(RegisterUrl.smsCode(username,"0"),this);
    }

    //微信登录获取验证码
    private void getWechatCode(){
        new XHttpUtils() {
            @Override
            public void initViews(String json) {

            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostNoCustom(RegisterUrl.wechatSmsCode(username),this);
    }

    //获取输入的数据
    private void getInput() {
        username = AppUtils.toStringTrim_ET(etPhoneRegister);
        password = AppUtils.toStringTrim_ET(etPasswordRegister);
        phoneCode = AppUtils.toStringTrim_ET(etPhoneCodeRegister);
        tuijian = AppUtils.toStringTrim_ET(etTujianRegister);

        // The checks run in order and stop at the first one that fails, with one toast: phone
        // empty, phone length not 11, code empty, password empty. The referral code is optional
        // and never checked.
        if (TextUtils.isEmpty(username)) {
            AppUtils.toastText(this, "手机号不能为空");
        } else if (username.length() != 11) {
            AppUtils.toastText(this, "请输入正确手机号");
        } else if (TextUtils.isEmpty(phoneCode)) {
            AppUtils.toastText(this, "验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            AppUtils.toastText(this, "密码不能为空");
        } else {
            if(isRegister){
                register();
            }else{
                weChatMobile();
            }
        }
    }

    //注册
    private void register() {
        new XHttpUtils() {
            @Override
            public void initViews(String json) {
                int status = JsonUtils.getJsonParamInt(json, "status");
                String content = JsonUtils.getJsonParamString(json, "content");
                // Only status 1 shows the reward popup. datePost shows the message of other
                // statuses, and a network failure is shown below.
                if (status == 1) {
                    // content is itself a JSON string, so flow is parsed from it in a second step.
                    flow = JsonUtils.getJsonParamInt(content, "flow");
                    showPopupWindow();
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {
                AppUtils.toastText(RegisterActivity.this, "网络请求失败");
            }
        }.datePost(RegisterUrl.registerUrl(username, password, phoneCode, tuijian), this);
    }


    //绑定手机号
    private void weChatMobile() {
        // Handles the response the same way as register; the request sends the id held by
        // myApplication and leaves out the referral code.
        new XHttpUtils() {
            @Override
            public void initViews(String json) {
                int status = JsonUtils.getJsonParamInt(json, "status");
                String content = JsonUtils.getJsonParamString(json, "content");
                if (status == 1) {
                    flow = JsonUtils.getJsonParamInt(content, "flow");
                    showPopupWindow();
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {
                AppUtils.toastText(RegisterActivity.this, "网络请求失败");
            }
        }.datePost(RegisterUrl.weChatMobile(myApplication.getId(),username, password, phoneCode), this);
    }

    //显示赠送流量
    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_get_flow, null);
        view_close = view.findViewById(R.id.view_close);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        // The empty-string concatenation turns the int into text; passing flow alone would call
        // setText(int) and treat the number as a string resource id.
        tv_center.setText(""+flow);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // The popup is centered over the root layout and is closed when the screen is destroyed.
        popupWindow.showAtLocation(llAll, Gravity.CENTER, 0, 0);
        // The close view uses this activity as its listener; widgetClick handles that tap in its
        // view_close case.
        view_close.setOnClickListener(this);
    }


    //获取手机验证码计时器
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (time == 0) {
                    btnPhoneCodeRegister.setText("获取验证码");
                    btnPhoneCodeRegister.setTextColor(getResources().getColor(R.color.blue_369ecb));
                    btnPhoneCodeRegister.setBackgroundResource(R.drawable.et_blue_369ecb);
                    // Drops any queued tick so that no second countdown continues after the reset.
                    handler.removeMessages(1);
                    time = 60;
                } else {
                    btnPhoneCodeRegister.setTextColor(getResources().getColor(R.color.grey_cccccc));
                    btnPhoneCodeRegister.setBackgroundResource(R.drawable.et_gray_cccccc);
                    btnPhoneCodeRegister.setText("" + time);
                    time--;
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown ticks so the handler does not update views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
