/*
 * Drives the password-reset screen by requesting a code, typing the code the server recorded for
 * the number and a new password, then logging in with the new password to confirm it works. The
 * input-order and countdown checks are shared with other code forms through CodeFormChecks, built
 * here with this screen's field ids.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;

public class ForgetActivityTest extends AppTestBase {
    @Test
    public void resetsThePasswordWithTheSmsCodeThenTheNewOneLogsIn() {
        ForgetActivity activity = start(ForgetActivity.class);
        type(activity, R.id.et_phone_forget, MOBILE);
        click(activity, R.id.btn_phone_code_forget);
        // The code is sent asynchronously, and reading it before the server records it would type
        // null into the field.
        assertTrue(waitFor(() -> server.lastCode(MOBILE) != null));
        type(activity, R.id.et_phone_code_forget, server.lastCode(MOBILE));
        type(activity, R.id.et_pwd_forget, "654321");
        click(activity, R.id.btn_register);
        assertTrue(waitFor(activity::isFinishing));

        // The reset is checked by logging in with the new password afterwards.
        login(MOBILE, "654321");
    }

    @Test
    public void checksTheInputInOrder() {
        form(start(ForgetActivity.class)).checksTheInputInOrder(MOBILE);
    }

    @Test
    public void theCodeButtonCountsDownASecondAtATimeThenWorksAgain() {
        form(start(ForgetActivity.class)).countsDownASecondAtATimeThenWorksAgain(MOBILE, server);
    }

    private static CodeFormChecks form(Activity activity) {
        return new CodeFormChecks(activity, R.id.et_phone_forget, R.id.btn_phone_code_forget, R.id.et_phone_code_forget);
    }
}
