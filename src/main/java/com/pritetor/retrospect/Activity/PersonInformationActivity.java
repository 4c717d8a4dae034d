/*
 * Lets the user fill in and upload a profile. initView copies the logged-in user's head image,
 * nickname, email, ID card and phone into the form. The 完成 text runs the checks and then the
 * upload. Tapping the avatar opens an image page, and the path it returns is uploaded and shown;
 * if that path is a generated icon.png, the file is deleted afterwards. After a profile upload
 * succeeds, the Login object taken from MyApplication is updated. On the user's first such upload,
 * a popup shows the flow they earned.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.Bean.Login;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.PersonInformationUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.NumUtils;
import com.pritetor.retrospect.Util.XBitmapUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.CircleImageView;
import com.pritetor.retrospect.View.IDCard;

import java.io.File;
import java.text.ParseException;

public class PersonInformationActivity extends BaseActivity {
    @Bind(R.id.iv_infor)
    CircleImageView ivInfor;
    @Bind(R.id.et_username_information)
    EditText etUsernameInformation;
    @Bind(R.id.et_phone_information)
    EditText etPhoneInformation;
    @Bind(R.id.et_email_information)
    EditText etEmailInformation;
    @Bind(R.id.et_idcard_information)
    EditText etIdcardInformation;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.rl_ercode_information)
    RelativeLayout rlErcodeInformation;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    private MyApplication myApplication;
    /**
     * Path returned by UploadImageActivity. It is set in onActivityResult before upLoadImage reads
     * it.
     */
    private String image_path;
    /**
     * username, idcard, phone and email hold the trimmed form values from getInput. upLoadInfor
     * reads them both for its request and in its success callback.
     */
    private String username;
    private String idcard;
    private String phone;
    private String email;
    /**
     * Taken from MyApplication in initView. If it is null, the form stays as laid out and the
     * success callbacks skip their updates.
     */
    private Login login;
    private PopupWindow popupWindow;
    private View view_close;//关闭按钮
    /**
     * Flow granted by the server in the last profile upload. It is shown in the popup and added to
     * the login's total.
     */
    private int flow;
    private TextView tv_center;//显示获得的流量


    @Override
    public void initView() {
        setContentView(R.layout.activity_person_information);
        ButterKnife.bind(this);
        setTitleBar("个人信息完善");
        myApplication = (MyApplication) getApplication();
        login = myApplication.getLogin();
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("完成");
        fillData();
    }

    private void fillData() {
        if (login!=null){
            if (!TextUtils.isEmpty(login.getHead())) {
                XBitmapUtils.displayImage(ivInfor, login.getHead(), this);
            }
            etUsernameInformation.setText(login.getNickname());
            etEmailInformation.setText(login.getEmail());
            etIdcardInformation.setText(login.getIdcard());
            etPhoneInformation.setText(login.getNumber());
        }
    }

    @Override
    public void click() {
        ivInfor.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rlErcodeInformation.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.right_text:
                //上传信息
                getInput();
                break;
            case R.id.iv_infor:
                intent.setClass(PersonInformationActivity.this, UploadImageActivity.class);
                // The request code must match the check in onActivityResult.
                startActivityForResult(intent, NumUtils.INFORMATION_TO_IMAGE);
                break;
            case R.id.rl_ercode_information:
                intent.setClass(PersonInformationActivity.this, ErCodeActivity.class);
                startActivity(intent);
                break;
            // showPopupWindow wires the popup's close button to this same handler. Tapping it
            // closes the whole page, and onDestroy then dismisses the popup.
            case R.id.view_close://关闭获取流量的弹框
                finish();
                break;

        }
    }

    private void getInput() {
        username = AppUtils.toStringTrim_ET(etUsernameInformation);
        idcard = AppUtils.toStringTrim_ET(etIdcardInformation);
        phone = AppUtils.toStringTrim_ET(etPhoneInformation);
        email = AppUtils.toStringTrim_ET(etEmailInformation);
        // The checks run in a fixed order and stop at the first empty field, so only one toast
        // appears. For example, an empty nickname and an empty phone show only the nickname
        // message.
        if (TextUtils.isEmpty(username)) {
            AppUtils.toastText(this, "昵称不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            AppUtils.toastText(this, "手机号不能为空");
        } else if (TextUtils.isEmpty(email)) {
            AppUtils.toastText(this, "邮箱不能为空");
        } else if (TextUtils.isEmpty(idcard)) {
            AppUtils.toastText(this, "身份证号不能为空");
        } else {
            // IDCardValidate returns "" for a valid number; any other text is shown as the error.
            // If parsing throws, idCardError stays null, which is not "", so the upload is also blocked.
            String idCardError = null;
            try {
                idCardError = IDCard.IDCardValidate(idcard);//校验身份证号
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!"".equals(idCardError)) {
                AppUtils.toastText(this, idCardError);
            } else {
                upLoadInfor();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when the image page returned RESULT_OK, so cancelling leaves the
        // avatar unchanged.
        if (requestCode == NumUtils.INFORMATION_TO_IMAGE && resultCode == RESULT_OK) {
            image_path = data.getStringExtra("image_path");
            upLoadImage();
        }
    }

    private void upLoadImage() {
        new XHttpUtils() {
            @Override
            public void initViews(final String result) {
                // The local file is shown straight away. The server's content string becomes the
                // new head value on login, if there is one.
                ivInfor.setImageBitmap(BitmapFactory.decodeFile(image_path));
                String content = JsonUtils.getJsonParamString(result, "content");
                if (login != null) {
                    login.setHead(content);
                }
                // Only a file whose path ends in icon.png is removed, so a picked photo at any
                // other path is kept.
                deletePng(image_path, "icon.png");//上传到服务器后，删除本地生成的png小图
            }


            @Override
            public void failureInitViews(final Throwable ex) {
                deletePng(image_path, "icon.png");//如果上传失败也删除本地生成的png小图
            }
        }.datePost(PersonInformationUrl.upLoadImage(myApplication.getId(), image_path), this);
    }

    private void deletePng(String path, String end) {
        // Both the null check and the suffix check guard the delete. For example, a path ending in
        // /icon.png with end "icon.png" is deleted, while one ending in /photo.jpg is left alone.
        if (path != null && path.endsWith(end)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void upLoadInfor() {
        new XHttpUtils() {
            @Override
            public void initViews(final String result) {
                String content = JsonUtils.getJsonParamString(result, "content");
                // flow is read from the object nested under content in the reply, not from the top
                // level.
                flow = JsonUtils.getJsonParamInt(content, "flow");
                // With no login there is no local profile to update; the page closes.
                if (login == null) {
                    finish();
                    return;
                }
                // An is_getflow of 0 marks a user who has not yet been rewarded. Setting it to 1
                // makes the popup and the bonus happen only once. For example, flow 20 on a login
                // holding 100 leaves 120. Any later upload just closes the page.
                if (login.getIs_getflow() == 0) {
                    showPopupWindow();
                    login.setIs_getflow(1);
                    login.setFlow(login.getFlow() + flow);
                } else {
                    finish();
                }
                // These setters run in both branches, so the login gets the new values even after
                // finish has been called.
                login.setNickname(username);
                login.setEmail(email);
                login.setIdcard(idcard);
            }


            @Override
            public void failureInitViews(final Throwable ex) {
            }
        }.datePost(PersonInformationUrl.upLoadInfor(myApplication.getId(), username, idcard, email), this);
    }


    /**
     * 显示获得流量
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_get_flow, null);
        view_close = view.findViewById(R.id.view_close);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        tv_center.setText(flow + "");
        // WRAP_CONTENT sizes the popup to its layout. It is shown centred over llAll's window with
        // no offset.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(llAll, Gravity.CENTER, 0, 0);
        // The close button is routed through widgetClick's view_close case.
        view_close.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here so that a popup still showing does not outlive the
        // activity's window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
