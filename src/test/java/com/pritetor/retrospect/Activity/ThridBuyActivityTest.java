/*
 * Tests ThridBuyActivity for goods id 1001. The server's two sellers fill the list. Tapping a
 * seller shows a statement dialog, and its confirm button opens ContentActivity on that seller's
 * shop page, marked isOther. Tapping the don't-show-again view also opens the shop and suppresses
 * the dialog on later taps. assertShop checks the component, the page suffix and the flag.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ThridBuyActivityTest extends AppTestBase {
    @Test
    public void listsTheSellersAndTheStatementLeadsToTheShop() {
        ListView list = sellers(start());
        assertEquals("优选商城", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_name_thrid_buy)).getText().toString());
        // Taps row 0 without passing a row view; the test relies on the position alone.
        list.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("优选商城"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertShop(nextStarted(), "shop-1");
    }

    @Test
    public void dontShowAgainSkipsTheStatementFromThenOn() {
        ListView list = sellers(start());
        list.performItemClick(null, 1, 1);
        // Opens shop-2 directly and records the choice, so later taps skip the dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_noAppear).performClick();
        assertShop(nextStarted(), "shop-2");
        // Clears the record of the latest dialog, so the null check below proves that no new
        // dialog was shown.
        ShadowAlertDialog.reset();
        list.performItemClick(null, 0, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertShop(nextStarted(), "shop-1");
    }

    private static ThridBuyActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThridBuyActivity.class);
        intent.putExtra("id", "1001");
        return start(ThridBuyActivity.class, intent);
    }

    private static ListView sellers(ThridBuyActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_third_buy);
        // Sellers load asynchronously; the list counts as ready once both items are in.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        return list;
    }

    private static void assertShop(Intent intent, String page) {
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("/page/" + page));
        assertTrue(intent.getBooleanExtra("isOther", false));
    }
}
