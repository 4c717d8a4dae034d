/*
 * Login screen offering phone/password login and WeChat login. The fields start filled from the
 * stored "username" and "password", and each check box follows whether its field is non-empty. The
 * login button validates and saves the input, then posts it. The WeChat row authorizes through
 * UMShareAPI if needed, saves the openid, fetches nickname and avatar and posts a WeChat login.
 * Either success stores the Login in MyApplication, sets the auto-login flags and finishes with
 * RESULT_OK. The register link opens RegisterActivity for a result that fills the fields, and
 * every activity result is also passed on to UMShareAPI.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.Bean.Login;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.LoginUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.NumUtils;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.cb_phone_login)
    CheckBox cbPhoneLogin;
    @Bind(R.id.et_phone_login)
    EditText etPhoneLogin;
    @Bind(R.id.cb_password_login)
    CheckBox cbPasswordLogin;
    @Bind(R.id.et_password_login)
    EditText etPasswordLogin;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_find_password_login)
    TextView tvFindPasswordLogin;
    @Bind(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @Bind(R.id.ll_weixin_login)
    LinearLayout llWeixinLogin;
    /**
     * Holds the saved value, the trimmed input or the value returned by registration; it is one of
     * the login request parameters.
     */
    private String username;
    private String password;
    /**
     * Set by the authorization callback and saved under "openid"; before the WeChat login request
     * it is read back from preferences.
     */
    private String openid;
    private String nickname;
    private String headimgurl;
    /**
     * Replaced by the parsed object on each successful login response.
     */
    private Login login = new Login();
    private MyApplication myApplication;
    private UMShareAPI umShareAPI = null;
    /**
     * Both the authorization check and the user-info request use this platform.
     */
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        title.setText("用户登录");
        umShareAPI = UMShareAPI.get(this);
        myApplication = (MyApplication) getApplication();
        /**
         * 设置文字变化监听
         */
        etPhoneLogin.addTextChangedListener(mTextWatcherPhone);
        etPasswordLogin.addTextChangedListener(mTextWatcherPassword);
        username = SharedPreferencesUtils.getString(this, "username", "");
        password = SharedPreferencesUtils.getString(this, "password", "");
        // The watchers are attached before these setText calls, so saved non-empty values tick the
        // check boxes at once and empty ones leave them unchecked.
        etPhoneLogin.setText(username);
        etPasswordLogin.setText(password);
    }

    @Override
    public void click() {
        tvRegisterLogin.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvFindPasswordLogin.setOnClickListener(this);
        llWeixinLogin.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_login:
                getInput();
                break;
            case R.id.tv_find_password_login:
                intent.setClass(this, ForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register_login:
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("isRegister", true);
                // onActivityResult matches this request code to pick up the new account's
                // credentials.
                startActivityForResult(intent, NumUtils.LOGIN_TO_REGISTER);
                break;
            case R.id.ll_weixin_login:
                // If WeChat is already authorized, OAuth is skipped; otherwise
                // umAuthListener.onComplete reaches getUserInfo after verification.
                if (umShareAPI.isAuthorize(this, platform))
                    getUserInfo();
                else
                    umShareAPI.doOauthVerify(this, platform, umAuthListener);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the register screen fills the fields, using its username
        // and password extras.
        if (requestCode == NumUtils.LOGIN_TO_REGISTER && resultCode == RESULT_OK) {
            username = data.getStringExtra("username");
            password = data.getStringExtra("password");
            etPhoneLogin.setText(username);
            etPasswordLogin.setText(password);
        }
        // Called for every request code, not just the register one.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登录
     */
    private void getInput() {
        // Trimming means input of only spaces counts as empty: "  " becomes "" and shows the
        // username-cannot-be-empty toast.
        username = AppUtils.toStringTrim_ET(etPhoneLogin);
        password = AppUtils.toStringTrim_ET(etPasswordLogin);
        if (TextUtils.isEmpty(username)) {
            AppUtils.toastText(this, "用户名不能为空");
        } else if (TextUtils.isEmpty(password)) {
            AppUtils.toastText(this, "密码不能为空");
        } else {
            // Values are saved before the request, so the typed credentials are prefilled next
            // time even if the login fails.
            SharedPreferencesUtils.saveString(this, "username", username);
            SharedPreferencesUtils.saveString(this, "password", password);
            login();
        }
    }

    /**
     * Keeps cbPhoneLogin in step with the phone field: typing "1" checks it, and deleting the last
     * character unchecks it.
     */
    TextWatcher mTextWatcherPhone = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = s.toString();
            if (!TextUtils.isEmpty(phone)) {
                cbPhoneLogin.setChecked(true);
            } else {
                cbPhoneLogin.setChecked(false);
            }
        }
    };
    /**
     * Does the same for the password field and cbPasswordLogin.
     */
    TextWatcher mTextWatcherPassword = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String passwordText = s.toString();
            if (!TextUtils.isEmpty(passwordText)) {
                cbPasswordLogin.setChecked(true);
            } else {
                cbPasswordLogin.setChecked(false);
            }
        }
    };

    //登录获取id等数据
    private void login() {
        new XHttpUtils() {
            @Override
            public void initViews(String content) {
                content = JsonUtils.getJsonParamString(content, "content");
                // The nested "content" object becomes the Login; its id is copied into
                // MyApplication alongside the object.
                login = JsonUtils.parse(content, Login.class);
                myApplication.setLogin(login);
                myApplication.setId(login.getId());
                // Phone login sets isAuto true and isWeixinAuto false, and WeChat login does the
                // reverse, so after any successful login at most one of them is true.
                SharedPreferencesUtils.saveBoolean(LoginActivity.this, "isAuto", true);
                SharedPreferencesUtils.saveBoolean(LoginActivity.this, "isWeixinAuto", false);
                // RESULT_OK tells the caller that a login succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(LoginUrl.login(username, password), this);
    }

    /**
     * 微信核对成功后调用的回调函数
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // The user-info request starts before openid is saved just below; umUserInfoListener
            // later reads openid back from preferences.
            LoginActivity.this.getUserInfo();
            if (data != null) {
                openid = data.get("openid");
                SharedPreferencesUtils.saveString(LoginActivity.this, "openid", openid);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * 请求完微信用户权限后请求用户信息
     */
    private void getUserInfo() {
        // The platform's user data arrives in umUserInfoListener.onComplete.
        umShareAPI.getPlatformInfo(this, platform, umUserInfoListener);
    }

    /**
     * 获取用户信息
     */
    private UMAuthListener umUserInfoListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Null data sends no login request, and the screen stays open.
            if (data != null) {
                nickname = data.get("nickname");
                headimgurl = data.get("headimgurl");
                // Comes from the value saved at authorization; it is "" if nothing was ever saved.
                openid = SharedPreferencesUtils.getString(LoginActivity.this, "openid", "");
                weChatLogin();
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    //微信登录的方法
    private void weChatLogin() {
        new XHttpUtils() {
            @Override
            public void initViews(String content) {
                content = JsonUtils.getJsonParamString(content, "content");
                login = JsonUtils.parse(content, Login.class);
                myApplication.setLogin(login);
                myApplication.setId(login.getId());
                SharedPreferencesUtils.saveBoolean(LoginActivity.this, "isWeixinAuto", true);
                SharedPreferencesUtils.saveBoolean(LoginActivity.this, "isAuto", false);
                //说明第一次微信登录，没用注册
                if (TextUtils.isEmpty(login.getNumber())) {
                    // RESULT_OK is set and this activity finished before RegisterActivity starts,
                    // so registration runs as a new screen and not as a result for this one;
                    // isRegister false marks the WeChat path.
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.putExtra("isRegister", false);
                    setResult(RESULT_OK);
                    finish();
                    startActivity(intent);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(LoginUrl.weChatLogin(openid, nickname, headimgurl), this);
    }

}
