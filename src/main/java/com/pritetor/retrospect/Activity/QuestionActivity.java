/*
 * Sends user feedback. The 完成 text in the title bar checks that both the question and a contact
 * are filled in, then posts them with the user's id and closes the page once the server answers.
 */
package com.pritetor.retrospect.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.QuestionUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

/**
 * 问题反馈页面
 */
public class QuestionActivity extends BaseActivity {
    private String question;
    @Bind(R.id.et_contact_question)
    EditText etContactQuestion;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.right_text)
    TextView rightText;
    private String contact;

    @Override
    public void initView() {
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        rightText.setText("完成");
        rightText.setVisibility(View.VISIBLE);
        setTitleBar("问题反馈");
    }

    @Override
    public void click() {
        rightText.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                getInput();
                //上传信息
                break;
            default:
                break;
        }
    }

    private void getInput() {
        question = AppUtils.toStringTrim_ET(etQuestion);
        contact = AppUtils.toStringTrim_ET(etContactQuestion);
        // The question is checked before the contact, so with both empty only the question prompt
        // shows. Any non-empty trimmed text passes.
        if (TextUtils.isEmpty(question)) {
            AppUtils.toastText(QuestionActivity.this, "请输入问题");
        } else if (TextUtils.isEmpty(contact)) {
            AppUtils.toastText(QuestionActivity.this, "请输入联系方式");
        } else {
            upLoad();
        }

    }

    private void upLoad() {
        new XHttpUtils() {
            @Override
            public void initViews(final String result) {
                finish();
            }


            @Override
            public void failureInitViews(final Throwable ex) {
            }
        }.datePost(QuestionUrl.question(myApplication.getId(), question, contact), this);
    }
}
