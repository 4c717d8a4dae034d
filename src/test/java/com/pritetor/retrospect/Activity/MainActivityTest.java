/*
 * Tests MainActivity's four tabs and their titles. The city comes from a system property and is
 * shown on the home page. An update prompt opens a download page when confirmed. The screen logs
 * in again automatically with a saved password or with WeChat, marks the Mine tab while pushes are
 * unread, and handles the back key. The city and WeChat properties are cleared after each test.
 * The back helper sends a key-down and idles the looper so posted work runs.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    /**
     * The expected tab titles in tab order: home, scan records, scan, and mine.
     */
    private static final String[] TITLES = {"首页", "扫码记录", "扫一扫", "我的"};

    @After
    public void clearProperties() {
        System.clearProperty("baidu.city");
        System.clearProperty("umeng.openid");
        System.clearProperty("umeng.nickname");
    }

    @Test
    public void showsFourTabsTheCityAndAsksToUpdate() {
        System.setProperty("baidu.city", "杭州市");
        MainActivity activity = start(MainActivity.class);
        TabWidget tabs = tabs(activity).getTabWidget();
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(TITLES[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_bottom)).getText());
        }
        assertEquals("杭州市", app.getCity());
        // The home page's city text is checked only after the looper clock moves one second on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tv_location_home)).getText().toString());

        // The update dialog appears after an asynchronous check, so the wait requires both that a
        // dialog exists and that it carries this message.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "检测到新版本，确认更新？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming hands the download page to a viewer through ACTION_VIEW.
        assertTrue(download.getData().toString().endsWith("page/download"));
    }

    @Test
    public void logsInAgainWithTheSavedPassword() {
        login(MOBILE, PASSWORD);
        // The login object is dropped while the saved credentials stay, so MainActivity has to log
        // in again by itself.
        app.setLogin(null);
        start(MainActivity.class);
        assertTrue(waitFor(() -> app.getLogin() != null));
        assertEquals("1", app.getId());
        assertEquals("张三", app.getLogin().getNickname());
    }

    @Test
    public void logsInAgainWithWeChat() {
        System.setProperty("umeng.openid", "wx-openid-9");
        System.setProperty("umeng.nickname", "微信用户");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_weixin_login);
        assertTrue(waitFor(() -> app.getLogin() != null));
        // Keeps the id from the first WeChat login to check that the re-login reaches the same
        // account.
        String id = app.getId();
        app.setLogin(null);
        // Discards the intents started so far, so nextStarted below returns the one MainActivity
        // starts.
        while (nextStarted() != null) {
        }

        start(MainActivity.class);
        assertTrue(waitFor(() -> app.getLogin() != null));
        assertEquals(id, app.getId());
        assertEquals("微信用户", app.getLogin().getNickname());
        // The identity still has no number, so the re-login again leads to the bind screen.
        Intent bind = nextStarted();
        assertEquals(RegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertFalse(bind.getBooleanExtra("isRegister", true));
    }

    @Test
    public void marksTheMineTabWhileNewPushesAreUnread() {
        // Starting the launch screen fetches the pushes that set the new-push flag.
        start(LaunchActivity.class);
        assertTrue(waitFor(() -> app.isHasNewJpush()));
        MainActivity activity = start(MainActivity.class);
        FragmentTabHost tabhost = tabs(activity);
        View minePoint = tabhost.getTabWidget().getChildAt(3).findViewById(R.id.red_point);
        assertEquals(View.VISIBLE, minePoint.getVisibility());
        // Only the Mine tab, at index 3, shows the dot; the home tab's dot stays GONE.
        assertEquals(View.GONE, tabhost.getTabWidget().getChildAt(0).findViewById(R.id.red_point).getVisibility());
        tabhost.setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the Mine tab hides the dot and clears the app's flag.
        assertEquals(View.INVISIBLE, minePoint.getVisibility());
        assertFalse(app.isHasNewJpush());
    }

    @Test
    public void backGoesHomeThenLeavesWhenPressedTwice() {
        MainActivity activity = start(MainActivity.class);
        FragmentTabHost tabhost = tabs(activity);
        tabhost.setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        // From another tab, the first back press only returns to the home tab.
        back(activity);
        assertEquals(0, tabhost.getCurrentTab());
        assertFalse(activity.isFinishing());

        // On the home tab, one back press just shows the exit toast, and a second one finishes the
        // activity.
        back(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void volumeKeysKeepTheirDefaultHandling() {
        MainActivity activity = start(MainActivity.class);
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // Returning false leaves volume keys to the default key handling.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
    }

    private static void back(MainActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentTabHost tabs(MainActivity activity) {
        return (FragmentTabHost) activity.findViewById(R.id.tabhost);
    }
}
