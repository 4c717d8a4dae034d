/*
 * Opens ContentActivity on a shop page of the stub server with isOther true and checks the title
 * and the address the WebView loaded. It then gives the WebView a two-entry history. The first
 * back key goes back within the page history, and the second, with nothing left to go back to,
 * finishes the activity.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class ContentActivityTest extends AppTestBase {
    @Test
    public void loadsTheAddressAndBackWalksItsHistoryBeforeClosing() {
        // Builds a page address on the same stub server by swapping the "index.php/" path part for
        // the shop page.
        String shop = server.url().replace("index.php/", "page/shop-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        intent.putExtra("url", shop);
        intent.putExtra("isOther", true);
        ContentActivity activity = start(ContentActivity.class, intent);
        assertEquals("第三方购买", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView web = (WebView) activity.findViewById(R.id.webview_content);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(shop, shadow.getLastLoadedUrl());

        // Two pushed entries let the WebView go back once, to the first entry.
        shadow.pushEntryToHistory(shop);
        shadow.pushEntryToHistory(shop + "#details");
        back(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(shop, web.getUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    private static void back(ContentActivity activity) {
        // Only a key-down is sent, and the assertions show the activity acts on it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
