/*
 * Tests TraceabilityInformationActivity as the scan tab opens it: goods name, earned-flow label,
 * component comparison list, detail dialog, a popup leading to CircleActivity, share board, buy
 * and close. scan waits for the name to load, drains the looper and discards every activity
 * started during loading, so later nextStarted calls see only what the test triggers. texts
 * flattens a view tree into its TextView strings, so one assertion covers the whole list. timers
 * counts live threads named Timer- to check that the progress bars' timers end.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.View.ShareBoard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class TraceabilityInformationActivityTest extends AppTestBase {
    /** Opened as the scan tab opens it. */
    private TraceabilityInformationActivity scan(String goods) {
        Intent intent = new Intent(app, TraceabilityInformationActivity.class)
                .putExtra("material", goods).putExtra("is_record", "0").putExtra("isOther", false);
        TraceabilityInformationActivity activity = start(TraceabilityInformationActivity.class, intent);
        TextView name = activity.findViewById(R.id.tv_goosname);
        assertTrue(waitFor(() -> name.getText().length() > 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The empty body discards each activity that was queued while the screen loaded.
        while (nextStarted() != null) {
        }
        return activity;
    }

    /**
     * Walks depth-first in child order. Any TextView subclass counts as text, and a view that is
     * neither a TextView nor a group adds nothing.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void firstScanShowsComponentsAndEarnedFlowThenLeadsOn() {
        login(MOBILE, PASSWORD);
        TraceabilityInformationActivity activity = scan("1002");

        assertEquals("鸡蛋糕", ((TextView) activity.findViewById(R.id.tv_goosname)).getText().toString());
        TextView center = activity.findViewById(R.id.tv_center);
        assertEquals(View.VISIBLE, center.getVisibility());
        assertEquals("+10M", center.getText().toString());
        // The first component has three value pairs, including the national standard; the second
        // has only two.
        assertEquals(List.of("脂肪", "单位：g", "本商品", "18.0g", "同类均值", "21.5g", "国家标准", "25.0g",
                "糖", "单位：g", "本商品", "22.0g", "同类均值", "28.0g"),
                texts(activity.findViewById(R.id.listview_trace)));

        click(activity, R.id.tv_goosname);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("鸡蛋糕：八种原料，均有批次与流程记录。",
                ((TextView) dialog.findViewById(R.id.tv_detail_traceDialog)).getText().toString());
        assertEquals("开封后请尽快食用。", ((TextView) dialog.findViewById(R.id.tv_intro_traceDialog)).getText().toString());
        dialog.dismiss();

        // The popup shown after loading offers CircleActivity through tv_c1, passing the material,
        // the product name and isOther false.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_c1).performClick();
        Intent circle = nextStarted();
        assertEquals(CircleActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("1002", circle.getStringExtra("material"));
        assertEquals("鸡蛋糕", circle.getStringExtra("product_name"));
        assertFalse(circle.getBooleanExtra("isOther", true));

        click(activity, R.id.right_image);
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof ShareBoard);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        click(activity, R.id.tv_buy);
        Intent buy = nextStarted();
        assertEquals(ThridBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1002", buy.getStringExtra("id"));

        click(activity, R.id.trace_close);
        // Closing leads back by starting MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theBarsStopTheirTimersOnceFull() {
        // Counts Timer- threads before loading, so only threads started by this screen matter;
        // once the bars are full, the count must fall back to that number.
        long before = timers();
        scan("1002");
        assertTrue(waitFor(() -> timers() <= before));
    }

    private static long timers() {
        // java.util.Timer names its threads "Timer-" followed by a number, so this counts the live
        // Timer threads in the JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void anAnswerWithoutFlowShowsNoEarnedFlow() {
        login(MOBILE, PASSWORD);
        // The answer for goods 1001 has no flow, so the earned-flow label stays GONE.
        assertEquals(View.GONE, scan("1001").findViewById(R.id.tv_center).getVisibility());
    }
}
