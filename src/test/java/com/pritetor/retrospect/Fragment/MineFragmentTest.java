/*
 * Checks the Mine tab (tab index 3) of MainActivity with and without a logged-in user: the name,
 * the flow and the login prompt it shows, and which activity each of its six entry rows starts.
 * ENTRIES and the screens passed to assertOpens are matched by position, so both must keep the
 * same order. Without a login, four entries lead to LoginActivity, while the push and setting
 * entries still open their own screens.
 */
package com.pritetor.retrospect.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.pritetor.retrospect.Activity.FlowActivity;
import com.pritetor.retrospect.Activity.JpushActivity;
import com.pritetor.retrospect.Activity.LoginActivity;
import com.pritetor.retrospect.Activity.MainActivity;
import com.pritetor.retrospect.Activity.ModifyPWDActivity;
import com.pritetor.retrospect.Activity.PersonInformationActivity;
import com.pritetor.retrospect.Activity.QuestionActivity;
import com.pritetor.retrospect.Activity.SettingActivity;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;

public class MineFragmentTest extends AppTestBase {
    private static final int[] ENTRIES = {R.id.rl_person_mine, R.id.rl_flow_mine, R.id.rl_jpush_mine,
            R.id.rl_question_mine, R.id.rl_setting_mine, R.id.rl_modify_mine};

    @Test
    public void showsTheUserAndOpensEachEntry() {
        login(MOBILE, PASSWORD);
        View mine = openMine();
        assertEquals("张三", text(mine, R.id.tv_name_mine));
        assertEquals("55M", text(mine, R.id.tv_flow_mine));
        // With a user logged in, the prompt is GONE and so takes no space in the layout; INVISIBLE
        // would not pass this check.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login_mine).getVisibility());
        assertOpens(mine, PersonInformationActivity.class, FlowActivity.class, JpushActivity.class,
                QuestionActivity.class, SettingActivity.class, ModifyPWDActivity.class);
    }

    @Test
    public void withoutLoginPromptsAndSendsTheUsersScreensToLogin() {
        View mine = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login_mine).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_name_mine).getVisibility());
        mine.findViewById(R.id.tv_login_mine).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertOpens(mine, LoginActivity.class, LoginActivity.class, JpushActivity.class,
                LoginActivity.class, SettingActivity.class, LoginActivity.class);
    }

    private View openMine() {
        MainActivity activity = start(MainActivity.class);
        FragmentTabHost tabhost = (FragmentTabHost) activity.findViewById(R.id.tabhost);
        tabhost.setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the current tab's tag, so its root view exists only because
        // the idle above let the tab switch attach it.
        return activity.getSupportFragmentManager().findFragmentByTag(tabhost.getCurrentTabTag()).getView();
    }

    private static void assertOpens(View mine, Class<?>... screens) {
        // Drains every start left over from earlier steps, so each nextStarted() in the loop below
        // sees only the click just made.
        while (nextStarted() != null) {
        }
        for (int i = 0; i < ENTRIES.length; i++) {
            mine.findViewById(ENTRIES[i]).performClick();
            // If a row starts nothing, nextStarted() is null here and the test fails with a
            // NullPointerException rather than an assertion message.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
