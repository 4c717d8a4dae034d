/*
 * Binds stored Jpush messages to adapter_jpush rows. Each row shows the title, alert and time
 * strings as given, plus a marker view that is visible only while the message's isNew flag is set.
 * Rows are recycled through a ViewHolder tag, and a null list counts as empty.
 */
package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritetor.retrospect.Bean.Jpush;
import com.pritetor.retrospect.R;

import java.util.List;

/**
 * One row per stored push: title, alert, time, and a dot while it is unread.
 */
public class JpushAdapter extends BaseAdapter {
    private Context context;
    private List<Jpush> list;

    public JpushAdapter(Context context, List<Jpush> list) {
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_jpush, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Jpush jpush = list.get(i);
        holder.tvTitleJpush.setText(jpush.getTITLE());
        holder.tvAlertJpush.setText(jpush.getALERT());
        // The time is already a string and is shown without formatting.
        holder.tvTimeJpush.setText(jpush.getTime());
        // Both branches must set the marker, because a recycled row keeps whatever visibility its
        // previous message left on it.
        if (jpush.isNew()) {
            holder.viewNewJpush.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the marker's space, so read and unread rows lay out
            // alike.
            holder.viewNewJpush.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        TextView tvTitleJpush;
        TextView tvAlertJpush;
        TextView tvTimeJpush;
        View viewNewJpush;

        ViewHolder(View view) {
            tvTitleJpush = (TextView) view.findViewById(R.id.tv_title_jpush);
            tvAlertJpush = (TextView) view.findViewById(R.id.tv_alert_jpush);
            tvTimeJpush = (TextView) view.findViewById(R.id.tv_time_jpush);
            viewNewJpush = view.findViewById(R.id.view_new_jpush);
        }
    }
}
