/*
 * Shows a list of TimeLine entries as a vertical timeline. Each row shows the entry's time,
 * location, user name and node name, with the placeholder 无 for any empty value. Two connector
 * views above and below each row are shown or hidden so the line starts at the first row and ends
 * at the last. Rows recycle their views through a ViewHolder kept in the view's tag, so every row
 * sets each field it changes.
 */
package com.pritetor.retrospect.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.TimeLine;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.View.TransTime;

import java.util.List;

public class TimelineAdapter extends BaseAdapter {

    private Activity activity;
    private List<TimeLine> list;

    public TimelineAdapter(Activity activity, List<TimeLine> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields no rows rather than an exception.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so callers cannot get
        // entries or ids through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.activity_timeline_lv, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TimeLine timeLine = list.get(i);
        // TextUtils.isEmpty is true for null as well as for an empty string, so both show 无. A
        // non-empty create time is formatted by TransTime.getDateToString.
        if (TextUtils.isEmpty(timeLine.getCreate_time())) {
            holder.tvTimeLv.setText("无");
        } else {
            holder.tvTimeLv.setText(TransTime.getDateToString(timeLine.getCreate_time()));
        }
        if (TextUtils.isEmpty(timeLine.getLocation())) {
            holder.tvAddressLv.setText("无");
        } else {
            holder.tvAddressLv.setText(timeLine.getLocation());
        }
        if (TextUtils.isEmpty(timeLine.getUsername())) {
            holder.tvPersonLv.setText("无");
        } else {
            holder.tvPersonLv.setText(timeLine.getUsername());
        }

        if (TextUtils.isEmpty(timeLine.getNode_name())) {
            holder.tvLv.setText("无");
        } else {
            holder.tvLv.setText(timeLine.getNode_name());
        }

        // The one-row case must come first. With a single entry, position 0 is both first and
        // last, and the i == 0 branch would show the bottom line. For three entries, row 0 hides
        // the top, row 1 shows both and row 2 hides the bottom. Each branch sets both views
        // because a recycled row keeps the visibility its previous position left.
        if (list.size() == 1) {
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewBottom.setVisibility(View.INVISIBLE);
        } else if (i == 0) {
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else if (i == list.size() - 1) {
            holder.viewBottom.setVisibility(View.INVISIBLE);
            holder.viewTop.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.VISIBLE);
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.view_top)
        View viewTop;
        @Bind(R.id.view_bottom)
        View viewBottom;
        @Bind(R.id.tv_time_lv)
        TextView tvTimeLv;
        @Bind(R.id.tv_address_lv)
        TextView tvAddressLv;
        @Bind(R.id.tv_person_lv)
        TextView tvPersonLv;
        @Bind(R.id.tv_biaozhun_lv)
        TextView tvBiaozhunLv;
        @Bind(R.id.tv_lv)
        TextView tvLv;
        @Bind(R.id.tv_date_lv)
        TextView tvDateLv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
