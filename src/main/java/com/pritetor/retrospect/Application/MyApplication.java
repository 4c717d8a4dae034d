/*
 * Application subclass that keeps session state shared across screens in memory and starts the
 * third-party libraries once, in onCreate. That state is a city, a first-home-fragment flag, a
 * new-push flag, an id, the current Login and a RefWatcher. Other components read and write these
 * fields through the getters and setters. Nothing here saves them, so they last only as long as
 * the process and are back to null or false after a restart.
 */
package com.pritetor.retrospect.Application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.pritetor.retrospect.Bean.Login;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.socialize.PlatformConfig;

import org.xutils.x;

public class MyApplication extends Application{

    private String city;
    private boolean isFirstHomeFragment;
    private boolean hasNewJpush;
    private String id;

    //LeakCanary
    private RefWatcher mRefWatcher;

    /**
     * Null until setLogin is called, so readers have to handle the case where no Login has been
     * stored yet.
     */
    private Login login;

    public MyApplication() {
    }

    public boolean isFirstHomeFragment() {
        return isFirstHomeFragment;
    }

    public void setIsFirstHomeFragment(boolean isFirstHomeFragment) {
        this.isFirstHomeFragment = isFirstHomeFragment;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isHasNewJpush() {
        return hasNewJpush;
    }

    public void setHasNewJpush(boolean hasNewJpush) {
        this.hasNewJpush = hasNewJpush;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RefWatcher getmRefWatcher() {
        return mRefWatcher;
    }

    public void setmRefWatcher(RefWatcher mRefWatcher) {
        this.mRefWatcher = mRefWatcher;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    @Override public void onCreate() {
        super.onCreate();

        // xUtils is set up once per process with the application context, and its debug flag is
        // switched on on the next line.
        x.Ext.init(this);
        x.Ext.setDebug(true);
        // Registers app credentials for the Weixin and QQ Zone share platforms with PlatformConfig
        // before any sharing happens.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");

        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        // 初始化 JPush
        JPushInterface.init(this);
    }

}
