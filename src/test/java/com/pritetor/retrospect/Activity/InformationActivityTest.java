/*
 * Opens the referrer screen for referrer id 2 and waits for the referrer's name to load. The first
 * bind tap, made while signed out, must start LoginActivity. After a login and a resume, the same
 * tap binds and closes the screen. A second attempt on a fresh screen for the same referrer ends
 * with the latest dialog hidden and the screen still open.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class InformationActivityTest extends AppTestBase {
    @Test
    public void showsTheReferrerAndBindsAfterALogin() {
        // Built through a controller instead of start so the same instance can be paused and
        // resumed after logging in.
        ActivityController<InformationActivity> controller = Robolectric.buildActivity(
                InformationActivity.class, referrer("2")).setup();
        InformationActivity activity = controller.get();
        TextView name = (TextView) activity.findViewById(R.id.tv_name_information);
        assertTrue(waitFor(() -> "李四".equals(name.getText().toString())));

        click(activity, R.id.btn_tuijian);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login(MOBILE, PASSWORD);
        // The pause and resume make the second tap run after onResume, with the login in place.
        controller.pause().resume();
        click(activity, R.id.btn_tuijian);
        assertTrue(waitFor(activity::isFinishing));

        InformationActivity again = start(InformationActivity.class, referrer("2"));
        click(again, R.id.btn_tuijian);
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(again.isFinishing());
    }

    private static Intent referrer(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("recommend_id", id);
    }
}
