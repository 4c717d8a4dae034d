/*
 * Splash screen that records the display size, refreshes the local list of push messages and then
 * moves on. initView reads the "isFirst" flag and the stored "max" id and starts a request for
 * pushes after that id. After one second it opens IndexActivity on a first launch or MainActivity
 * otherwise, then finishes. When the list response has status 1, it updates the stored "max",
 * turns each array entry into a Jpush marked new and sets the application's new-push flag. It then
 * saves to the local database each entry whose id is not already stored. onStart and onStop drive
 * DeepShare, and onResume and onPause report to JPush.
 */
package com.pritetor.retrospect.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.pritetor.retrospect.Bean.Jpush;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.JpushContentUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XDbUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.singulariti.deepshare.DeepShare;
import com.singulariti.deepshare.listeners.DSInappDataListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;

public class LaunchActivity extends BaseActivity implements DSInappDataListener {
    /**
     * Read from preferences, defaulting to true when the key has never been saved.
     */
    private boolean isFirst;
    /**
     * The last "max" value saved from a list response, or "0" when none is stored; it is the
     * parameter of the list request.
     */
    private String id;
    /**
     * Collects the pushes parsed from the response and feeds the database loop; it only grows
     * inside the request callback.
     */
    private List<Jpush> netList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_launch);
        //判断是否为第一次启动应用
        isFirst = SharedPreferencesUtils.getBoolean(this, "isFirst", true);
        // Runs before navigation, so the next screen can already read the stored width and height.
        getScreen(this);
        //获取首次进入获取到的id max
        id = SharedPreferencesUtils.getString(this, "max", "0");
        //获取推送列表
        getData();
        //进入主页面
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent();
                //判断是否为首次启动应用
                if (isFirst) {
                    intent.setClass(LaunchActivity.this, IndexActivity.class);
                } else {
                    intent.setClass(LaunchActivity.this, MainActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes this activity as the listener, so returned in-app data goes to
        // onInappDataReturned and failures go to onFailed.
        DeepShare.init(this, "YOUR_DEEPSHARE_APP_ID", this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent, so later getIntent calls see the newest launch intent.
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DeepShare.onStop();
    }

    /**
     * 获取设备的分辨率
     *
     * @param context
     */
    public static void getScreen(Activity context) {
        // Sizes are in pixels from the default display: a 1080x1920 screen stores 1080 under
        // "Screen" and 1920 under "height".
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        SharedPreferencesUtils.saveInt(context, "Screen", screenWidth);
        SharedPreferencesUtils.saveInt(context, "height", screenHeight);
    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View v) {

    }

    //获取推送信息列表
    private void getData() {
        new XHttpUtils() {
            @Override
            public void initViews(String content) {
                int status = JsonUtils.getJsonParamInt(content, "status");
                JsonUtils.getJsonParamString(content, "msg");
                if (status == 1) {
                    // Narrows content to the nested object, which holds both "max" and the message
                    // array.
                    content = JsonUtils.getJsonParamString(content, "content");
                    String max = JsonUtils.getJsonParamString(content, "max");
                    // A max of "0" never overwrites the stored value: a stored "57" stays and the
                    // next launch asks again from "57", while a reply of "60" replaces it.
                    if (!max.equals("0")) {
                        SharedPreferencesUtils.saveString(LaunchActivity.this, "max", max);
                    }
                    String contentArray = JsonUtils.getJsonParamString(content, "content");
                    List<Jpush> jpushList = new ArrayList<>();
                    // getString throws for any missing key, which ends the loop; entries parsed
                    // before the bad one stay in jpushList.
                    try {
                        JSONArray jsonArray = new JSONArray(contentArray);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Jpush jpush = new Jpush();
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            jpush.setID(jsonObject.getString("id"));
                            jpush.setALERT(jsonObject.getString("msg_alert"));
                            // Every fetched push is flagged new before it is saved.
                            jpush.setIsNew(true);
                            jpush.setTITLE(jsonObject.getString("msg_title"));
                            jpush.setCREATE_TIME(jsonObject.getString("create_time"));
                            jpush.setTime(jsonObject.getString("time"));
                            jpush.setPICTURES(jsonObject.getString("pictures"));
                            jpush.setLEVEL(jsonObject.getString("level"));
                            jpushList.add(jpush);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An empty list, whether the array had no entries or the first one failed to
                    // parse, clears the application's new-push flag.
                    if (jpushList == null || jpushList.isEmpty()) {
                        myApplication.setHasNewJpush(false);
                    } else {
                        netList.addAll(jpushList);
                        myApplication.setHasNewJpush(true);
                    }
                }
                //存入数据库
                for (int i = 0; i < netList.size(); i++) {
                    try {
                        //查找主键对应的对象
                        Jpush jpush = XDbUtils.getDb().findById(Jpush.class, netList.get(i).getID());
                        if (jpush == null) {
                            XDbUtils.getDb().save(netList.get(i));
                        }
                    } catch (DbException e) {
                        // A database error on one entry is only logged, and the loop goes on with
                        // the next entry.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostStatusNoCus(JpushContentUrl.list(id), this);
    }

    @Override
    public void onInappDataReturned(JSONObject jsonObject) {

    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so JPush sees this activity's foreground and background transitions.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

}
