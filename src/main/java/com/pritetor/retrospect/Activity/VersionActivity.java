/*
 * Shows a version information screen titled 版本信息; it registers no click handlers and ignores
 * clicks.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import com.pritetor.retrospect.R;

public class VersionActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_version);
        setTitleBar("版本信息");

    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
