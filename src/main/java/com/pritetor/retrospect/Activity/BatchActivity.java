/*
 * Lists the batches handed over by the launching screen and opens a timeline for the one tapped.
 * initView binds views, reads the parcelable list under batch and hands it to BatchAdapter; click
 * attaches the item listener, which reads the same mList by row position, so the adapter and
 * listener share one list instance.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.BatchAdapter;
import com.pritetor.retrospect.Bean.Batch;
import com.pritetor.retrospect.R;

import java.util.ArrayList;
import java.util.List;

public class BatchActivity extends BaseActivity {

        @Bind(R.id.lv_batch)
        ListView lvBatch;
        private List<Batch> mList = new ArrayList<>();
        private BaseAdapter adapter;
        private String material;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        }

        @Override
        public void initView() {
                setContentView(R.layout.activity_batch);
                ButterKnife.bind(this);
                setTitleBar("产品批次");
                // Replaces the initial empty list with the intent's list; if the extra is absent
                // this yields null.
                mList = getIntent().getParcelableArrayListExtra("batch");
                adapter = new BatchAdapter(mList, this);
                lvBatch.setAdapter(adapter);
        }

        @Override
        public void click() {
                lvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // position indexes mList directly, which matches the adapter rows
                                // as long as they appear in list order; the chosen batch's
                                // material id and name are passed on as material and title.
                                Intent intent = new Intent(BatchActivity.this, TimelineActivity.class);
                                intent.putExtra("material", mList.get(position).getMaterial_id());
                                intent.putExtra("title", mList.get(position).getMaterial_name());
                                startActivity(intent);
                        }
                });
        }

        @Override
        public void widgetClick(View v) {

        }
}
