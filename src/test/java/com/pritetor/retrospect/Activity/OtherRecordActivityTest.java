/*
 * Loads other users' scan records into the pull-to-refresh list and checks the first row's name.
 * It also checks that both records are saved to the local database. Tapping the second record must
 * start TraceabilityInformationActivity with its material id and the record and other-user flags.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Bean.OtherRecord;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XDbUtils;

import org.junit.Test;

public class OtherRecordActivityTest extends AppTestBase {
    @Test
    public void listsOthersScansStoresThemAndATapOpensTheProduct() throws Exception {
        OtherRecordActivity activity = start(OtherRecordActivity.class);
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_record)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        // Data rows are the adapter count minus the header and footer views; the wait ends when
        // both fetched records are in.
        assertTrue(waitFor(() -> list.getAdapter().getCount() - headers - list.getFooterViewsCount() == 2));
        TextView name = (TextView) list.getAdapter().getView(headers, null, list)
                .findViewById(R.id.tv_title_record_listview);
        assertEquals("全麦面包", name.getText().toString());
        assertEquals(2, XDbUtils.getDb().findAll(OtherRecord.class).size());

        // headers + 1 is the second data row, whose material is expected to be 1003.
        list.performItemClick(null, headers + 1, 0);
        Intent next = nextStarted();
        assertEquals(TraceabilityInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("material"));
        assertEquals("1", next.getStringExtra("is_record"));
        assertTrue(next.getBooleanExtra("isOther", false));
    }
}
