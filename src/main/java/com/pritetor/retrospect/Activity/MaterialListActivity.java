/*
 * Shows the CircleMaterial items passed in the intent extra "list" and routes a tap to a detail
 * screen. Items of type "material" first request batches for their material id, and the response
 * chooses between a batch list screen and a timeline screen. Other types open the traceability
 * screen directly. The shared material field is written on each tap before getData builds its
 * request from it.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.MaterialListAdapter;
import com.pritetor.retrospect.Bean.Batch;
import com.pritetor.retrospect.Bean.CircleMaterial;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.BatchUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class MaterialListActivity extends BaseActivity {
    @Bind(R.id.lv)
    ListView lv;
    private List<CircleMaterial> mList = new ArrayList<>();
    private List<Batch> mBatchList = new ArrayList<>();
    private Intent intentBatch;
    private MaterialListAdapter adapter;
    private String material;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_material_list);
        ButterKnife.bind(this);
        setTitleBar("更多");
        // The adapter is built on this same list object, so the positions the item listener
        // receives index mList directly.
        mList = getIntent().getParcelableArrayListExtra("list");
        adapter = new MaterialListAdapter(mList, this);
        lv.setAdapter(adapter);
    }

    @Override
    public void click() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("is_record", "1");
                // Stored in the field because getData's request is built from it rather than from
                // the position.
                material = mList.get(position).getMaterial_id();
                if (mList.get(position).getType().equals("material")) {//易腐物料进入页面
                    getData(position);
                } else {
                    intent.setClass(MaterialListActivity.this, TraceabilityInformationActivity.class);
                    intent.putExtra("material", mList.get(position).getMaterial_id());
                    intent.putExtra("title", mList.get(position).getMaterial_name());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A fresh Intent per call keeps extras from an earlier tap, such as a batch list, out of this
     * navigation.
     */
    private void getData(final int position) {//防止刷新造成多个
        intentBatch = new Intent();
        intentBatch.putExtra("is_record", "1");
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                // Clearing first keeps batches from an earlier response out of this one.
                mBatchList.clear();
                int status = JsonUtils.getJsonParamInt(result, "status");
                JsonUtils.getJsonParamString(result, "msg");
                String content = JsonUtils.getJsonParamString(result, "content");
                List<Batch> batchList = JsonUtils.parseList(content, Batch.class);
                // Status 1 with at least one batch opens BatchActivity with the batches. Status 1
                // with none, or any other status, falls back to TimelineActivity with the material
                // id and name.
                if (status == 1) {
                    if (batchList != null && !batchList.isEmpty()) {
                        mBatchList.addAll(batchList);
                    }
                    if (mBatchList != null && !mBatchList.isEmpty()) {
                        intentBatch.setClass(MaterialListActivity.this, BatchActivity.class);
                        // The cast relies on mBatchList being an ArrayList, which its initializer
                        // ensures.
                        intentBatch.putParcelableArrayListExtra("batch", (ArrayList<? extends Parcelable>) mBatchList);
                    } else {
                        intentBatch.setClass(MaterialListActivity.this, TimelineActivity.class);
                        intentBatch.putExtra("material", mList.get(position).getMaterial_id());
                        intentBatch.putExtra("title", mList.get(position).getMaterial_name());
                    }
                    startActivity(intentBatch);
                } else {
                    intentBatch.setClass(MaterialListActivity.this, TimelineActivity.class);
                    intentBatch.putExtra("material", mList.get(position).getMaterial_id());
                    intentBatch.putExtra("title", mList.get(position).getMaterial_name());
                    startActivity(intentBatch);
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {
                // On network failure no screen opens; only the toast is shown.
                AppUtils.toastText(MaterialListActivity.this, "网络请求失败");
            }
        }.datePostStatus(BatchUrl.getBatch(material), this);
    }

    @Override
    public void widgetClick(View v) {

    }
}
