package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetActivityTest extends AppTestBase {
    @Test
    public void resetsThePasswordWithTheSmsCodeThenTheNewOneLogsIn() {
        ForgetActivity activity = start(ForgetActivity.class);
        type(activity, R.id.et_phone_forget, MOBILE);
        click(activity, R.id.btn_phone_code_forget);
        assertTrue(waitFor(() -> server.lastCode(MOBILE) != null));
        type(activity, R.id.et_phone_code_forget, server.lastCode(MOBILE));
        type(activity, R.id.et_pwd_forget, "654321");
        click(activity, R.id.btn_register);
        assertTrue(waitFor(activity::isFinishing));

        login(MOBILE, "654321");
    }

    @Test
    public void checksTheInputInOrder() {
        ForgetActivity activity = start(ForgetActivity.class);
        assertToast(activity, R.id.btn_phone_code_forget, "手机号不能为空");
        type(activity, R.id.et_phone_forget, "1380000000");
        assertToast(activity, R.id.btn_phone_code_forget, "请输入正确手机号");
        assertEquals("获取验证码", codeButtonAfter(activity, 0));

        type(activity, R.id.et_phone_forget, "");
        assertToast(activity, R.id.btn_register, "手机号不能为空");
        type(activity, R.id.et_phone_forget, "1380000000");
        assertToast(activity, R.id.btn_register, "请输入正确手机号");
        type(activity, R.id.et_phone_forget, MOBILE);
        assertToast(activity, R.id.btn_register, "验证码不能为空");
        type(activity, R.id.et_phone_code_forget, "123456");
        assertToast(activity, R.id.btn_register, "密码不能为空");
    }

    @Test
    public void theCodeButtonCountsDownASecondAtATimeThenWorksAgain() {
        ForgetActivity activity = start(ForgetActivity.class);
        type(activity, R.id.et_phone_forget, MOBILE);
        click(activity, R.id.btn_phone_code_forget);
        assertEquals("60", codeButtonAfter(activity, 0));
        assertTrue(waitFor(() -> server.lastCode(MOBILE) != null));
        String code = server.lastCode(MOBILE);
        assertEquals("59", codeButtonAfter(activity, 1));
        click(activity, R.id.btn_phone_code_forget);
        assertEquals("59", codeButtonAfter(activity, 0));
        assertEquals("1", codeButtonAfter(activity, 58));
        assertEquals(code, server.lastCode(MOBILE));
        assertEquals("获取验证码", codeButtonAfter(activity, 1));

        click(activity, R.id.btn_phone_code_forget);
        assertEquals("60", codeButtonAfter(activity, 0));
    }

    private static void assertToast(Activity activity, int button, String text) {
        click(activity, button);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String codeButtonAfter(Activity activity, long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return ((TextView) activity.findViewById(R.id.btn_phone_code_forget)).getText().toString();
    }
}
