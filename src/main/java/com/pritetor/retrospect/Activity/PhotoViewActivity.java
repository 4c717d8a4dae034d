/*
 * Shows one image full-screen from the url extra. xUtils loads the image, using a placeholder
 * drawable while loading and on failure, and hands the result to a PhotoView the user can zoom. A
 * tap on the image, or any other call to finish, closes the page with a fade.
 */
package com.pritetor.retrospect.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看图片的大图浏览
 */
public class PhotoViewActivity extends BaseActivity {
    @Bind(R.id.iv_photo_view)
    PhotoView ivPhotoView;
    @Bind(R.id.rl_photo_view)
    RelativeLayout rlPhotoView;
    private PhotoViewAttacher mAttacher;
    private String url;
    private RelativeLayout.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        // url is read only here and is passed to the loader as given.
        url = getIntent().getStringExtra("url");
        params = (RelativeLayout.LayoutParams) ivPhotoView.getLayoutParams();
        // setIgnoreGif(false) keeps GIFs animated. The same downloadfailed drawable is used while
        // loading and on failure, so a slow image and a failed one look alike until the load ends.
        ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false).setLoadingDrawableId(R.drawable.downloadfailed).setFailureDrawableId(R.drawable.downloadfailed).build();
        x.image().loadDrawable(url, options, new Callback.CacheCallback<Drawable>() {
            @Override
            public boolean onCache(Drawable result) {
                // A cached copy is put on the view at once, before onSuccess delivers the loaded
                // result.
                ivPhotoView.setImageDrawable(result);
                return false;
            }

            @Override
            public void onSuccess(Drawable result) {
                // An animated GIF comes as its own drawable, not a bitmap, and is shown as it is.
                if (result instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) result;
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    ivPhotoView.setImageBitmap(bitmap);
                } else {
                    ivPhotoView.setImageDrawable(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

        // PhotoView zooms and pans through its own attacher (a second one would zoom from an
        // unfitted base). A single tap anywhere on the image closes the page.
        ivPhotoView.setOnViewTapListener(new viewTapListener());


    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View view) {

    }

    /**
     * 监听PhotoView的点击事件，然后结束当前Activity；
     */
    private class viewTapListener implements PhotoViewAttacher.OnViewTapListener {
        @Override
        public void onViewTap(View view, float x, float y) {
            // Closes the page with the same fade-in and fade-out pair that finish applies.
            finish();
            overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }

}
