/*
 * Drives the share board on the About Us screen. It taps the WeChat and SMS buttons and then calls
 * ShareUtils.Share. It then reads what the sharing calls wrote under the "UMShare" log tag. Each
 * platform's title, text and link, and the board's platform list, are asserted against that joined
 * log.
 */
package com.pritetor.retrospect.View;

import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import com.pritetor.retrospect.Activity.AboutUsActivity;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.ShareUtils;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ShareBoardTest extends AppTestBase {
    @Test
    public void aPlatformClickSharesTheAppsPageAndShareUtilsOpensTheBoard() {
        AboutUsActivity activity = start(AboutUsActivity.class);
        ShareBoard board = new ShareBoard(activity);
        board.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        board.getContentView().findViewById(R.id.tv_wexin).performClick();
        board.getContentView().findViewById(R.id.tv_sms).performClick();
        ShareUtils.Share(activity);
        // Joining every log line lets each assertion search the whole log, and the log is the
        // assertion message when a check fails.
        String shared = ShadowLog.getLogsForTag("UMShare").stream().map(l -> l.msg)
                .collect(Collectors.joining("\n"));
        assertTrue(shared, shared.contains("share to WEIXIN: title=超溯, text=用超溯，看得清楚，吃得明白, "
                + "url=http://www.rabbitpre.com/m/jqa6Z37"));
        // For SMS the link is part of the text itself.
        assertTrue(shared, shared.contains("share to SMS: title=超溯, text=用超溯，看得清楚，吃得明白 http://t.cn/RtzajKj"));
        // The board lists four platforms in this order.
        assertTrue(shared, shared.contains("share board [WEIXIN, WEIXIN_CIRCLE, QQ, SMS]"));
    }
}
