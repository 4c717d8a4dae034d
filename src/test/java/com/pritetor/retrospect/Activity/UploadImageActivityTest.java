/*
 * Tests the two ways UploadImageActivity gets a cropped picture. From the gallery: ACTION_PICK,
 * then a CROP intent on the picked uri with outputX 150. From the camera: ACTION_IMAGE_CAPTURE
 * with an EXTRA_OUTPUT file, into which the test writes a JPEG, then a crop of that uri. The crop
 * result carries a bitmap under "data"; the activity saves it and returns image_path ending in
 * icon.png. Results are fed back with ShadowActivity.receiveResult, and MediaScanner is registered
 * under the media authority for the camera path.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class UploadImageActivityTest extends AppTestBase {
    @Test
    public void cropsAGalleryPictureAndReturnsItsPath() {
        UploadImageActivity activity = start(UploadImageActivity.class);
        click(activity, R.id.btn_gallery_upload);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Any content uri will do here; the test only checks that it is passed on to the crop.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        // The crop asks for a width of 150 px, and cropped() returns a 150 × 150 bitmap to match.
        assertEquals(150, crop.intent.getIntExtra("outputX", 0));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped(Color.RED));

        Bitmap saved = BitmapFactory.decodeFile(savedPath(activity));
        assertEquals(150, saved.getWidth());
        // The centre pixel (75, 75) shows that the saved file holds the returned bitmap.
        assertEquals(Color.RED, saved.getPixel(75, 75));
    }

    @Test
    public void cropsTheCameraPhotoAndDropsTheOriginal() throws Exception {
        // Registers MediaScanner under MediaStore.AUTHORITY before the camera path runs.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        UploadImageActivity activity = start(UploadImageActivity.class);
        click(activity, R.id.btn_camera_upload);
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(output.getPath());
        // Writes a 640 × 480 JPEG, so a real image exists at the output path when the camera
        // result arrives.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera returns no data intent; the photo is only at EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(output, crop.intent.getData());
        // A cancelled crop leaves the activity open; the same request is then answered again with
        // RESULT_OK.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped(Color.BLUE));

        assertEquals(Color.BLUE, BitmapFactory.decodeFile(savedPath(activity)).getPixel(0, 0));
        // The camera's original file is deleted once the cropped copy is saved.
        assertFalse(photo.exists());
    }

    /** The device's media provider, asked by Intent to scan the camera's output file: keeps its address. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * The remaining provider operations do nothing. onCreate returns true so that the provider
         * counts as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static Intent cropped(int color) {
        // A 150 × 150 bitmap filled with one colour and returned under "data", as an inline crop
        // result.
        Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new Intent().putExtra("data", bitmap);
    }

    private static String savedPath(Activity activity) {
        // Requires that the activity finished with RESULT_OK, then returns its image_path, which
        // must end in icon.png.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("image_path");
        assertTrue(path.endsWith("icon.png"));
        return path;
    }
}
