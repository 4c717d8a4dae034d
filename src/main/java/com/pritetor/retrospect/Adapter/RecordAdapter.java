/*
 * Supplies list rows from one of two record lists, chosen once at construction: Record items or
 * OtherRecord items. getCount and getItem read whichever list isOther selects. getView inflates or
 * recycles a row, reads its ViewHolder from the view's tag, and fills the title and icon from the
 * selected item. Only Record rows also get a flow amount and have their flow section made visible.
 */
package com.pritetor.retrospect.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.OtherRecord;
import com.pritetor.retrospect.Bean.Record;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XBitmapUtils;
import com.pritetor.retrospect.View.CircleImageView;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private Activity activity;
    private List<Record> list;
    private List<OtherRecord> otherRecordList;
    /**
     * Picks which list the adapter reads; the two-argument constructor leaves it false, so that
     * adapter reads only list.
     */
    private boolean isOther;

    /**
     * If isOther is passed as false here, list stays null and getCount returns 0.
     */
    public RecordAdapter(Activity activity, List<OtherRecord> otherRecordList, boolean isOther) {
        this.activity = activity;
        this.otherRecordList = otherRecordList;
        this.isOther = isOther;
    }

    public RecordAdapter(Activity activity, List<Record> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (!isOther) {
            if (list != null) {
                return list.size();
            }
        } else {
            if (otherRecordList != null) {
                return otherRecordList.size();
            }
        }

        // Reached when the selected list is null, so the widget shows no rows instead of failing.
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (!isOther) {
            return list.get(i);
        } else {
            return otherRecordList.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle. The row is inflated with no parent and
        // its holder is stored as the tag, so a recycled view hands back the same holder without
        // new lookups.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.fragment_record_listview_long, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (!isOther) {
            Record record = list.get(i);
            holder.tvTitleRecordListview.setText(record.getScan_goodsname());
            XBitmapUtils.displayIcon(holder.ivIconRecordListview, record.getScan_img_url(), activity);
            // The flow text is the scan number with M appended, e.g. a scan number of 12 shows
            // 12M.
            holder.tvFlowRecordListview.setText(record.getScan_num() + "M");
            holder.llFlow.setVisibility(View.VISIBLE);
        } else {
            // OtherRecord rows leave the flow text and the flow section's visibility as the
            // inflated layout has them.
            OtherRecord otherRecord = otherRecordList.get(i);
            holder.tvTitleRecordListview.setText(otherRecord.getScan_goodsname());
            XBitmapUtils.displayIcon(holder.ivIconRecordListview, otherRecord.getScan_img_url(), activity);
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_icon_record_listview)
        CircleImageView ivIconRecordListview;
        @Bind(R.id.tv_title_record_listview)
        TextView tvTitleRecordListview;
        @Bind(R.id.tv_flow_record_listview)
        TextView tvFlowRecordListview;
        @Bind(R.id.ll_flow)
        LinearLayout llFlow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
