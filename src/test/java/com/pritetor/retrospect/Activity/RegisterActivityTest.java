/*
 * Drives RegisterActivity in both of its modes: plain registration, reached from LoginActivity for
 * a result, and binding a phone number to a WeChat login, where the button reads 绑定 instead of 注册.
 * Codes are requested from the test server and read back with server.lastCode. submit fills in the
 * number, the code and the password abc123, then taps the button. A success shows a popup whose
 * close view finishes the activity. The WeChat identity is passed in through umeng.* system
 * properties, which are cleared after each test.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.DefineUtil;


import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {
    /**
     * Every registration and bind here uses this number. Each test starts with a reset server and
     * an empty local db, so the number is never already taken from an earlier test.
     */
    private static final String NEW_MOBILE = "13900000009";

    @After
    public void clearWeChat() {
        // The WeChat identity lives in JVM-wide properties, so a leftover value would turn the
        // next test's WeChat login into this user.
        System.clearProperty("umeng.openid");
        System.clearProperty("umeng.nickname");
        System.clearProperty("umeng.headimgurl");
    }

    @Test
    public void registersAndHandsTheAccountBackToLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register_login);
        // Takes the intent that LoginActivity started for a result and starts RegisterActivity
        // from it, so the result can later be handed back against the same request.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity activity = start(RegisterActivity.class, request);
        assertEquals("注册", ((TextView) activity.findViewById(R.id.btn_register)).getText().toString());
        type(activity, R.id.et_phone_register, NEW_MOBILE);
        click(activity, R.id.btn_phone_code_register);
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // this number before typing it in.
        assertTrue(waitFor(() -> server.lastCode(NEW_MOBILE) != null));
        submit(activity, server.lastCode(NEW_MOBILE));

        PopupWindow popup = waitForPopup();
        // After registering, the popup's centre text is expected to read 50.
        assertEquals("50", ((TextView) popup.getContentView().findViewById(R.id.tv_center)).getText().toString());
        popup.getContentView().findViewById(R.id.view_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Robolectric does not pass results between activities by itself, so the result intent is
        // handed to LoginActivity here; it must fill in the number and the password abc123.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(NEW_MOBILE, text(login, R.id.et_phone_login));
        assertEquals("abc123", text(login, R.id.et_password_login));
        click(login, R.id.btn_login);
        assertTrue(waitFor(() -> app.getLogin() != null));
        assertEquals(NEW_MOBILE, app.getLogin().getNumber());
    }

    @Test
    public void bindsAPhoneNumberToAWeChatLogin() {
        weChatLogin();
        // A WeChat login whose openid has no bound number opens RegisterActivity in bind mode; the
        // test starts it from that intent.
        Intent bind = nextStarted();
        RegisterActivity activity = start(RegisterActivity.class, bind);
        assertEquals("绑定", ((TextView) activity.findViewById(R.id.btn_register)).getText().toString());
        type(activity, R.id.et_phone_register, NEW_MOBILE);
        click(activity, R.id.btn_phone_code_register);
        assertTrue(waitFor(() -> server.lastCode(NEW_MOBILE) != null));
        submit(activity, server.lastCode(NEW_MOBILE));

        PopupWindow popup = waitForPopup();
        popup.getContentView().findViewById(R.id.view_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(NEW_MOBILE, app.getLogin().getNumber());

        // After the login is cleared, logging in again with the same openid must sign straight
        // into the bound number and start no further screen.
        app.setLogin(null);
        weChatLogin();
        assertEquals(NEW_MOBILE, app.getLogin().getNumber());
        assertNull(nextStarted());
    }

    @Test
    public void checksTheInputInOrder() {
        form(start(RegisterActivity.class)).checksTheInputInOrder(NEW_MOBILE);
    }

    @Test
    public void theCodeButtonCountsDownASecondAtATimeThenWorksAgain() {
        form(start(RegisterActivity.class)).countsDownASecondAtATimeThenWorksAgain(NEW_MOBILE, server);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndRegistersNobody() {
        RegisterActivity activity = start(RegisterActivity.class);
        // The server is expected to reject code 000000 with its own toast text; no popup appears
        // and the activity stays open.
        submit(activity, "000000");
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedRegisterRequestIsShown() {
        // Saves the static register address and points it at an image path, so the register
        // request fails. It is restored in finally so that other tests in the same sandbox use the
        // real address.
        String register = DefineUtil.REGISTER;
        DefineUtil.REGISTER = server.url().replace("index.php/", "img/missing.png");
        try {
            RegisterActivity activity = start(RegisterActivity.class);
            submit(activity, "000000");
            assertTrue(waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            DefineUtil.REGISTER = register;
        }
    }

    /** Fills the number, the code and the password, and taps the register or bind button. */
    private static void submit(RegisterActivity activity, String code) {
        type(activity, R.id.et_phone_register, NEW_MOBILE);
        type(activity, R.id.et_phone_code_register, code);
        type(activity, R.id.et_password_register, "abc123");
        click(activity, R.id.btn_register);
    }

    /**
     * Logs in through the WeChat button, using an identity set in the umeng.* properties that
     * clearWeChat removes afterwards.
     */
    private void weChatLogin() {
        System.setProperty("umeng.openid", "wx-new");
        System.setProperty("umeng.nickname", "微信用户");
        System.setProperty("umeng.headimgurl", "img/head.png");
        click(start(LoginActivity.class), R.id.ll_weixin_login);
        assertTrue(waitFor(() -> app.getLogin() != null));
    }

    private PopupWindow waitForPopup() {
        // The popup appears only after the server answers, so the test polls for it before reading
        // it.
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }



    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static CodeFormChecks form(Activity activity) {
        // Binds the shared form checks to this screen's phone field, code button and code field.
        return new CodeFormChecks(activity, R.id.et_phone_register, R.id.btn_phone_code_register, R.id.et_phone_code_register);
    }
}
