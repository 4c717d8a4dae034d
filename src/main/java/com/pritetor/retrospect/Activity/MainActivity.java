/*
 * Hosts the app's four bottom tabs in a FragmentTabHost and runs the start-up work in initView.
 * That work builds the tabs, tries an automatic login (saved username and password first,
 * otherwise an authorized WeChat account), asks the server for a newer version, starts Baidu
 * location updates and warns if coarse location permission is missing. Tab changes go through
 * update, which recolours labels and records the selected index in postition; onKeyDown uses that
 * index for back navigation. The login result is kept in the shared application object and cleared
 * in onDestroy, which also stops the location client.
 */
package com.pritetor.retrospect.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.Login;
import com.pritetor.retrospect.Fragment.HomeFragment;
import com.pritetor.retrospect.Fragment.MineFragment;
import com.pritetor.retrospect.Fragment.RecordFragment;
import com.pritetor.retrospect.Fragment.SweepFragment;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.LoginUrl;
import com.pritetor.retrospect.Url.MainUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 整体的框架
 */
public class MainActivity extends BaseActivity implements HomeFragment.SweepCallback {
    @Bind(R.id.fragment_tabcontent_main)
    FrameLayout fragmentTabcontentMain;
    @Bind(R.id.tabhost)
    FragmentTabHost tabhost;
    /**
     * Index of the selected tab as last recorded by update; it starts at 0 because the first tab
     * is selected once the host is built.
     */
    private int postition = 0;
    /**
     * These three arrays are parallel (0 home, 1 scan record, 2 scan, 3 mine), and setUpTabView
     * and getTabItemView read them by the same index, so they must keep the same length and order.
     */
    private Class fragmentArray[] = {HomeFragment.class, RecordFragment.class, SweepFragment.class, MineFragment.class};
    private int iconArray[] = {R.drawable.buyer, R.drawable.book, R.drawable.sweep, R.drawable.mine};
    private String titleArray[] = {"首页", "扫码记录", "扫一扫", "我的"};
    private String username, password;
    private boolean isAuto, isWeixinAuto;
    private Login login;
    private String url;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareAPI umShareAPI = null;
    private String nickname, headimgurl, openid;
    private boolean isFirst;
    private LocationClient mLocClient;
    public MyLocationListenner myListener;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The stored flag defaults to true when absent and is written false at once, so only the
        // very first launch reads true.
        isFirst = SharedPreferencesUtils.getBoolean(this, "isFirst", true);
        if (isFirst) {//判断是否是第一次进入
            SharedPreferencesUtils.saveBoolean(this, "isFirst", false);//保存为不是第一次进入
        }
        umShareAPI = UMShareAPI.get(this);
        setUpTabView();
        myApplication.setIsFirstHomeFragment(true);
        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                tabhost.setCurrentTabByTag(tabId);
                update(tabhost);
            }
        });
        username = SharedPreferencesUtils.getString(this, "username", "");//没有登录就为空
        password = SharedPreferencesUtils.getString(this, "password", "");//没有密码就为空
        isAuto = SharedPreferencesUtils.getBoolean(this, "isAuto", false);//isAuto没有的话，默认是false
        isWeixinAuto = SharedPreferencesUtils.getBoolean(this, "isWeixinAuto", false);
        // Password login wins when both auto flags are set; the WeChat path also needs the Umeng
        // API to still report WeChat as authorized.
        if (isAuto && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            login();
        } else if (isWeixinAuto && umShareAPI.isAuthorize(MainActivity.this, platform)) {
            getUserInfo();
        }
        checkUpdate();
        baiDuLocation();
        // The permission is checked against the literal package name, and a denial only shows a
        // notice; location updates were already started just above.
        boolean checkGPSPermission = getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", "com.pritetor.retrospect") == PackageManager.PERMISSION_GRANTED;
        if (!checkGPSPermission) {
            showAuthorityDialog();
        }
    }


    private void baiDuLocation() {
        mLocClient = new LocationClient(this);
        myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener);//注册监听器
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//返回的定位结果就是百度经纬度
        // 60 * 1000 ms asks for a new fix once per minute, so the stored city is refreshed at that
        // rate.
        option.setScanSpan(60 * 1000);//设置发起定位请求的时间间隔为60000ms
        option.setIsNeedAddress(true);//返回得到汉字的地址
        mLocClient.setLocOption(option);
        mLocClient.start();//得到位置
    }


    //获取位置
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix overwrites the city both in the application object and in preferences under
            // "city"; a null location is ignored.
            if (bdLocation != null) {
                myApplication.setCity(bdLocation.getCity());
                SharedPreferencesUtils.saveString(MainActivity.this, "city", bdLocation.getCity());
            }
        }
    }

    /**
     * 提示开启定位权限
     */
    private void showAuthorityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("请开启定位权限");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog only informs the user; its button just dismisses it and no permission request
        // is made.
        builder.setCancelable(true);
        builder.create().show();
    }


    private void getUserInfo() {
        umShareAPI.getPlatformInfo(this, platform, umUserInfoListener);
    }


    private UMAuthListener umUserInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                nickname = map.get("nickname");
                headimgurl = map.get("headimgurl");
                // The openid comes from preferences, not from the returned profile map; only the
                // nickname and avatar URL are taken from the map.
                openid = SharedPreferencesUtils.getString(MainActivity.this, "openid", "");
                weChatLogin();
            }
        }

        // Errors and cancellation end the WeChat auto-login silently, with no message to the user.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // 失败
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // 取消
        }
    };


    private void weChatLogin() {  //微信登录接口
        new XHttpUtils() {
            @Override
            public void initViews(String result) {

                String content = JsonUtils.getJsonParamString(result, "content");
                login = JsonUtils.parse(content, Login.class);//解析出来即获取到实体中的值
                myApplication.setLogin(login);
                myApplication.setId(login.getId());//全局变量
                // An account without a number is sent to RegisterActivity with isRegister false so
                // it can finish registration on the WeChat path.
                if (TextUtils.isEmpty(login.getNumber())) {
                    Intent intent = new Intent(MainActivity.this, RegisterActivity.class);
                    intent.putExtra("isRegister", false);//微信的登录接口
                    startActivity(intent);
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(LoginUrl.weChatLogin(openid, nickname,headimgurl), this);
    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 初始化底部导航栏
     */
    private void setUpTabView() {
        tabhost.setup(this, getSupportFragmentManager(), R.id.fragment_tabcontent_main);
        tabhost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < fragmentArray.length; i++) {

            // The title doubles as the tab tag, which is what onTabChanged receives and passes to
            // setCurrentTabByTag.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(titleArray[i]).setIndicator(getTabItemView(i));
            tabhost.addTab(tabSpec, fragmentArray[i], null);
        }
    }

    /**
     * 返回底部导航栏图标
     */
    private View getTabItemView(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_bottom_nav, null);
        ImageView ivBottom = (ImageView) view.findViewById(R.id.iv_bottom);
        TextView tvBottom = (TextView) view.findViewById(R.id.tv_bottom);
        View red_point = view.findViewById(R.id.red_point);
        ivBottom.setImageResource(iconArray[i]);
        tvBottom.setText(titleArray[i]);
        // Only the mine tab, index 3, can show the red dot. It becomes visible when the
        // application flags a new push, and the flag is cleared immediately. Other tabs remove the
        // dot from the layout with GONE.
        if (i == 3) {
            if (myApplication.isHasNewJpush()) {
                red_point.setVisibility(View.VISIBLE);
                myApplication.setHasNewJpush(false);
            } else {
                red_point.setVisibility(View.INVISIBLE);
            }
        } else {
            red_point.setVisibility(View.GONE);
        }

        // Tab 0 starts highlighted because it is the selected tab when setup finishes, before
        // update has ever run.
        if (i == 0) {
            tvBottom.setTextColor(getResources().getColor(R.color.blue_369ecb));
        }
        return view;
    }

    /**
     * 更新底部导航栏的状态
     */
    private void update(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            View view = tabhost.getTabWidget().getChildAt(i);
            TextView tvBottom = (TextView) view.findViewById(R.id.tv_bottom);
            View red_point = view.findViewById(R.id.red_point);
            // For example, switching to tab 2 sets postition to 2, colours tab 2 blue and the
            // other three gray.
            if (tabhost.getCurrentTab() == i) {
                postition = i;
                tvBottom.setTextColor(getResources().getColor(R.color.blue_369ecb));

            } else {
                tvBottom.setTextColor(this.getResources().getColor(R.color.gray_bbbbbb));

            }

            // While tab 3 is selected, every indicator's red dot is set invisible, so opening that
            // tab clears a pending push marker.
            if (tabhost.getCurrentTab() == 3) {
                red_point.setVisibility(View.INVISIBLE);

            }


        }

    }

    /**
     * 两次返回退出app
     */
    private long exitTime = 0;

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (postition == 0) {
                // exitTime starts at 0, so the first back press always shows the toast. A second
                // press 1500 ms later finishes the activity, while one 2500 ms later shows the
                // toast again and restarts the 2000 ms window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    AppUtils.toastText(this, "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            } else {
                // On any other tab, back returns to home instead of leaving; the tab change
                // listener then runs update, which resets postition to 0. Every back press is
                // consumed, so default back handling never runs.
                tabhost.setCurrentTab(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void login() {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {

                // Only the content field of the response is parsed into Login; the object and its
                // id are stored in the application object for other screens.
                String content = JsonUtils.getJsonParamString(result, "content");
                login = JsonUtils.parse(content, Login.class);
                myApplication.setLogin(login);
                myApplication.setId(login.getId());
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(LoginUrl.login(username, password), this);
    }

    private void checkUpdate() {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {

                String content = JsonUtils.getJsonParamString(result, "content");
                // code is the server's latest version number, compared against this install's
                // versionCode; url is kept in the field for showDialog to open.
                int code = JsonUtils.getJsonParamInt(content, "code");
                url = JsonUtils.getJsonParamString(content, "url");
                int myCode = 0;

                String packagename = getPackageName();
                try {
                    PackageInfo packInfo = getPackageManager().getPackageInfo(packagename, 0);
                    myCode = packInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // For example, installed version 3 with server code 4 shows the dialog; an equal
                // or lower server code does nothing.
                if (myCode < code) {

                    showDialog();
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostNoCustom(MainUrl.update(), this);
    }

    private void showDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage("检测到新版本，确认更新？");
        ab.setTitle("提示");
        ab.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        // The dialog cannot be cancelled and has only a confirm button, so it closes only after
        // opening the update URL in a viewer.
        ab.setCancelable(false);
        ab.create().show();
    }

    @Override
    public void onCallback() {
        // The SweepCallback hook switches to index 2, the scan tab in the arrays above.
        tabhost.setCurrentTab(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the login shared through the application object; stopping mLocClient ends
        // the once-a-minute updates started in baiDuLocation.
        myApplication.setLogin(null);
        mLocClient.stop();
    }
}
