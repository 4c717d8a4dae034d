/*
 * Tests SettingActivity: the version label, the checkbox that stops and resumes JPush, the links
 * to the version and about pages, and the log-out button. Push state and umeng.openid outlive a
 * single test, so resumePush restores both afterwards. Log-out is checked for a phone login and
 * for a WeChat login, each of which has its own auto-login flag in SharedPreferences.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;

public class SettingActivityTest extends AppTestBase {
    @After
    public void resumePush() {
        // Push stopped by a test stays stopped for the app, so it is resumed here even when an
        // assertion failed first.
        JPushInterface.resumePush(app);
        System.clearProperty("umeng.openid");
    }

    @Test
    public void showsTheVersionSwitchesPushAndOpensThePages() {
        SettingActivity activity = start(SettingActivity.class);
        assertEquals("V1.2.2", ((TextView) activity.findViewById(R.id.tv_versionName_setting)).getText().toString());
        CheckBox off = (CheckBox) activity.findViewById(R.id.cb);
        // Unchecked means push is on; clicking the box stops push.
        assertFalse(off.isChecked());
        off.performClick();
        assertTrue(JPushInterface.isPushStopped(app));
        // A newly started SettingActivity reads the stopped state and shows the box checked;
        // clicking it again resumes push.
        CheckBox shown = (CheckBox) start(SettingActivity.class).findViewById(R.id.cb);
        assertTrue(shown.isChecked());
        shown.performClick();
        assertFalse(JPushInterface.isPushStopped(app));

        click(activity, R.id.tv_update_setting);
        assertEquals(VersionActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.rl_us_setting);
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        TextView title = (TextView) start(AboutUsActivity.class, about).findViewById(R.id.title);
        assertEquals("关于我们", title.getText().toString());
    }

    @Test
    public void logOutClearsTheLoginAndItsAutoLoginFlag() {
        login(MOBILE, PASSWORD);
        SettingActivity activity = start(SettingActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_account).getVisibility());
        click(activity, R.id.btn_account);
        assertNull(app.getLogin());
        // The default of true makes this pass only if isAuto was actually stored as false.
        assertFalse(SharedPreferencesUtils.getBoolean(app, "isAuto", true));
        assertTrue(activity.isFinishing());
        // Once logged out, a new settings screen hides the button with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, start(SettingActivity.class).findViewById(R.id.btn_account).getVisibility());

        System.setProperty("umeng.openid", "wx-setting");
        click(start(LoginActivity.class), R.id.ll_weixin_login);
        assertTrue(waitFor(() -> app.getLogin() != null));
        // The default of false makes this pass only if the WeChat login actually stored
        // isWeixinAuto as true; the default of true below checks that log-out stored false.
        assertTrue(SharedPreferencesUtils.getBoolean(app, "isWeixinAuto", false));
        click(start(SettingActivity.class), R.id.btn_account);
        assertNull(app.getLogin());
        assertFalse(SharedPreferencesUtils.getBoolean(app, "isWeixinAuto", true));
    }
}
