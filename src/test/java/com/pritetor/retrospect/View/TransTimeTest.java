/*
 * Checks the four TransTime formatters on one millisecond timestamp under a fixed zone, and checks
 * that each turns an empty string into an empty string.
 */
package com.pritetor.retrospect.View;

import static org.junit.Assert.assertEquals;

import com.pritetor.retrospect.AppTestBase;

import java.util.TimeZone;

import org.junit.Test;

public class TransTimeTest extends AppTestBase {
    @Test
    public void formatsMillisecondsInTheDeviceZoneAndEmptyAsEmpty() {
        TimeZone saved = TimeZone.getDefault();
        // The zone is pinned so the expected wall-clock times hold; the finally block restores the
        // old zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // 1462091405000 ms is 2016-05-01 08:30:05 UTC, which is 16:30:05 in Shanghai at UTC+8.
            String time = "1462091405000";
            assertEquals("2016年05月01日", TransTime.getDateToString(time));
            assertEquals("2016.05.01", TransTime.transData(time));
            assertEquals("2016年05月01日 16:30", TransTime.transDataDetail(time));
            assertEquals("2016年05月01日 16:30:05", TransTime.timeDetial(time));
            assertEquals("", TransTime.getDateToString(""));
            assertEquals("", TransTime.transData(""));
            assertEquals("", TransTime.transDataDetail(""));
            assertEquals("", TransTime.timeDetial(""));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
