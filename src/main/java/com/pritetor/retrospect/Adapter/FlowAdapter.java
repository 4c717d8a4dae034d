/*
 * Binds Flow records to adapter_flow rows for a ListView. Each row shows the source name, the
 * creation time formatted by TransTime from its stored string, and the amount. Rows are recycled
 * through a ViewHolder tag, and a null list counts as empty.
 */
package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritetor.retrospect.Bean.Flow;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.View.TransTime;

import java.util.List;

/**
 * One row per flow record: what earned it, when, and the amount, e.g. "+5M".
 */
public class FlowAdapter extends BaseAdapter {
    private Context context;
    private List<Flow> list;

    public FlowAdapter(Context context, List<Flow> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent drops the layout root's own layout params, and the
            // ListView gives the row its defaults.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_flow, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Flow flow = list.get(i);
        holder.tvNameFlow.setText(flow.getName());
        // create_time is a string of epoch milliseconds, as Flow notes, and it is handed as is to
        // TransTime.getDateToString for display.
        holder.tvTimeFlow.setText(TransTime.getDateToString(flow.getCreate_time()));
        // The amount always gets a plus sign and an M suffix: a flow of 5 reads "+5M", and a flow
        // of 0 reads "+0M".
        holder.tvFlowFlow.setText("+" + flow.getFlow() + "M");
        return view;
    }

    static class ViewHolder {
        TextView tvNameFlow;
        TextView tvTimeFlow;
        TextView tvFlowFlow;

        ViewHolder(View view) {
            tvNameFlow = (TextView) view.findViewById(R.id.tv_name_flow);
            tvTimeFlow = (TextView) view.findViewById(R.id.tv_time_flow);
            tvFlowFlow = (TextView) view.findViewById(R.id.tv_flow_flow);
        }
    }
}
