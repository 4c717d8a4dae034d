/*
 * Opens a single push by id and checks its title, content, time and harm-level text, and that
 * tapping its picture opens PhotoViewActivity with the image URL. Ids 1, 2 and 3 give the three
 * level words, and push 1 has no picture, so its image view is hidden. An unknown id shows a
 * not-found toast, and a tap on the picture then starts nothing. The open helper waits until the
 * level text is filled, which shows the asynchronous load is done.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JpushContentActivityTest extends AppTestBase {
    @Test
    public void showsThePushAndItsPictureOpensLarge() {
        JpushContentActivity activity = open("2");
        assertEquals("批次提示", text(activity, R.id.title));
        assertEquals("该批次检测中发现一项指标偏高，已处理。", text(activity, R.id.tv_content_jpush_content));
        assertEquals("2016-06-06 18:30", text(activity, R.id.tv_time_jpush_content));
        assertEquals("中度危害", text(activity, R.id.tv_level_jpush_content));

        click(activity, R.id.iv_jpush_content);
        Intent photo = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // Only the end of the URL is compared, leaving the host part out of the check.
        assertTrue(photo.getStringExtra("url").endsWith("/img/banner_green.png"));

        click(activity, R.id.left_icon);
        // The back icon sets RESULT_OK, the same result the push list test feeds back to refresh
        // its unread markers.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelWordsAndNoPictureHidesTheImage() {
        JpushContentActivity low = open("1");
        assertEquals("无危害", text(low, R.id.tv_level_jpush_content));
        assertEquals(View.GONE, low.findViewById(R.id.iv_jpush_content).getVisibility());
        assertEquals("重度危害", text(open("3"), R.id.tv_level_jpush_content));
    }

    @Test
    public void aTapOnThePictureOfAPushThatDidNotLoadOpensNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JpushContentActivity.class);
        JpushContentActivity activity = start(JpushContentActivity.class, intent.putExtra("id", "99"));
        // Waiting for the not-found toast ensures the load has failed before the tap, so no
        // activity should start.
        assertTrue(waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast())));
        click(activity, R.id.iv_jpush_content);
        assertNull(nextStarted());
    }

    private static JpushContentActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JpushContentActivity.class);
        intent.putExtra("id", id);
        JpushContentActivity activity = start(JpushContentActivity.class, intent);
        // An empty level text means the push has not loaded yet.
        assertTrue(waitFor(() -> !text(activity, R.id.tv_level_jpush_content).isEmpty()));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
