/*
 * A popup window that offers four share targets from an inflated layout and, on a tap, sends fixed
 * share text through the socialize library's ShareAction to the matching platform. The constructor
 * builds and configures the window and wires each TextView to this listener. Showing the window is
 * left to the caller, and a tap does not dismiss it.
 */
package com.pritetor.retrospect.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritetor.retrospect.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareBoard extends PopupWindow implements View.OnClickListener{

    private TextView           tvSms, tvQq, tvFriend, tvWexin;
    private View               view;
    private Activity           activity;
    /**
     * These are shared by all targets: text, title and link for the three link shares, while the
     * SMS share uses only the text and title.
     */
    private String             content       = "用超溯，看得清楚，吃得明白";
    private String             title         = "超溯";
    private String             targetUrl     = "http://www.rabbitpre.com/m/jqa6Z37";
    private UMImage image;

    public ShareBoard(Activity activity) {
        this.activity = activity;

        // Inflated with a null parent, so the window's size comes from the setWidth and setHeight
        // calls below.
        view = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                       .inflate(R.layout.layout_share, null);
        tvSms     = (TextView) view.findViewById(R.id.tv_sms);
        tvQq      = (TextView) view.findViewById(R.id.tv_qq);
        tvFriend  = (TextView) view.findViewById(R.id.tv_friend);
        tvWexin   = (TextView) view.findViewById(R.id.tv_wexin);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // The image is built once from a remote address and reused by every share that carries
        // media.
        image = new UMImage(activity, "http://trade.shop.example/st/img/logo.png");

        tvWexin.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
        tvQq.    setOnClickListener(this);
        tvSms.   setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // Each branch builds a new ShareAction for the activity; the WEIXIN, WEIXIN_CIRCLE and QQ
        // targets send text, title, link and image.
        switch (v.getId()){

            case R.id.tv_wexin:

                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(content)
                        .withTitle(title)
                        .withTargetUrl(targetUrl)
                        .withMedia(image)
                        .share();
                break;

            case R.id.tv_friend:

                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText(content)
                        .withTitle(title)
                        .withTargetUrl(targetUrl)
                        .withMedia(image)
                        .share();
                break;

            case R.id.tv_qq:

                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText(content)
                        .withTitle(title)
                        .withTargetUrl(targetUrl)
                        .withMedia(image)
                        .share();
                break;

            case R.id.tv_sms:

                // The SMS share appends a short link to the text and sets no target URL and no
                // image.
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SMS)
                        .withText(content + " http://t.cn/RtzajKj")
                        .withTitle(title)
                        .share();
                break;
        }
    }
}
