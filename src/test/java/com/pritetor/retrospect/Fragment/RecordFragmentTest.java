/*
 * Exercises the records tab (tab index 1) of MainActivity. For a logged-in user it shows one scan
 * row and an eight-cell category grid, opening the row starts TraceabilityInformationActivity with
 * the record's extras, and confirming the long-press dialog empties the list. Without a login the
 * tab shows a prompt that starts LoginActivity for a result. Logging in and then handing back
 * RESULT_OK makes the tab load its list. Lists are polled with waitFor because they fill after the
 * tab is shown.
 */
package com.pritetor.retrospect.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetor.retrospect.Activity.LoginActivity;
import com.pritetor.retrospect.Activity.MainActivity;
import com.pritetor.retrospect.Activity.TraceabilityInformationActivity;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RecordFragmentTest extends AppTestBase {
    @Test
    public void listsTheUsersScansOpensOneAndDeletesOnLongPress() {
        login(MOBILE, PASSWORD);
        MainActivity activity = openRecords();
        ListView list = (ListView) activity.findViewById(R.id.lv_record_fragment);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        // Taking the row straight from the adapter means the checks do not depend on the ListView
        // having laid out its children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("全麦面包", text(row, R.id.tv_title_record_listview));
        assertEquals("3M", text(row, R.id.tv_flow_record_listview));
        GridView grid = (GridView) activity.findViewById(R.id.gv_record);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("肉/禽/蛋", text(grid.getAdapter().getView(0, null, grid), R.id.tv_title_book_gv));

        list.performItemClick(row, 0, 0);
        Intent open = nextStarted();
        // Opening a record from this tab sends is_record "1"; SweepFragmentTest expects "0" when
        // the same screen is opened from a scan.
        assertEquals(TraceabilityInformationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("material"));
        assertEquals("1", open.getStringExtra("is_record"));
        assertFalse(open.getBooleanExtra("isOther", true));

        // Calls the long-click listener directly and then confirms through the dialog it shows;
        // the list empties only after the positive button, and the wait covers a delete that
        // finishes later.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除扫码记录？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
    }

    @Test
    public void withoutLoginAsksForOneAndLoadsOnceLoggedIn() {
        MainActivity activity = openRecords();
        View prompt = activity.findViewById(R.id.tv_login_record);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_content_record).getVisibility());
        prompt.performClick();
        // The prompt starts LoginActivity for a result, so the request intent is kept in order to
        // answer it below.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), request.getComponent().getClassName());

        // The login comes before RESULT_OK is delivered, so the tab handles the result with a user
        // already set; the wait then sees the one stored scan.
        login(MOBILE, PASSWORD);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        ListView list = (ListView) activity.findViewById(R.id.lv_record_fragment);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        assertEquals(View.GONE, prompt.getVisibility());
    }

    /**
     * Idles after switching to tab 1 so the fragment is attached before the caller looks up its
     * views.
     */
    private static MainActivity openRecords() {
        MainActivity activity = start(MainActivity.class);
        FragmentTabHost tabhost = (FragmentTabHost) activity.findViewById(R.id.tabhost);
        tabhost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
