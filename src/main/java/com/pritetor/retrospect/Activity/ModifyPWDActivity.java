/*
 * Lets a logged-in user change the password. initView loads the layout and binds the views, and
 * click makes this activity the submit button's listener. widgetClick sends those taps to
 * getInput, which validates the three fields before modify posts them along with the user id held
 * in the application object. A successful response closes the screen.
 */
package com.pritetor.retrospect.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.ModifyPwdUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

/**
 * 修改密码
 */
public class ModifyPWDActivity extends BaseActivity {


    @Bind(R.id.et_old_modify)
    EditText etOldModify;
    @Bind(R.id.et_new_modify)
    EditText etNewModify;
    @Bind(R.id.et_second_modify)
    EditText etSecondModify;
    @Bind(R.id.btn_register)
    Button btnRegister;
    private String oldPwd, newPwd, secondPwd;
    private MyApplication myApplication;

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        setTitleBar("修改密码");
        myApplication = (MyApplication) getApplication();
    }

    @Override
    public void click() {
        // The activity itself serves as the listener, so button taps are dispatched by id in
        // widgetClick.
        btnRegister.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                getInput();
                break;
        }
    }

    private void getInput() {
        oldPwd = AppUtils.toStringTrim_ET(etOldModify);
        newPwd = AppUtils.toStringTrim_ET(etNewModify);
        secondPwd = AppUtils.toStringTrim_ET(etSecondModify);
        // Checks run in order and stop at the first failure, so only one toast appears; an empty
        // old password is reported even if the two new entries also differ.
        if (TextUtils.isEmpty(oldPwd)) {
            AppUtils.toastText(this, "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            AppUtils.toastText(this, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(secondPwd)) {
            AppUtils.toastText(this, "请再次输入新密码");
            return;
        }
        if (!secondPwd.equals(newPwd)) {
            AppUtils.toastText(this, "两次输入密码不一致");
            return;
        }
        modify();
    }

    private void modify() {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                finish();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(ModifyPwdUrl.modify(myApplication.getId(), oldPwd, newPwd), this);
    }
}
