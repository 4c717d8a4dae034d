/*
 * Tests TimelineActivity for material 2101: the title taken from the intent, three timeline nodes,
 * and the popup of a tapped node with its code, company, address, up to three standards and a
 * picture. A standard opens its page through ACTION_VIEW, and the picture opens PhotoViewActivity.
 * A node without standards shows 无, hides the extra rows and only toasts when its PDF icon is
 * tapped. tapNode waits for the popup to show the node's name, because the details arrive after
 * the click.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class TimelineActivityTest extends AppTestBase {
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the node at this row as a person would and returns the details popup once filled. */
    private View tapNode(ListView list, int position, String node) {
        // Passes the real row view. Position 0 is the list header, so position 1 is the first
        // node.
        list.performItemClick(list.getChildAt(position), position, position);
        // The popup is shown right away, but its content is filled in later.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(waitFor(() -> node.equals(text(popup, R.id.tv_node))));
        return popup;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void listsTheNodesAndATappedNodeShowsItsDetailsStandardsAndPicture() {
        Intent intent = new Intent(app, TimelineActivity.class).putExtra("material", "2101").putExtra("title", "小麦粉");
        TimelineActivity activity = start(TimelineActivity.class, intent);
        assertEquals("小麦粉", text(activity.getWindow().getDecorView(), R.id.title));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_timeline)).getRefreshableView();
        // Counts only the data rows, by subtracting the header and footer views.
        assertTrue(waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3));
        // Lets layout run, so the row views exist before their text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> nodes = new ArrayList<>();
        // Starts at child 1, skipping the header at child 0.
        for (int i = 1; i <= 3; i++) {
            nodes.add(text(list.getChildAt(i), R.id.tv_lv) + "/" + text(list.getChildAt(i), R.id.tv_person_lv));
        }
        assertEquals(List.of("种植/王农", "收割/王农", "磨粉/刘工"), nodes);

        View popup = tapNode(list, 1, "种植");
        assertEquals("N01", text(popup, R.id.tv_nodeCode));
        assertEquals("中原农场", text(popup, R.id.tv_company));
        assertEquals("河南郑州", text(popup, R.id.tv_address));
        assertEquals("小麦粉质量标准", text(popup, R.id.tv_biaozhun));
        assertEquals("鲜蛋卫生标准", text(popup, R.id.tv_biaozhun2));
        assertEquals("生乳安全标准", text(popup, R.id.tv_biaozhun3));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.rl_biaozhun3).getVisibility());
        popup.findViewById(R.id.iv_look_pdf2).performClick();
        Intent standard = nextStarted();
        assertEquals(Intent.ACTION_VIEW, standard.getAction());
        // The second standard's PDF icon opens the page for standard 4002.
        assertTrue(standard.getDataString().endsWith("/page/standard-4002"));

        ImageView picture = popup.findViewById(R.id.iv_node);
        assertTrue(waitFor(() -> picture.getDrawable() instanceof BitmapDrawable));
        // A created-from resource id of -1 means the bitmap was downloaded rather than taken from
        // a placeholder resource.
        assertEquals(-1, shadowOf(picture.getDrawable()).getCreatedFromResId());
        picture.performClick();
        Intent photo = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("url").endsWith("/img/material.png"));

        popup.findViewById(R.id.iv_close).performClick();
        View second = tapNode(list, 2, "收割");
        assertEquals("无", text(second, R.id.tv_biaozhun));
        assertEquals(View.GONE, second.findViewById(R.id.rl_biaozhun2).getVisibility());
        second.findViewById(R.id.iv_look_pdf).performClick();
        // Null means no activity was started for the missing standard; only the toast appears.
        assertNull(nextStarted());
        assertEquals("暂无标准信息", ShadowToast.getTextOfLatestToast());
    }
}
