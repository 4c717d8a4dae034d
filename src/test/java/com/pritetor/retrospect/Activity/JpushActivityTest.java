/*
 * Tests the push message list against three stored pushes: their order, the unread marker, opening
 * one for a result, deleting one by long press, and deleting all with the clear button.
 * storePushes saves pushes with ids 9, 10 and 1 before each test, all marked new. Rows are read
 * through the wrapped adapter because the pull-to-refresh list adds header views. Each delete is
 * confirmed by clicking the latest alert dialog's positive button.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Bean.Jpush;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XDbUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class JpushActivityTest extends AppTestBase {
    @Before
    public void storePushes() throws Exception {
        // Saved as 9, 10, 1 while the list is expected as 10, 9, 1. That is descending numeric
        // order, since a string comparison would put 9 before 10.
        for (String id : new String[]{"9", "10", "1"}) {
            Jpush push = new Jpush();
            push.setID(id);
            push.setTITLE("标题" + id);
            push.setALERT("提示" + id);
            push.setMSG_CONTENT("内容" + id);
            push.setIsNew(true);
            XDbUtils.getDb().save(push);
        }
    }

    @Test
    public void listsNewestFirstAndATapOpensThePushAndMarksItRead() throws Exception {
        JpushActivity activity = start(JpushActivity.class);
        ListView list = list(activity);
        assertEquals("标题10", text(list, 0, R.id.tv_title_jpush));
        assertEquals("标题9", text(list, 1, R.id.tv_title_jpush));
        assertEquals("标题1", text(list, 2, R.id.tv_title_jpush));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_new_jpush).getVisibility());

        // Item positions count header views, so getHeaderViewsCount() is the position of the first
        // data row, the push with id 10.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JpushContentActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("10", opened.intent.getStringExtra("id"));
        assertEquals("标题10", opened.intent.getStringExtra("title"));
        // Opening the push has already marked it read in the database before any result comes
        // back.
        assertFalse(XDbUtils.getDb().findById(Jpush.class, "10").isNew());
        // After RESULT_OK is delivered back, the first row's new marker is expected to be
        // INVISIBLE.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.view_new_jpush).getVisibility());
    }

    @Test
    public void aLongPressDeletesOneAndClearDeletesAll() throws Exception {
        JpushActivity activity = start(JpushActivity.class);
        ListView list = list(activity);
        // Calls the long-click listener directly. The header count plus 1 is the second data row,
        // the push with id 9.
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount() + 1, 0);
        confirm();
        List<Jpush> left = XDbUtils.getDb().findAll(Jpush.class);
        assertEquals(2, left.size());
        assertTrue(left.stream().noneMatch(p -> "9".equals(p.getID())));
        // Reads the list again after the delete, where the remaining rows must be 10 and then 1.
        list = list(activity);
        assertEquals(2, wrapped(list).getCount());
        assertEquals("标题1", text(list, 1, R.id.tv_title_jpush));

        click(activity, R.id.right_text);
        confirm();
        List<Jpush> none = XDbUtils.getDb().findAll(Jpush.class);
        // Both null and an empty list count as nothing left after clearing.
        assertTrue(none == null || none.isEmpty());
        assertEquals(0, wrapped(list(activity)).getCount());
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the dialog's click handler runs before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.listview_jpush)).getRefreshableView();
    }

    private static ListAdapter wrapped(ListView list) {
        // Unwraps the header adapter so row indexes start at the first data row.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static View row(ListView list, int index) {
        return wrapped(list).getView(index, null, list);
    }

    private static String text(ListView list, int index, int id) {
        return ((TextView) row(list, index).findViewById(id)).getText().toString();
    }
}
