/*
 * Tests the login screen. Empty fields are reported one at a time, username first. A good login
 * sets the app's login and id, returns RESULT_OK, and refills both fields next time. The screen
 * links to ForgetActivity and to RegisterActivity in register mode. A wrong password keeps the
 * screen open with the server's message. A WeChat login with no phone number opens
 * RegisterActivity in bind mode. The WeChat identity comes from system properties that are cleared
 * after each test.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    /**
     * System properties are global to the JVM, so leaving these set would carry this WeChat
     * identity into later tests.
     */
    @After
    public void clearWeChat() {
        System.clearProperty("umeng.openid");
        System.clearProperty("umeng.nickname");
        System.clearProperty("umeng.headimgurl");
    }

    @Test
    public void asksForEmptyFieldsThenLogsInAndKeepsTheAccountForNextTime() {
        LoginActivity activity = start(LoginActivity.class);
        // The username is checked before the password, so an empty form reports the username
        // first.
        click(activity, R.id.btn_login);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone_login, MOBILE);
        click(activity, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password_login, PASSWORD);
        click(activity, R.id.btn_login);

        assertTrue(waitFor(() -> app.getLogin() != null));
        assertEquals("张三", app.getLogin().getNickname());
        assertEquals("1", app.getId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // A fresh login screen starts with the saved number and password already filled in.
        LoginActivity again = start(LoginActivity.class);
        assertEquals(MOBILE, text(again, R.id.et_phone_login));
        assertEquals(PASSWORD, text(again, R.id.et_password_login));
    }

    @Test
    public void opensForgetAndRegister() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity, R.id.tv_find_password_login);
        assertEquals(ForgetActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.tv_register_login);
        // Register is started for a result, unlike Forget, so it is read from the for-result
        // queue.
        Intent register = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // True here means a new account; the WeChat case below expects false, the bind mode.
        assertTrue(register.getBooleanExtra("isRegister", false));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_phone_login, MOBILE);
        type(activity, R.id.et_password_login, "654321");
        click(activity, R.id.btn_login);
        // The toast arrives only after the server replies, so it is polled rather than read once.
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(app.getLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatLoginWithoutANumberOpensTheBindScreen() {
        System.setProperty("umeng.openid", "wx-new");
        System.setProperty("umeng.nickname", "微信用户");
        System.setProperty("umeng.headimgurl", "img/head.png");
        LoginActivity activity = start(LoginActivity.class);
        click(activity, R.id.ll_weixin_login);

        assertTrue(waitFor(() -> app.getLogin() != null));
        assertEquals("微信用户", app.getLogin().getNickname());
        // The WeChat login leaves the number empty, and this test expects that case to open the
        // bind screen.
        assertEquals("", app.getLogin().getNumber());
        assertTrue(SharedPreferencesUtils.getBoolean(activity, "isWeixinAuto", false));
        assertTrue(activity.isFinishing());
        Intent bind = nextStarted();
        assertEquals(RegisterActivity.class.getName(), bind.getComponent().getClassName());
        // The default is true, so a missing extra fails this assertion instead of passing by
        // default.
        assertFalse(bind.getBooleanExtra("isRegister", true));
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
