package com.pritetor.retrospect.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.R;

/**
 * Base of the app's screens: onCreate runs initView, then click; every click handed to this
 * listener goes on to widgetClick. The shared title bar's left_icon goes back unless click()
 * gives it another listener.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        initView();
        // Set before click(), so an activity that sets its own listener on left_icon keeps it.
        View leftIcon = findViewById(R.id.left_icon);
        if (leftIcon != null) {
            leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        click();
    }

    /**
     * Sets the layout and fills the views.
     */
    public abstract void initView();

    /**
     * Sets the listeners.
     */
    public abstract void click();

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Fills the title of the title bar included in the layout set by initView.
     */
    public void setTitleBar(String title) {
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
    }
}
