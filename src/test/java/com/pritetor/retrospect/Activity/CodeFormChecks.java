/*
 * Holds the checks shared by the register and forgot-password tests for one activity, given the
 * ids of its phone field, code button and code field. checksTheInputInOrder fills the fields one
 * by one and expects a toast at each step, which fixes the order the screen validates in.
 * countsDownASecondAtATimeThenWorksAgain steps the paused main looper second by second. It checks
 * the button's countdown text and that the stub server received exactly one code while the
 * countdown ran.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.time.Duration;

import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The phone, code and password checks and the code button's countdown that RegisterActivity and ForgetActivity each have. */
final class CodeFormChecks {
    private final Activity activity;
    private final int phone, codeButton, code;

    CodeFormChecks(Activity activity, int phone, int codeButton, int code) {
        this.activity = activity;
        this.phone = phone;
        this.codeButton = codeButton;
        this.code = code;
    }

    void checksTheInputInOrder(String mobile) {
        assertToast(codeButton, "手机号不能为空");
        // The first ten characters of the number are one short, so the format check rejects it.
        type(phone, mobile.substring(0, 10));
        assertToast(codeButton, "请输入正确手机号");
        // A rejected number must not start the countdown.
        assertEquals("获取验证码", codeButtonAfter(0));

        type(phone, "");
        // The same checks repeat for the submit button, and after them the code and password
        // checks follow in turn.
        assertToast(R.id.btn_register, "手机号不能为空");
        type(phone, mobile.substring(0, 10));
        assertToast(R.id.btn_register, "请输入正确手机号");
        type(phone, mobile);
        assertToast(R.id.btn_register, "验证码不能为空");
        type(code, "123456");
        assertToast(R.id.btn_register, "密码不能为空");
    }

    void countsDownASecondAtATimeThenWorksAgain(String mobile, StubServer server) {
        type(phone, mobile);
        activity.findViewById(codeButton).performClick();
        // The countdown shows 60 right after the click, before any time passes.
        assertEquals("60", codeButtonAfter(0));
        assertTrue(AppTestBase.waitFor(() -> server.lastCode(mobile) != null));
        String sent = server.lastCode(mobile);
        assertEquals("59", codeButtonAfter(1));
        // A click during the countdown leaves the text at 59 and, as the check against sent shows,
        // sends no new code.
        activity.findViewById(codeButton).performClick();
        assertEquals("59", codeButtonAfter(0));
        // 1 + 58 seconds in gives "1", and one more second restores the label, so the countdown
        // lasts 60 seconds.
        assertEquals("1", codeButtonAfter(58));
        assertEquals(sent, server.lastCode(mobile));
        assertEquals("获取验证码", codeButtonAfter(1));

        activity.findViewById(codeButton).performClick();
        assertEquals("60", codeButtonAfter(0));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void assertToast(int button, String text) {
        activity.findViewById(button).performClick();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private String codeButtonAfter(long seconds) {
        // idleFor advances the paused looper's clock and runs the delayed messages due in that
        // span. With zero seconds only work already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return ((TextView) activity.findViewById(codeButton)).getText().toString();
    }
}
