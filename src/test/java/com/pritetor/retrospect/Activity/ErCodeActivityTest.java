/*
 * Logs in and downloads the image at the login's qrcode address directly. It then opens
 * ErCodeActivity and waits until its image view shows a bitmap with the same pixels.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

public class ErCodeActivityTest extends AppTestBase {
    @Test
    public void showsTheQrCodeOfTheLogin() throws Exception {
        login(MOBILE, PASSWORD);
        Bitmap expected;
        try (InputStream in = new URL(app.getLogin().getQrcode()).openStream()) {
            expected = BitmapFactory.decodeStream(in);
        }
        ErCodeActivity activity = start(ErCodeActivity.class);
        ImageView code = (ImageView) activity.findViewById(R.id.iv_code);
        // Bitmap.sameAs also compares the pixel config, so the shown bitmap is copied to
        // ARGB_8888, the config the decoded download has here.
        assertTrue(waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && expected.sameAs(((BitmapDrawable) code.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false))));
    }
}
