/*
 * Loads network images through the xUtils image loader. The two static display methods bind a URL
 * to an ImageView asynchronously, each with its own placeholder. getBitmap loads a rounded
 * drawable and keeps its bitmap in the instance field through callbacks. It blocks the caller on a
 * latch until onFinished, falling back to the app icon when nothing usable arrived.
 */
package com.pritetor.retrospect.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.pritetor.retrospect.R;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.util.concurrent.CountDownLatch;

public class XBitmapUtils {
    private Bitmap bitmap;

    /**
     * 图片加载
     * @param imageView
     * @param imageUrl
     */
    public static void displayImage(ImageView imageView, String imageUrl, Context context) {
        // The same downloadfailed drawable serves as both the loading and the failure image, so a
        // failed load leaves it in place.
        ImageOptions imageOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setLoadingDrawableId(R.drawable.downloadfailed)
                .setFailureDrawableId(R.drawable.downloadfailed).build();
        x.image().bind(imageView, imageUrl, imageOptions);
    }
    /**
     * 图标加载
     * @param imageView
     * @param imageUrl
     */
    public static void displayIcon(ImageView imageView, String imageUrl, Context context) {
        // Works like displayImage but uses the app_icon mipmap as placeholder.
        ImageOptions imageOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setLoadingDrawableId(R.mipmap.app_icon)
                .setFailureDrawableId(R.mipmap.app_icon).build();
        x.image().bind(imageView, imageUrl, imageOptions);
    }
    public Bitmap getBitmap(ImageView imageView, String imageUrl, Context context) {
        // setRadius(90) asks the loader for rounded corners on the decoded image.
        ImageOptions imageOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setLoadingDrawableId(R.drawable.app_icon)
                .setFailureDrawableId(R.drawable.app_icon)
                .setRadius(90).build();
        // The bitmap field is shared by every call on this instance, and each callback overwrites
        // it. It starts from null, so a failed load gives the default icon, not an earlier picture.
        bitmap = null;
        final CountDownLatch finished = new CountDownLatch(1);
        x.image().loadDrawable(imageUrl, imageOptions, new Callback.CacheCallback<Drawable>() {

            @Override
            public boolean onCache(Drawable result) {
                // Cache and network results are both cast to BitmapDrawable; if both callbacks
                // run, the later one decides the stored bitmap.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) result;
                bitmap = bitmapDrawable.getBitmap();
                Log.d("result_bitmap", "onCache" + bitmap.getByteCount());
                return false;
            }

            @Override
            public void onSuccess(Drawable result) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) result;
                bitmap = bitmapDrawable.getBitmap();
                Log.d("result_bitmap", "onSuccess" + bitmap.getByteCount());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("result_bitmap", "onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("result_bitmap", "onCancelled");
            }

            @Override
            public void onFinished() {
                // 加载失败时使用默认图标
                if (bitmap == null || bitmap.getByteCount() == 0) {
                    Log.d("result_bitmap", "onFinished" + (bitmap == null ? 0 : bitmap.getByteCount()));
                    // A zero-byte bitmap counts as failure too, so the caller gets the decoded
                    // app_icon instead of null or an empty bitmap.
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
                }
                // Counted down only here, after the fallback, so await returns with the final
                // bitmap; errors and cancellations also end up here through onFinished.
                finished.countDown();
            }
        });
        // Waits for the load, which reports on the main thread, so call this off the main thread.
        try {
            finished.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns whatever bitmap holds, which
            // may still be null if the load had not finished.
            Thread.currentThread().interrupt();
        }
        return bitmap;
    }

}
