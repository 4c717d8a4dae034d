/*
 * Opens CircleActivity for a product and waits for the DrawCircleView it adds to the ll container.
 * Slots are touched at positions scaled from a 1080x1920 design to the stored screen size, and
 * each touch is checked by the intent it starts. Drawn text is read back from a Robolectric shadow
 * canvas. Later tests follow the started intents into BatchActivity and MaterialListActivity and
 * tap their rows.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Bean.Batch;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.View.DrawCircleView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** CircleActivity and the screens its touches open: MaterialListActivity and BatchActivity. */
public class CircleActivityTest extends AppTestBase {
    /** Slots' top-left corners at the 1080x1920 design size: yellow, gray, pink, purple, green. */
    private static final int[][] SLOT = {{221, 270}, {735, 1416}, {58, 1046}, {754, 902}, {385, 1302}};

    /**
     * Returns the first child of ll once the activity has loaded its data and added one.
     */
    private DrawCircleView circle(String goods, String name) {
        Intent intent = new Intent(app, CircleActivity.class).putExtra("material", goods)
                .putExtra("product_name", name).putExtra("isOther", false);
        ViewGroup ll = start(CircleActivity.class, intent).findViewById(R.id.ll);
        assertTrue(waitFor(() -> ll.getChildCount() > 0));
        return (DrawCircleView) ll.getChildAt(0);
    }

    /** Touches a slot on the screen size that LaunchActivity stored, as DrawCircleView scales it. */
    private Intent touch(View view, int slot) {
        // With nothing stored the defaults equal the design size, so touches fall at the design
        // coordinates unchanged.
        int width = SharedPreferencesUtils.getInt(app, "Screen", 1080);
        int height = SharedPreferencesUtils.getInt(app, "height", 1920);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (SLOT[slot][0] + 30) * width / 1080, (SLOT[slot][1] + 30) * height / 1920, 0));
        return awaitStarted();
    }

    static List<String> drawnTexts(View view) {
        // The canvas only records draw calls, so its size does not limit what is read back. Texts
        // are returned in the order the view draws them.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            out.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return out;
    }

    private static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // The array keeps the intent between polls. Once it is set the || stops further
        // nextStarted calls, so a second intent is not consumed.
        assertTrue(waitFor(() -> next[0] != null || (next[0] = nextStarted()) != null));
        return next[0];
    }

    private static void tap(ListView list, int position) {
        // Running the main looper's pending work first lets the list lay out its rows, so
        // getChildAt finds a view.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void drawsTheMaterialsAndOpensATimelineOrTheRelatedProduct() {
        DrawCircleView view = circle("1001", "全麦面包");
        // The view draws each material's name and then the product's name last.
        assertEquals(List.of("小麦粉", "鸡蛋", "生牛乳", "鸡蛋糕", "全麦面包"), drawnTexts(view));

        // Slot 1 holds the material 2002, which opens its timeline titled with the material's
        // name.
        Intent timeline = touch(view, 1);
        assertEquals(TimelineActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals("2002", timeline.getStringExtra("material"));
        assertEquals("鸡蛋", timeline.getStringExtra("title"));

        // Slot 3 holds the related product 1002, which opens its traceability screen with
        // is_record "1" and isOther false.
        Intent product = touch(view, 3);
        assertEquals(TraceabilityInformationActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1002", product.getStringExtra("material"));
        assertEquals("1", product.getStringExtra("is_record"));
        assertFalse(product.getBooleanExtra("isOther", true));
    }

    @Test
    public void materialWithBatchesOpensTheBatchListWhoseRowsOpenTimelines() {
        // Slot 0 holds a material with batches, so the touch opens the batch list instead of a
        // timeline.
        Intent batches = touch(circle("1001", "全麦面包"), 0);
        assertEquals(BatchActivity.class.getName(), batches.getComponent().getClassName());

        BatchActivity activity = start(BatchActivity.class, batches);
        ListView list = activity.findViewById(R.id.lv_batch);
        // Each row contributes two texts, the material name and its batch number.
        assertEquals(List.of("小麦粉", "批次号：20160501", "小麦粉", "批次号：20160615"),
                TraceabilityInformationActivityTest.texts(list));
        // Row 1 is the second batch, so the timeline opens for that batch's id, 2102.
        tap(list, 1);
        Intent timeline = nextStarted();
        assertEquals(TimelineActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals("2102", timeline.getStringExtra("material"));
        assertEquals("小麦粉", timeline.getStringExtra("title"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void moreThanEightOpensTheMaterialListWithTheSameRoutes() {
        SharedPreferencesUtils.saveInt(app, "Screen", 480);
        SharedPreferencesUtils.saveInt(app, "height", 800);
        DrawCircleView view = circle("1002", "鸡蛋糕");
        // With more than eight materials the view draws a "更多" entry, and slot 4 opens the full
        // list.
        assertTrue(drawnTexts(view).contains("更多"));
        Intent more = touch(view, 4);
        assertEquals(MaterialListActivity.class.getName(), more.getComponent().getClassName());

        MaterialListActivity activity = start(MaterialListActivity.class, more);
        ListView list = activity.findViewById(R.id.lv);
        shadowOf(Looper.getMainLooper()).idle();
        // Nine rows: eight materials followed by the product itself.
        assertEquals(List.of("小麦粉", "鸡蛋", "生牛乳", "白砂糖", "大豆油", "食用盐", "酵母", "黄油", "全麦面包"),
                TraceabilityInformationActivityTest.texts(list));

        tap(list, 0);
        Intent batches = awaitStarted();
        assertEquals(BatchActivity.class.getName(), batches.getComponent().getClassName());
        // The batch rows travel as parcelables under "batch", and the first belongs to material
        // 2101.
        List<Batch> rows = batches.getParcelableArrayListExtra("batch");
        assertEquals("2101", rows.get(0).getMaterial_id());

        tap(list, 2);
        Intent timeline = awaitStarted();
        assertEquals(TimelineActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals("2003", timeline.getStringExtra("material"));

        // The last row is the product, so it opens the traceability screen for 1001.
        tap(list, 8);
        Intent product = nextStarted();
        assertEquals(TraceabilityInformationActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("material"));
    }
}
