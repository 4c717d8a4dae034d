package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetor.retrospect.Bean.BarChartComponent;
import com.pritetor.retrospect.Bean.BarChartOriginal;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.View.MyListView;

import java.util.List;

/**
 * One row per component: its name, an up or down mark from its contrast, its unit, and its
 * compare bars in a MyListView. The compare list must not be empty when the row is shown.
 */
public class TraceabilityInformationAdapter extends BaseAdapter {
    private Context context;
    private List<BarChartComponent> list;

    public TraceabilityInformationAdapter(Context context, List<BarChartComponent> list) {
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
            view = LayoutInflater.from(context).inflate(R.layout.layout_trace_listview, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BarChartComponent component = list.get(i);
        BarChartOriginal original = component.getOriginal();
        holder.tvNameTrace.setText(original.getName());
        // As on the bar chart screen: a contrast of 1 shows the up arrow, any other value the down
        // arrow.
        if (original.getContrast() == 1) {
            holder.ivContrastTrace.setImageResource(R.drawable.bar_up);
        } else {
            holder.ivContrastTrace.setImageResource(R.drawable.bar_down);
        }
        holder.tvUnitTrace.setText("单位：" + original.getUnit());
        holder.lvTrace.setAdapter(new TraceabilityInformationAdapterAdapter(context, component.getCompare(), original.getUnit()));
        return view;
    }

    static class ViewHolder {
        TextView tvNameTrace;
        ImageView ivContrastTrace;
        TextView tvUnitTrace;
        MyListView lvTrace;

        ViewHolder(View view) {
            tvNameTrace = (TextView) view.findViewById(R.id.tv_name_trace);
            ivContrastTrace = (ImageView) view.findViewById(R.id.iv_contrast_trace);
            tvUnitTrace = (TextView) view.findViewById(R.id.tv_unit_trace);
            lvTrace = (MyListView) view.findViewById(R.id.lv_trace);
        }
    }
}
