/*
 * Tests the change-password screen. A correct old password and two matching new ones change the
 * password, which is shown by logging in with the new one. Empty fields and a mismatch are refused
 * in order. A wrong old password brings the server's error toast while the screen stays open.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModifyPWDActivityTest extends AppTestBase {
    @Test
    public void changesThePasswordThenTheNewOneLogsIn() {
        login(MOBILE, PASSWORD);
        ModifyPWDActivity activity = start(ModifyPWDActivity.class);
        type(activity, R.id.et_old_modify, PASSWORD);
        type(activity, R.id.et_new_modify, "654321");
        type(activity, R.id.et_second_modify, "654321");
        click(activity, R.id.btn_register);
        assertTrue(waitFor(activity::isFinishing));

        // Clears the login object so the login below starts fresh with the new password.
        app.setLogin(null);
        login(MOBILE, "654321");
    }

    @Test
    public void checksEmptyFieldsAndAMismatchBeforeSending() {
        // Each toast is read straight after its click with no wait, so these checks happen without
        // any server reply.
        ModifyPWDActivity activity = start(ModifyPWDActivity.class);
        click(activity, R.id.btn_register);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_old_modify, PASSWORD);
        click(activity, R.id.btn_register);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_new_modify, "654321");
        click(activity, R.id.btn_register);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        // 654322 differs from 654321 by one digit, which is enough to trigger the mismatch
        // message.
        type(activity, R.id.et_second_modify, "654322");
        click(activity, R.id.btn_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheScreenStays() {
        login(MOBILE, PASSWORD);
        ModifyPWDActivity activity = start(ModifyPWDActivity.class);
        type(activity, R.id.et_old_modify, "000000");
        type(activity, R.id.et_new_modify, "654321");
        type(activity, R.id.et_second_modify, "654321");
        click(activity, R.id.btn_register);
        // The wrong-password toast comes from the server's reply, so it is polled.
        assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }
}
