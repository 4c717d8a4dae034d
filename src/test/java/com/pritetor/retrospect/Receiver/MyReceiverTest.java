/*
 * Sends JPush broadcasts to the app's own receivers and checks the local database and the activity
 * that gets started. A received notification stores the push JSON as a Jpush row keyed by its ID,
 * with title, alert and a formatted time, and marks it new. An opened notification starts
 * JpushContentActivity in a new task and marks that same row read without adding a second row.
 */
package com.pritetor.retrospect.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.pritetor.retrospect.Activity.JpushContentActivity;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Bean.Jpush;
import com.pritetor.retrospect.Util.XDbUtils;

import org.junit.Test;

public class MyReceiverTest extends AppTestBase {
    /**
     * CREATE_TIME is in epoch milliseconds; the time check fixes only the year, the month and the
     * tens digit of the day, so it holds in any time zone of the test machine.
     */
    private static final String PUSH = "{\"ID\":\"7\",\"LEVEL\":\"03\",\"CREATE_TIME\":\"1466042400000\","
            + "\"ALERT\":\"某批次鸡蛋糕召回\",\"MSG_CONTENT\":\"请停止食用。\",\"PICTURES\":\"\",\"TITLE\":\"召回通知\"}";

    @Test
    public void storesAPushAndAnOpenedNotificationShowsItAsRead() throws Exception {
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        Jpush stored = XDbUtils.getDb().findById(Jpush.class, "7");
        assertEquals("召回通知", stored.getTITLE());
        assertEquals("某批次鸡蛋糕召回", stored.getALERT());
        assertTrue(stored.getTime().startsWith("2016年06月1"));
        assertTrue(stored.isNew());

        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED);
        Intent opened = nextStarted();
        assertEquals(JpushContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("id"));
        // A broadcast receiver has no activity task of its own, so its start needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(XDbUtils.getDb().findById(Jpush.class, "7").isNew());
        // Still one row: the opened broadcast carries the same ID, 7, and must update the stored
        // row rather than insert another.
        assertEquals(1, XDbUtils.getDb().findAll(Jpush.class).size());
    }

    private void broadcast(String action) {
        Intent intent = new Intent(action);
        // Restricts delivery to this app's own receivers.
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, PUSH);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "召回通知");
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so idling delivers the broadcast before the database
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
