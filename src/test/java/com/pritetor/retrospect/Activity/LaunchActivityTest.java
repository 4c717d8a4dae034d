/*
 * Checks the launch screen's work. It fetches pushes, stores three of them with the server's
 * creation times, sets the app's new-push flag and changes a "max" preference. After one second it
 * opens the guide on a first start, or MainActivity once MainActivity has been opened before.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Bean.Jpush;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XDbUtils;

import java.time.Duration;

import org.junit.Test;

public class LaunchActivityTest extends AppTestBase {
    @Test
    public void storesNewPushesThenOpensTheGuideOnTheFirstStart() throws Exception {
        LaunchActivity activity = start(LaunchActivity.class);
        // The test treats the "max" preference leaving its default "0" as the sign that the push
        // fetch has finished.
        assertTrue(waitFor(() -> !"0".equals(SharedPreferencesUtils.getString(activity, "max", "0"))));
        assertEquals(3, XDbUtils.getDb().findAll(Jpush.class).size());
        assertTrue(app.isHasNewJpush());
        // Advances the main looper clock one second so the delayed move to the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = nextStarted();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsEachPushsCreationTimeFromTheServer() throws Exception {
        LaunchActivity activity = start(LaunchActivity.class);
        assertTrue(waitFor(() -> !"0".equals(SharedPreferencesUtils.getString(activity, "max", "0"))));
        // The creation time is kept as the server's millisecond string, not reformatted.
        assertEquals("1464744600000", XDbUtils.getDb().findById(Jpush.class, "1").getCREATE_TIME());
    }

    @Test
    public void opensMainOnceTheAppHasBeenOpenedBefore() {
        start(MainActivity.class);
        // Drains the intents MainActivity started, so the next one read belongs to the launch
        // screen.
        while (nextStarted() != null) {
        }
        LaunchActivity activity = start(LaunchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
