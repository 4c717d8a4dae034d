/*
 * Shows the app version, reflects and toggles JPush's stopped state through a checkbox, opens the
 * version and about screens, and logs the user out. initView fills in the current state. click
 * attaches the listeners, including the checkbox listener that calls stopPush or resumePush.
 * Logout clears the login and id on myApplication, turns off one saved auto-login flag and
 * finishes.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;

public class SettingActivity extends BaseActivity {


    @Bind(R.id.tv_versionName_setting)
    TextView tvVersionNameSetting;
    @Bind(R.id.tv_update_setting)
    RelativeLayout tvUpdateSetting;
    @Bind(R.id.btn_account)
    Button btnAccount;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.rl_us_setting)
    RelativeLayout rlUsSetting;

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitleBar("设置");
        tvVersionNameSetting.setText("V"+getAppInfo());
        // A checked box means push is stopped. The change listener is attached only in click(), so
        // this setChecked calls stopPush or resumePush only if click() has already run.
        if(JPushInterface.isPushStopped(this)){
            cb.setChecked(true);
        }else{
            cb.setChecked(false);
        }
        // INVISIBLE hides the logout button when no one is logged in but keeps its space in the
        // layout.
        if(myApplication.getLogin()==null)
            btnAccount.setVisibility(View.INVISIBLE);
        else
            btnAccount.setVisibility(View.VISIBLE);
    }

    @Override
    public void click() {
        tvUpdateSetting.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        rlUsSetting.setOnClickListener(this);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    JPushInterface.stopPush(SettingActivity.this);
                }else{
                    JPushInterface.resumePush(SettingActivity.this);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_update_setting:
                intent.setClass(this,VersionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_us_setting:
                intent.setClass(this,AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_account:
                myApplication.setLogin(null);
                myApplication.setId("");
                // Only one flag is cleared per logout: isAuto if it is true, otherwise
                // isWeixinAuto. When both are true, isWeixinAuto stays true.
                if(SharedPreferencesUtils.getBoolean(this,"isAuto",false)){
                    SharedPreferencesUtils.saveBoolean(this, "isAuto", false);
                }else if(SharedPreferencesUtils.getBoolean(this,"isWeixinAuto",false)){
                    SharedPreferencesUtils.saveBoolean(this,"isWeixinAuto",false);
                }
                finish();
                break;
        }
    }

    //获取到APP的版本号
    public String getAppInfo() {
        // Stays null if getPackageInfo throws NameNotFoundException, because the exception is only
        // printed.
        String versionName = null;
        String pkName = this.getPackageName();
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(pkName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
