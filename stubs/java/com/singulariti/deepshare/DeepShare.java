// Stand-in for the DeepShare SDK, which no registry serves: a deep-link service with no server
// here, so init and onStop do nothing and no in-app data is ever returned.
package com.singulariti.deepshare;

import android.app.Activity;

import com.singulariti.deepshare.listeners.DSInappDataListener;

public class DeepShare {

    public static void init(Activity activity, String appId, DSInappDataListener listener) {
    }

    public static void onStop() {
    }
}
