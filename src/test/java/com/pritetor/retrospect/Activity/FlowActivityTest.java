/*
 * Checks that the flow screen, opened after a login and a post to the login URL for the user id,
 * shows the total flow and one row per record, including the first row's name, amount and a date
 * ending in the day character.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.HomeUrl;

import org.junit.Test;
import org.xutils.x;

public class FlowActivityTest extends AppTestBase {
    @Test
    public void showsTheTotalAndTheRecordsAfterASignIn() throws Throwable {
        login(MOBILE, PASSWORD);
        // Posts synchronously before the screen opens, so the records the screen fetches are read
        // after this call; the expected total and row count are the values after it.
        x.http().postSync(HomeUrl.login(app.getId()), String.class);
        FlowActivity activity = start(FlowActivity.class);
        TextView total = (TextView) activity.findViewById(R.id.tv_count_flow);
        // The total is filled in asynchronously, so the test polls with waitFor instead of reading
        // the view once.
        assertTrue(waitFor(() -> "60M".equals(total.getText().toString())));
        ListView list = (ListView) activity.findViewById(R.id.lv_flow);
        assertEquals(3, list.getAdapter().getCount());
        // Builds the first row straight from the adapter with no recycled view, so the bound data
        // is checked without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("签到", ((TextView) row.findViewById(R.id.tv_name_flow)).getText().toString());
        assertEquals("+5M", ((TextView) row.findViewById(R.id.tv_flow_flow)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_time_flow)).getText().toString().endsWith("日"));
    }
}
