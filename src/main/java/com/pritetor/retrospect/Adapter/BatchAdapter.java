/*
 * Feeds a ListView with one adapter_batch row per Batch, in list order. getView inflates a row
 * only when none is handed back, caches its two TextViews in a ViewHolder tag and rebinds them to
 * the batch at that position. The list is kept as passed in, so changes the caller makes show
 * after notifyDataSetChanged.
 */
package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritetor.retrospect.Bean.Batch;
import com.pritetor.retrospect.R;

import java.util.List;

/**
 * One row per batch of a material: its name and batch number, in the order of the list.
 */
public class BatchAdapter extends BaseAdapter {
    private List<Batch> list;
    private Context context;

    public BatchAdapter(List<Batch> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list comes from an intent extra and is null when the caller sent none.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names the same batch only while the list's
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle: inflate one and tag it with its holder. A
        // recycled row already carries its holder, so findViewById runs once per new row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_batch, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Batch batch = list.get(i);
        holder.tvNameBatch.setText(batch.getMaterial_name());
        // The label is joined directly to the batch number, with no space between them.
        holder.tvNumBatch.setText("批次号：" + batch.getBatch_num());
        return view;
    }

    static class ViewHolder {
        TextView tvNameBatch;
        TextView tvNumBatch;

        ViewHolder(View view) {
            tvNameBatch = (TextView) view.findViewById(R.id.tv_name_batch);
            tvNumBatch = (TextView) view.findViewById(R.id.tv_num_batch);
        }
    }
}
