/*
 * Opens PhotoViewActivity on an image from the test server, double-taps the photo to zoom it, then
 * single-taps to close the activity. Touch events are built by hand with explicit times. The main
 * looper is advanced in fixed steps so that the zoom animation and the tap timeouts can run.
 * scaleX reads the scale straight from the view's image matrix, which shows that the zoom reached
 * the drawn image and not only PhotoView's own scale value.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivityTest extends AppTestBase {
    @Test
    public void loadsTheAddressZoomsOnADoubleTapAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
        // Replaces the server's index.php/ path with a static image path, so the "url" extra
        // points at a real PNG.
        intent.putExtra("url", server.url().replace("index.php/", "img/product.png"));
        PhotoViewActivity activity = start(PhotoViewActivity.class, intent);
        PhotoView photo = (PhotoView) activity.findViewById(R.id.iv_photo_view);
        assertTrue(waitFor(() -> photo.getDrawable() != null));
        // Scale of the fitted image before any zoom; the zoomed matrix is expected to equal the
        // medium scale times this value.
        float fitted = scaleX(photo);

        long t = SystemClock.uptimeMillis();
        tap(photo, t);
        // The second tap comes 100 ms after the first, close enough for the gesture detector to
        // read the pair as a double tap.
        tap(photo, t + 100);
        // The zoom animates over 200 ms of wall-clock time, one step a frame.
        for (int i = 0; i < 200 && photo.getScale() < photo.getMediumScale(); i++) {
            // Each pass advances the looper 20 ms. There are at most 200 passes, and the loop
            // stops early once the scale reaches the medium scale.
            idle(20);
        }
        assertEquals(photo.getMediumScale(), photo.getScale(), 0.001f);
        assertEquals(photo.getMediumScale() * fitted, scaleX(photo), 0.01f);
        assertFalse(activity.isFinishing());

        tap(photo, SystemClock.uptimeMillis());
        // A single tap only counts once no second tap can follow, so the looper runs past that
        // wait before finishing is checked.
        idle(400);
        assertTrue(activity.isFinishing());
    }

    private static float scaleX(PhotoView photo) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values[android.graphics.Matrix.MSCALE_X];
    }

    private static void tap(View view, long time) {
        // Down and up share the same down time and the same point (100, 100); the up comes 50 ms
        // later, so each call is one short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
