/*
 * The scan-record tab: a statistics grid from StatisticsAdapter above the user's scan records, or
 * a login prompt while nobody is logged in. getData shows the content and posts the user's id to
 * the record address. Its callback replaces the contents of mList and refreshes the RecordAdapter
 * that shares that list. A tap on a row opens TraceabilityInformationActivity for the scanned
 * goods, and a long press asks for confirmation before deleteRecord posts the delete and reloads.
 * A login started from the prompt reloads the records through onActivityResult.
 */
package com.pritetor.retrospect.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetor.retrospect.Activity.LoginActivity;
import com.pritetor.retrospect.Activity.TraceabilityInformationActivity;
import com.pritetor.retrospect.Adapter.RecordAdapter;
import com.pritetor.retrospect.Adapter.StatisticsAdapter;
import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.Bean.Record;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.RecordUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.NumUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码记录
 */
public class RecordFragment extends Fragment implements View.OnClickListener {
    private GridView gvRecord;//统计
    private ListView lvRecord;//扫码记录
    private LinearLayout llContentRecord;
    private TextView tvLoginRecord;//点击登录
    private View view;
    private MyApplication myApplication;
    /**
     * Shared with RecordAdapter by reference. The field is never reassigned and only its contents
     * change, so the adapter always sees the current records.
     */
    private List<Record> mList = new ArrayList<>();
    private RecordAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_record, null);
        myApplication = (MyApplication) getActivity().getApplication();
        gvRecord = (GridView) view.findViewById(R.id.gv_record);
        lvRecord = (ListView) view.findViewById(R.id.lv_record_fragment);
        llContentRecord = (LinearLayout) view.findViewById(R.id.ll_content_record);
        tvLoginRecord = (TextView) view.findViewById(R.id.tv_login_record);
        gvRecord.setAdapter(new StatisticsAdapter(getActivity()));
        adapter = new RecordAdapter(getActivity(), mList);
        lvRecord.setAdapter(adapter);
        tvLoginRecord.setOnClickListener(this);
        // The listeners are set after the adapter, and they look up rows in mList by position.
        click();
        // The view is made again each time the tab opens, so a login made elsewhere shows here.
        if (myApplication.getLogin() != null) {
            getData();
        } else {
            // Nothing is fetched while logged out, and the records load only after a login returns
            // RESULT_OK.
            showLogin(true);
        }
        return view;
    }

    private void click() {
        //去溯源生产信息页面
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TraceabilityInformationActivity.class);
                // The row's scanned goods id goes out as the "material" extra. The position
                // indexes mList, the same list the adapter draws.
                intent.putExtra("material", mList.get(position).getScan_goodsid());
                // The flag is sent as the string "1", not a number, so the receiver must read it
                // as a string extra.
                intent.putExtra("is_record", "1");
                intent.putExtra("isOther", false);
                startActivity(intent);
            }
        });
        lvRecord.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确认删除扫码记录？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read when the user confirms, through the position captured at
                        // the long press.
                        deleteRecord(mList.get(position).getId());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
                // Consumes the long press so no item click follows it.
                return true;
            }
        });
    }

    /**
     * true shows only the prompt and false shows only the content, so after any call exactly one
     * of the two is visible.
     */
    private void showLogin(boolean isShow) {
        if (isShow) {
            tvLoginRecord.setVisibility(View.VISIBLE);
            llContentRecord.setVisibility(View.GONE);
        } else {
            tvLoginRecord.setVisibility(View.GONE);
            llContentRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_record://点击登录
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with RECORD_TO_LOGIN.
                startActivityForResult(intent, NumUtils.RECORD_TO_LOGIN);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login that ends with RESULT_OK loads the records; a cancelled login leaves the
        // prompt showing.
        if (requestCode == NumUtils.RECORD_TO_LOGIN && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    /**
     * 获取用户的扫码记录
     */
    private void getData() {
        // The content shows at once, for example right after a login, and the list fills when the
        // reply arrives.
        showLogin(false);
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                // The reply's "content" field holds the record array, which is parsed into Record
                // objects.
                String content = JsonUtils.getJsonParamString(result, "content");
                List<Record> sonList = JsonUtils.parseList(content, Record.class);
                // The list is replaced, so a reload after a delete shows no stale rows.
                mList.clear();
                // A null parse leaves the list empty, so the old rows clear instead of staying on
                // screen.
                if (sonList != null) {
                    mList.addAll(sonList);
                }
                // This must run after mList changes, so the ListView redraws with the new count
                // and rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(RecordUrl.record(myApplication.getId()), getActivity());
    }

    /**
     * 删除一条扫码记录，成功后重新加载
     */
    private void deleteRecord(String record_id) {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                // Any success reply fetches the whole list again rather than removing the row
                // locally.
                getData();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(RecordUrl.deleteRecord(record_id), getActivity());
    }
}
