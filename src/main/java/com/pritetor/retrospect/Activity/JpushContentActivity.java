/*
 * Shows one push message that it fetches from the server by id. initView inflates and binds the
 * layout, reads the "id" extra and starts a POST request. On success the response's "content"
 * object is parsed into jpushContent, and fillData writes the title, text, time, level label and
 * picture. Tapping the picture opens PhotoViewActivity with its URL. Both the back icon and the
 * hardware back key finish with RESULT_OK.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.JpushContent;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.JpushContentUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class JpushContentActivity extends BaseActivity {

    @Bind(R.id.tv_content_jpush_content)
    TextView tvContentJpushContent;
    @Bind(R.id.tv_time_jpush_content)
    TextView tvTimeJpushContent;
    @Bind(R.id.tv_level_jpush_content)
    TextView tvLevelJpushContent;
    @Bind(R.id.iv_jpush_content)
    ImageView ivJpushContent;
    @Bind(R.id.left_icon)
    ImageView leftIcon;
    /**
     * The message id taken from the launching intent; it is null if the extra was not supplied.
     */
    private String id;
    /**
     * Stays null until a response parses successfully, so any code that reads it has to expect
     * null.
     */
    private JpushContent jpushContent;

    @Override
    public void initView() {
        setContentView(R.layout.activity_jpush_content);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // The request starts only after ButterKnife.bind, because its callback writes into the
        // bound views.
        getData();
    }

    @Override
    public void click() {
        ivJpushContent.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_icon:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_jpush_content:
                // Before a response has arrived, or when parsing gave null, there is no picture
                // URL, so the tap is ignored.
                if (jpushContent == null) break;
                intent.setClass(this, PhotoViewActivity.class);
                intent.putExtra("url", jpushContent.getPictures());
                startActivity(intent);
                overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same exit as the left icon, so the caller gets RESULT_OK
        // whichever way the user leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getData() {
        new XHttpUtils() {
            @Override
            public void initViews(String content) {
                // Replaces the raw response with its nested "content" value; only that inner
                // object maps onto JpushContent.
                content = JsonUtils.getJsonParamString(content, "content");
                jpushContent = JsonUtils.parse(content, JpushContent.class);
                // When parsing fails, the views keep their layout defaults and the title bar is
                // not set.
                if (jpushContent != null)
                fillData();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(JpushContentUrl.content(id), this);
    }

    private void fillData() {
        setTitleBar(jpushContent.getMsg_title());
        tvContentJpushContent.setText(jpushContent.getMsg_content());
        tvTimeJpushContent.setText(jpushContent.getTime());
        // Level codes "01", "02" and "03" map to the no-harm, moderate-harm and severe-harm
        // labels, so "02" shows the moderate one. Any other code leaves the label's text
        // unchanged.
        if (jpushContent.getLevel().equals("01")){
            tvLevelJpushContent.setText("无危害");
        }else if (jpushContent.getLevel().equals("02")){
            tvLevelJpushContent.setText("中度危害");
        }else if (jpushContent.getLevel().equals("03")){
            tvLevelJpushContent.setText("重度危害");
        }
        // A null or empty picture URL hides the image with GONE, so it takes no space and its
        // click handler cannot fire.
        if (TextUtils.isEmpty(jpushContent.getPictures())) {
            ivJpushContent.setVisibility(View.GONE);
        } else {
            // The same drawable is used as the placeholder while loading and after a failed load;
            // animated GIFs are not skipped.
            ImageOptions options = new ImageOptions.Builder()
                    .setIgnoreGif(false)
                    .setLoadingDrawableId(R.drawable.jpush_contetn_iv)
                    .setFailureDrawableId(R.drawable.jpush_contetn_iv)
                    .build();
            // xUtils loads the image asynchronously and sets it into the view once it arrives.
            x.image().bind(ivJpushContent, jpushContent.getPictures(), options);
        }
    }
}
