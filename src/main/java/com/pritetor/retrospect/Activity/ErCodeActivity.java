/*
 * Shows the logged-in user's QR code image, which XBitmapUtils loads from the address stored in
 * the login.
 */
package com.pritetor.retrospect.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.Login;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XBitmapUtils;

public class ErCodeActivity extends BaseActivity
{
    @Bind(R.id.iv_code)
    ImageView ivCode;
    private Login login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_er_code);
        ButterKnife.bind(this);
        setTitleBar("二维码");
        // A login must be present here, because the next line dereferences it without a null
        // check.
        login = myApplication.getLogin();
        XBitmapUtils.displayImage(ivCode,login.getQrcode(),this);
    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View view) {

    }
}
