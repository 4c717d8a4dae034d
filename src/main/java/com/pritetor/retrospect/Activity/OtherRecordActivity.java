/*
 * Lists the records other users have scanned. initView sets up the list with refreshing turned off
 * and an empty view, then fetches the records once from the server, appends them to mList and
 * writes them to the local database. Tapping a row opens the traceability page for that row's
 * goods id. mList is shared by the adapter, the click handler and the save step, so all three see
 * the same rows. click uses lvRecord, so it needs initView to have bound the views first.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.RecordAdapter;
import com.pritetor.retrospect.Bean.OtherRecord;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.RecordUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XDbUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class OtherRecordActivity extends BaseActivity {
    @Bind(R.id.lv_record)
    PullToRefreshListView lvRecord;
    /**
     * Backs the adapter and the click handler. Rows are only appended here, never removed, so the
     * list fills once per page load.
     */
    private List<OtherRecord> mList = new ArrayList<>();
    private RecordAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_other_record);
        ButterKnife.bind(this);
        setTitleBar("大家在扫");
        adapter = new RecordAdapter(this, mList, true);//true表示大家在扫
        lvRecord.setAdapter(adapter);
        // Pull-to-refresh is disabled, so getData runs only from initView and the list is not
        // reloaded while the page is open.
        lvRecord.setMode(PullToRefreshBase.Mode.DISABLED);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        lvRecord.setEmptyView(emptyView);
        getData();
    }

    @Override
    public void click() {
        //去溯源生产信息页面
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OtherRecordActivity.this, TraceabilityInformationActivity.class);
                // position runs one ahead of the mList index, so subtracting one finds the tapped
                // record. For example, position 1 gives mList.get(0).
                intent.putExtra("material", mList.get(position - 1).getScan_goodsid());
                intent.putExtra("is_record", "1");
                intent.putExtra("isOther", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }

    private void getData() {
        new XHttpUtils() {
            @Override
            public void initViews(final String result) {
                String content = JsonUtils.getJsonParamString(result, "content");
                List<OtherRecord> sonlist = JsonUtils.parseList(content, OtherRecord.class);
                // A null or empty parse leaves mList as it was. The adapter is still refreshed and
                // the table is still rewritten with the current rows.
                if (sonlist != null && !sonlist.isEmpty()) {
                    mList.addAll(sonlist);
                }
                adapter.notifyDataSetChanged();
                saveOtherRecord();
            }


            @Override
            public void failureInitViews(final Throwable ex) {
            }

        }.datePost(RecordUrl.otherRecord(), this);
    }

    private void saveOtherRecord() {//把大家在扫保存到数据库
        try {
            // The table is cleared before saving so that it holds just the rows now in mList. A
            // DbException is printed, and the read below still runs.
            XDbUtils.getDb().delete(OtherRecord.class);
            XDbUtils.getDb().save(mList);
        } catch (DbException e) {
            e.printStackTrace();
        }
        List<OtherRecord> records = new ArrayList<>();
        try {
            records = XDbUtils.getDb().findAll(OtherRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
}
