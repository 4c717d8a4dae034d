/*
 * Draws a horizontal bar chart as list rows, one per BarChartCompare, with each bar sized against
 * the largest value. The constructor computes that maximum once through getMax. getView uses it to
 * set the bar's width and its progress maximum, then starts a timer that fills the bar one step
 * every 20 ms. Each row also shows the item's name and its value followed by the unit, and every
 * row but the last shows a divider.
 */
package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.BarChartCompare;
import com.pritetor.retrospect.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TraceabilityInformationAdapterAdapter extends BaseAdapter {
    private Context context;
    private List<BarChartCompare> list;
    private String unit;
    /**
     * Set only by getMax in the constructor, so it stays the maximum of the list as it was at
     * construction.
     */
    private double maxValue;
    private List<Double> doubleList;

    public TraceabilityInformationAdapterAdapter(Context context, List<BarChartCompare> list, String unit) {
        this.context = context;
        this.list = list;
        this.unit = unit;
        // Must run before any getView call, since getView divides by maxValue. The list must be
        // non-null and non-empty here: list.size() on null and Collections.max on an empty list
        // both throw.
        getMax();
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
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_trace_listview_listview, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.par.getLayoutParams();
        // The largest value gets a 300-pixel bar and the others scale linearly, truncated to int.
        // With a maximum of 80, a value of 20 gives 20 * 300 / 80 = 75 pixels.
        params.width = (int) (list.get(i).getValue() * 300 / maxValue);
        holder.par.setLayoutParams(params);

        // Positions 0 to 3 get their own colour; 4 and later get the layout's blue, so a recycled
        // row never keeps another row's colour.
        switch (i) {
            case 0: {
                holder.par.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_green_80d061));
                break;
            }
            case 1: {
                holder.par.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_blue_47a8ed));
                break;
            }
            case 2: {
                holder.par.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_red));
                break;
            }
            case 3: {
                holder.par.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_yellow));
                break;
            }
            case 4:
            default: {
                holder.par.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar__blue));
                break;
            }
        }
        // The bar's maximum is the value as a percentage of the largest, so the largest bar gets
        // max 100 and the value of 20 above gets 25.
        holder.par.setMax((int) (list.get(i).getValue() * 100 / maxValue));
        holder.tvName.setText(list.get(i).getName());
        holder.tvNum.setText(list.get(i).getValue() + unit);

        // Only the last row hides its divider; the other branch restores it on a recycled view.
        if (i == list.size() - 1) {
            holder.viewline.setVisibility(View.GONE);
        } else {
            holder.viewline.setVisibility(View.VISIBLE);
        }
        // A new Timer starts on every getView call. Its task runs at once and then every 20 ms on
        // the timer's own thread, adding 1 to progress until it reaches max. A bar with max 25
        // therefore fills in about 25 ticks, roughly half a second.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // advances this bar's progress, and stops once the bar is full
                holder.par.incrementProgressBy(1);
                if (holder.par.getProgress() >= holder.par.getMax()) {
                    timer.cancel();
                }
            }
        }, 0, 20);


        return view;
    }

    class ViewHolder {
        @Bind(R.id.par)
        ProgressBar par;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.viewline)
        View viewline;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the largest value in maxValue. It is the divisor for every bar's width and max.
     */
    private void getMax() {
        // Copies each value into doubleList so that Collections.max can pick the largest.
        doubleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            doubleList.add(list.get(i).getValue());
        }
        maxValue = Collections.max(doubleList);
    }


}
