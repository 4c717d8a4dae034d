// Stand-in for the Umeng social SDK, which no registry serves: WeChat sign-in. There is one WeChat
// account, made of the system properties umeng.openid, umeng.nickname and umeng.headimgurl; with
// umeng.openid unset (or for another platform) nothing is authorized and requests answer onCancel.
// A completed doOauthVerify is remembered in the app's preferences, as a login token would be.
// Answers are posted to the main looper, never given inside the call: LoginActivity's sign-in
// listener asks for the profile before it saves the openid that the profile listener reads.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private final SharedPreferences authorized;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        authorized = context.getApplicationContext().getSharedPreferences("umeng_auth", Context.MODE_PRIVATE);
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        String openid = openid(platform);
        return openid != null && openid.equals(authorized.getString(platform.name(), null));
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String openid = openid(platform);
        Map<String, String> data = null;
        if (openid != null) {
            authorized.edit().putString(platform.name(), openid).apply();
            data = new HashMap<>();
            data.put("openid", openid);
        }
        answer(platform, ACTION_AUTHORIZE, data, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String openid = openid(platform);
        Map<String, String> data = null;
        if (openid != null) {
            data = new HashMap<>();
            data.put("openid", openid);
            data.put("nickname", System.getProperty("umeng.nickname"));
            data.put("headimgurl", System.getProperty("umeng.headimgurl"));
        }
        answer(platform, ACTION_GET_PROFILE, data, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String openid(SHARE_MEDIA platform) {
        String openid = platform == SHARE_MEDIA.WEIXIN ? System.getProperty("umeng.openid") : null;
        return openid == null || openid.isEmpty() ? null : openid;
    }

    private void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                        final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }
}
