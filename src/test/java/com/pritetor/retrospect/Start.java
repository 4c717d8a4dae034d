/*
 * One Robolectric test method built from three parts: answers() probes the configured host,
 * launch() builds one activity and lets it settle, and collect() walks the final window's views
 * depth first. Each activity started along the way replaces the one before it, so only the last
 * screen reached is printed.
 */
package com.pritetor.retrospect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's start in its host (README): the stand-in server unless one answers at
 * retrospect.urlhost, then the launcher activity as Android's launcher starts it; after the
 * splash it prints the open screen and its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        if (!answers(System.getProperty("retrospect.urlhost"))) {
            System.setProperty("retrospect.urlhost", StubServer.start(0).url());
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        Intent next;
        // Each started intent is launched in turn until a screen starts nothing.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            activity = launch(next);
        }
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Open screen: " + activity.getClass().getSimpleName() + "\nTexts:" + texts);
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Thirty rounds give 30 × 100 ms = 3 s of simulated looper time for delayed posts, and
        // about 30 × 30 ms = 0.9 s of real time for background threads to hand back results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean answers(String host) {
        try {
            // The host is taken to end with a slash, since check/getCode is appended directly. A
            // missing property gives "nullcheck/getCode", which has no protocol, so the URL fails
            // and counts as not answering; so do refused connections and non-200 replies.
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "check/getCode").openConnection();
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
