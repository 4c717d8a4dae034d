/*
 * Shows the nickname and avatar for a recommend_id passed in the intent, and lets a logged-in user
 * bind to it. Each onResume reloads the data and refreshes the login snapshot. The button sends a
 * user with no login to LoginActivity. After they return, onResume picks up the new login, so the
 * next tap posts the bind, which closes the screen when status is 1.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.Information;
import com.pritetor.retrospect.Bean.Login;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.InformationUrl;
import com.pritetor.retrospect.Url.SweepUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XBitmapUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.CircleImageView;

public class InformationActivity extends BaseActivity {

    @Bind(R.id.iv_information)
    CircleImageView ivInformation;
    @Bind(R.id.tv_name_information)
    TextView tvNameInformation;
    @Bind(R.id.btn_tuijian)
    Button btnTuijian;

    private String recommend_id;
    private Information information;

    private Login login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        setTitleBar("详细资料");
        // Read once when the view is set up; the info request and the bind request both reuse this
        // value.
        recommend_id = getIntent().getStringExtra("recommend_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
        // Refreshing here instead of in initView means a login completed in LoginActivity is seen
        // as soon as this screen comes back.
        login = myApplication.getLogin();
    }

    @Override
    public void click() {
        btnTuijian.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                if (login == null) {
                    Intent intent = new Intent(InformationActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    bind();
                }
                break;
        }
    }

    private void getData() {
        new XHttpUtils() {

            @Override
            public void initViews(String result) {
                // The data sits under the response's content key; fillData runs only when it
                // parses into a non-null Information.
                String content = JsonUtils.getJsonParamString(result, "content");
                information = JsonUtils.parse(content, Information.class);
                if (information != null) {
                    fillData();
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(InformationUrl.getInfo(recommend_id), this);
    }

    private void fillData() {
        tvNameInformation.setText(information.getNickname());
        XBitmapUtils.displayImage(ivInformation, information.getHead(), this);
    }

    private void bind() {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                int status = JsonUtils.getJsonParamInt(result, "status");
                JsonUtils.getJsonParamString(result, "msg");
                // Any status other than 1 leaves the screen open, so the user can tap again.
                if (status == 1) {
                    finish();
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostStatus(SweepUrl.bind(myApplication.getId(), recommend_id), this);
    }
}
