/*
 * Opens BarChartActivity for product 1001 and waits for the product name to load. It then checks
 * the four labelled bar rows: the first three each hold one BarView, and the fourth has an empty
 * label and no child. Finally it clicks the first entry of the popup the activity shows and checks
 * that CircleActivity starts with the product's id and name.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.View.BarView;

import java.util.List;

import org.junit.Test;

public class BarChartActivityTest extends AppTestBase {
    @Test
    public void showsTheProductsRowsAndItsCircleLinkOpensTheCircle() {
        Intent intent = new Intent(app, BarChartActivity.class).putExtra("id", "1001").putExtra("is_record", "1");
        BarChartActivity activity = start(BarChartActivity.class, intent);
        TextView name = activity.findViewById(R.id.tv_goosname);
        // The name arrives after a network reply, so the test polls until the text is filled
        // before comparing.
        assertTrue(waitFor(() -> name.getText().length() > 0));
        assertEquals("全麦面包", name.getText().toString());

        int[] names = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
        int[] bars = {R.id.lll_1, R.id.lll_2, R.id.lll_3, R.id.lll_4};
        List<String> expected = List.of("蛋白质", "膳食纤维", "钠", "");
        for (int i = 0; i < names.length; i++) {
            assertEquals(expected.get(i), ((TextView) activity.findViewById(names[i])).getText().toString());
            ViewGroup row = activity.findViewById(bars[i]);
            // i < 3 expects exactly one child, and the last row expects none, which is why the
            // instanceof check is skipped at i == 3.
            assertEquals(i < 3 ? 1 : 0, row.getChildCount());
            assertTrue(i == 3 || row.getChildAt(0) instanceof BarView);
        }

        // The popup is reached through the application's shadow, which holds the latest popup
        // shown, not through the activity's views.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_c1).performClick();
        Intent circle = nextStarted();
        assertEquals(CircleActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("1001", circle.getStringExtra("material"));
        assertEquals("全麦面包", circle.getStringExtra("product_name"));
    }
}
