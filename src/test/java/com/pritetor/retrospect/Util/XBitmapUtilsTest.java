/*
 * Loads a PNG from the test server through XBitmapUtils on a thread of its own and checks that the
 * decoded bitmap is 320 pixels wide.
 */
package com.pritetor.retrospect.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.pritetor.retrospect.AppTestBase;

import java.util.concurrent.FutureTask;

import org.junit.Test;

public class XBitmapUtilsTest extends AppTestBase {
    @Test
    public void getBitmapReturnsTheLoadedPicture() throws Exception {
        // The image URL is made by replacing index.php/ in the server URL with the image path, and
        // the FutureTask lets waitFor poll isDone from the test thread.
        FutureTask<Bitmap> load = new FutureTask<>(
                () -> new XBitmapUtils().getBitmap(null, server.url().replace("index.php/", "img/banner_blue.png"), app));
        new Thread(load).start();
        assertTrue(waitFor(load::isDone));
        assertEquals(320, load.get().getWidth());
    }
}
