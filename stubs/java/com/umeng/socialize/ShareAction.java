// Stand-in for the Umeng social SDK, which no registry serves: sharing. It keeps what it is given;
// share() and open() only log what would go to which platform.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;

public class ShareAction {
    private static final String TAG = "UMShare";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /** Shares to the platform set by setPlatform. */
    public void share() {
        Log.d(TAG, "share to " + platform + ": " + content());
    }

    /** Opens the share board of the display list. */
    public void open() {
        Log.d(TAG, "share board " + Arrays.toString(displayList) + ": " + content());
    }

    private String content() {
        return "title=" + title + ", text=" + text + ", url=" + targetUrl + ", image=" + media
                + " (from " + activity.getClass().getSimpleName() + ")";
    }
}
