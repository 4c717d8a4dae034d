/*
 * Pages through a three-page guide and checks that only the last page shows its enter button. It
 * then taps that button and expects MainActivity to start and the guide to finish. The enter
 * helper finds each page's fragment by the tag the support-library FragmentPagerAdapter gives it.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;

public class IndexActivityTest extends AppTestBase {
    @Test
    public void pagesThroughTheGuideAndEntersMainFromTheLastPage() {
        IndexActivity activity = start(IndexActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_index);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            // Running the main looper lets the pager create and attach the page's fragment before
            // its view is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // Page 2 is the last of three, so its button must be VISIBLE and the others GONE.
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, enter(activity, page).getVisibility());
        }
        enter(activity, 2).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static View enter(IndexActivity activity, int page) {
        // Pager fragments are tagged "android:switcher:<pager id>:<position>". If that page has
        // not been created the lookup gives null, and getView then fails.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_index + ":" + page);
        return fragment.getView().findViewById(R.id.btn_index);
    }
}
