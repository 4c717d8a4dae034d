/*
 * Covers the scan tab (tab index 2). Showing the tab starts zxing's CaptureActivity for a result,
 * btn_sweep starts it again, and the fragment routes the code that comes back. A plain code such
 * as "1002" opens TraceabilityInformationActivity with is_record "0", "recommend_id=2" opens
 * InformationActivity with "2" as recommend_id, and a cancelled scan starts nothing. The helpers
 * hand the reply back through receiveResult, in a fixed order: read the request, drain the started
 * list, then deliver the result.
 */
package com.pritetor.retrospect.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.pritetor.retrospect.Activity.InformationActivity;
import com.pritetor.retrospect.Activity.MainActivity;
import com.pritetor.retrospect.Activity.TraceabilityInformationActivity;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;

public class SweepFragmentTest extends AppTestBase {
    @Test
    public void aProductCodeOpensItsTraceabilityAndAUsersCodeTheirInformation() {
        MainActivity activity = openSweep();
        Intent product = scan(activity, "1002");
        assertEquals(TraceabilityInformationActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1002", product.getStringExtra("material"));
        assertEquals("0", product.getStringExtra("is_record"));
        assertFalse(product.getBooleanExtra("isOther", true));

        // Showing the tab already started the first scan, so the second scan has to come from the
        // button.
        activity.findViewById(R.id.btn_sweep).performClick();
        Intent user = scan(activity, "recommend_id=2");
        assertEquals(InformationActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("recommend_id"));
    }

    @Test
    public void aCancelledScanOpensNothing() {
        MainActivity activity = openSweep();
        Intent request = scanRequest(activity);
        // RESULT_CANCELED with no data must start no activity at all, not even the scanner again,
        // since the started list was drained just before.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    private static MainActivity openSweep() {
        MainActivity activity = start(MainActivity.class);
        FragmentTabHost tabhost = (FragmentTabHost) activity.findViewById(R.id.tabhost);
        tabhost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The scanner's request; the started list is left empty for the screen that follows. */
    private static Intent scanRequest(MainActivity activity) {
        // The request is read from the for-result list because receiveResult needs that same
        // intent to route the reply back.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        while (nextStarted() != null) {
        }
        return request;
    }

    /** Gives the code back as zxing's CaptureActivity does, and returns the screen opened. */
    private static Intent scan(MainActivity activity, String contents) {
        Intent request = scanRequest(activity);
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, contents);
        result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // Idling runs what the fragment posts after the result, so its start is recorded before
        // nextStarted() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }
}
