/*
 * Opens the Umeng share panel on the given activity, offering the four SHARE_MEDIA targets in
 * displaylist and sharing fixed text, a title, a target link and an image loaded from a remote
 * address.
 */
package com.pritetor.retrospect.Util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtils {
    /**
     * 调用第三方分享
     */
    public static void Share(Activity activity){
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.SMS,
        };
        UMImage image = new UMImage(activity, "http://www.umeng.com/images/pic/social/integrated_3.png");
        // Nothing is sent until the user picks one of the targets in the panel that open() shows.
        new ShareAction(activity).setDisplayList( displaylist)
                .withText("123")
                .withTitle("ssss")
                .withTargetUrl("https://www.baidu.com/")
                .withMedia(image)
                .open();
    }
}
