/*
 * Exercises the home tab of MainActivity through Robolectric: banner page counts, the new-record
 * badge, the sign-in button with its flow change, and the two shortcuts. Each test starts
 * MainActivity and then polls with waitFor, because the screen fills from work that finishes after
 * the test's own steps. The badge test reads OtherRecord rows from the local database. Its steps
 * must run in order: OtherRecordActivity stores the rows first, one row's count is changed, and
 * then the home tab is shown again.
 */
package com.pritetor.retrospect.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pritetor.retrospect.Activity.LoginActivity;
import com.pritetor.retrospect.Activity.MainActivity;
import com.pritetor.retrospect.Activity.OtherRecordActivity;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Bean.OtherRecord;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XDbUtils;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTestBase {
    @Test
    public void showsBannersSignsInAndLeadsToScanAndRecords() {
        login(MOBILE, PASSWORD);
        // The login helper leaves a user set on app, so clearing it here means the later non-null
        // wait can only pass once the login is set again after MainActivity starts.
        app.setLogin(null);
        MainActivity activity = start(MainActivity.class);
        assertTrue(waitFor(() -> app.getLogin() != null && pages(activity, R.id.convenientBanner) == 3));
        assertEquals(2, pages(activity, R.id.convenientBanner_image_super));
        TextView badge = (TextView) activity.findViewById(R.id.iv_new);
        assertTrue(waitFor(() -> "2".equals(badge.getText().toString())));
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Advancing the main looper by a simulated second runs any delayed posts the home screen
        // queued before the sign button is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView sign = (TextView) activity.findViewById(R.id.tv_sign_home);
        assertEquals("签到", sign.getText().toString());
        sign.performClick();
        assertTrue(waitFor(() -> "已签到".equals(sign.getText().toString())));
        // A flow of 60 is checked again after the second click, so a repeat sign-in on the same
        // day must only show the toast and add nothing.
        assertEquals(60, app.getLogin().getFlow());
        sign.performClick();
        assertTrue(waitFor(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(60, app.getLogin().getFlow());

        click(activity, R.id.ll_right);
        assertEquals(OtherRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.ll_left);
        // Idling runs the tab switch posted by the left shortcut; tab index 2 is the one
        // SweepFragmentTest opens for scanning.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((FragmentTabHost) activity.findViewById(R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void signInWithoutLoginOpensLogin() {
        MainActivity activity = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, R.id.tv_sign_home);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("签到", ((TextView) activity.findViewById(R.id.tv_sign_home)).getText().toString());
    }

    @Test
    public void countsTheRecordsNotStoredWithTheSameCount() throws Exception {
        MainActivity activity = start(MainActivity.class);
        // Starting OtherRecordActivity is what writes the OtherRecord rows, and waiting for two of
        // them gates every badge check that follows.
        start(OtherRecordActivity.class);
        assertTrue(waitFor(() -> stored() == 2));
        // Every stored row still has the count it was saved with, so the badge reads 0 and is
        // hidden.
        TextView badge = reopenHome(activity);
        assertEquals("0", badge.getText().toString());
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // Setting row 1003's stored count to 1 makes it differ from what the home tab loads, so
        // after reopening the badge counts exactly that one record.
        OtherRecord stale = XDbUtils.getDb().findById(OtherRecord.class, "1003");
        stale.setCount("1");
        XDbUtils.getDb().update(stale);
        badge = reopenHome(activity);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void toDBCTurnsFullWidthCharactersHalfWidth() {
        // Full-width letters, digits and punctuation, and the ideographic space U+3000, are
        // expected to come back as their ASCII forms.
        assertEquals("ABC 123!~", HomeFragment.ToDBC("ＡＢＣ\u3000１２３！～"));
        // CJK text, ASCII, and the code points U+FF00 and U+FF5F are expected to come back
        // unchanged; those two sit just outside the range U+FF01 to U+FF5E that the first case
        // converts.
        assertEquals("食品 a\uFF00\uFF5F", HomeFragment.ToDBC("食品 a\uFF00\uFF5F"));
    }

    /**
     * Returns 0 while the banner's ViewPager has no adapter yet, so waitFor can poll the count
     * before the banner is filled.
     */
    private static int pages(MainActivity activity, int id) {
        ConvenientBanner<?> banner = (ConvenientBanner<?>) activity.findViewById(id);
        return banner.getViewPager().getAdapter() == null ? 0 : banner.getViewPager().getAdapter().getCount();
    }

    /**
     * A null list or any database exception counts as 0, so the polling wait keeps trying instead
     * of failing.
     */
    private static int stored() {
        try {
            List<OtherRecord> rows = XDbUtils.getDb().findAll(OtherRecord.class);
            return rows == null ? 0 : rows.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Switching to tab 1 and back to tab 0, with an idle after each switch, shows the home tab
     * afresh so its badge is set again from the database. The wait for non-empty text covers a
     * count that arrives after the switch.
     */
    private static TextView reopenHome(MainActivity activity) {
        FragmentTabHost tabhost = (FragmentTabHost) activity.findViewById(R.id.tabhost);
        tabhost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        tabhost.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = (TextView) activity.findViewById(R.id.iv_new);
        assertTrue(waitFor(() -> !badge.getText().toString().isEmpty()));
        return badge;
    }
}
