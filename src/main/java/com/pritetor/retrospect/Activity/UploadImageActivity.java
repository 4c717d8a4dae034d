/*
 * Lets the user pick a new head image by camera or gallery, crops it to a square 150x150 bitmap,
 * writes it as icon.png and returns its absolute path under "image_path". The three buttons reach
 * widgetClick through BaseActivity's onClick, and widgetClick starts the camera or the gallery for
 * a result. onActivityResult sends either source to the crop, and the crop's result goes to
 * saveImage. The camera file and icon.png share one directory: the external cache dir, or the
 * internal cache dir when that is null.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.NumUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择头像：拍照或从相册选择，裁剪成 150x150 的小图，存为 icon.png，经 image_path 交回
 */
public class UploadImageActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_upload_image);
        setTitleBar("更换头像");
    }

    @Override
    public void click() {
        findViewById(R.id.btn_camera_upload).setOnClickListener(this);
        findViewById(R.id.btn_gallery_upload).setOnClickListener(this);
        findViewById(R.id.btn_cancel_upload).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera_upload://拍照
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full-size photo to camera.jpg instead of returning it in
                // the intent, so the camera case later reads the file back by the same path.
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCameraFile()));
                startActivityForResult(intentCamera, NumUtils.CAMERA_REQUEST_CODE);
                break;
            case R.id.btn_gallery_upload://从相册选择
                Intent intentGallery = new Intent(Intent.ACTION_PICK);
                intentGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentGallery, NumUtils.IMAGE_REQUEST_CODE);
                break;
            case R.id.btn_cancel_upload://取消
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop keeps this page open for another choice.
        if (resultCode != RESULT_OK) {
            // Any non-OK result returns here before the request code is checked.
            return;
        }
        switch (requestCode) {
            case NumUtils.IMAGE_REQUEST_CODE:
                // A gallery result without data or a Uri is ignored, and the page stays open.
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case NumUtils.CAMERA_REQUEST_CODE:
                // The result intent is not read here; the photo is found again through the fixed
                // path passed at launch.
                startPhotoZoom(Uri.fromFile(getCameraFile()));
                break;
            case NumUtils.RESULT_REQUEST_CODE:
                if (data != null) {
                    saveImage(data);
                }
                break;
        }
    }

    /**
     * The camera writes here. The name is fixed, so the file is found again even if this page
     * was made anew while the camera was open.
     */
    private File getCameraFile() {
        return new File(getImageDir(), "camera.jpg");
    }

    private File getImageDir() {
        File dir = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is the fallback for both the camera file and icon.png.
        return dir != null ? dir : getCacheDir();
    }

    /**
     * 裁剪图片
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // 宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // With return-data set, the cropped bitmap comes back as the "data" parcelable extra that
        // saveImage reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, NumUtils.RESULT_REQUEST_CODE);
    }

    /**
     * 保存裁剪之后的图片为 icon.png，并返回其路径
     */
    private void saveImage(Intent data) {
        Bundle extras = data.getExtras();
        if (extras == null) {
            return;
        }
        Bitmap photo = extras.getParcelable("data");
        if (photo == null) {
            return;
        }
        // Each save overwrites the same icon.png, so the returned path stays the same for a given
        // storage.
        File file = new File(getImageDir(), "icon.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality of 100 for this format.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the page stays open, no result is set and the camera photo is
            // kept.
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The photo is deleted only after icon.png is written. When no camera.jpg exists, as after
        // a gallery pick, delete just returns false.
        getCameraFile().delete();//拍照的原图不再需要
        Intent intent = new Intent();
        intent.putExtra("image_path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
