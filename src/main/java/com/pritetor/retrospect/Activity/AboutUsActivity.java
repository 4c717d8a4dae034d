/*
 * Shows the about page: BaseActivity calls initView, which sets the layout, titles the bar and
 * writes the app's name with the build's version name, and no clicks are handled here.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;
import android.widget.TextView;

import com.pritetor.retrospect.BuildConfig;
import com.pritetor.retrospect.R;

/**
 * 关于我们：应用介绍与版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_about_us);
        setTitleBar("关于我们");
        TextView tvVersionAbout = (TextView) findViewById(R.id.tv_version_about);
        // The text is the app name, a space, the letter V and the version name, with nothing
        // between the V and the version.
        tvVersionAbout.setText(getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
