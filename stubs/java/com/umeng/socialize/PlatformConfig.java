// Stand-in for the Umeng social SDK, which no registry serves: the platform keys. No platform is
// reached here, so the keys are only noted in the log.
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    private static final String TAG = "UMShare";

    public static void setWeixin(String appId, String appSecret) {
        Log.d(TAG, "WEIXIN app id " + appId);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.d(TAG, "QQ app id " + appId);
    }
}
