/*
 * Gives the banner one stretched ImageView per page and fills it by passing the page's address to
 * XBitmapUtils.displayImage.
 */
package com.pritetor.retrospect.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pritetor.retrospect.Util.XBitmapUtils;

/**
 * A banner page showing the image at an address.
 */
public class NetworkImageHolderView implements Holder<String> {
    /**
     * Kept from createView so updateUI fills that same view.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, String data) {
        XBitmapUtils.displayImage(imageView, data, context);
    }
}
