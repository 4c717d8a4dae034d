/*
 * Lists ThirdBuy sellers, one adapter_thrid_buy row each with the party's icon and name. getView
 * recycles rows through a ViewHolder tag and passes the icon address to XBitmapUtils.displayIcon,
 * which fills the row's ImageView. A null list counts as empty.
 */
package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetor.retrospect.Bean.ThirdBuy;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XBitmapUtils;

import java.util.List;

/**
 * One row per third-party seller: its icon and name.
 */
public class ThridBuyAdapter extends BaseAdapter {
    private Context context;
    private List<ThirdBuy> list;

    public ThridBuyAdapter(Context context, List<ThirdBuy> list) {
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
        // The position is the id, so it names the same seller only while the list order holds.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_thrid_buy, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ThirdBuy thirdBuy = list.get(i);
        holder.tvNameThridBuy.setText(thirdBuy.getParty_name());
        // The icon is set again on every bind, recycled rows included, so each call hands over the
        // current seller's icon rather than leaving the row's earlier one in place.
        XBitmapUtils.displayIcon(holder.ivIconThridBuy, thirdBuy.getParty_icon(), context);
        return view;
    }

    static class ViewHolder {
        ImageView ivIconThridBuy;
        TextView tvNameThridBuy;

        ViewHolder(View view) {
            ivIconThridBuy = (ImageView) view.findViewById(R.id.iv_icon_thrid_buy);
            tvNameThridBuy = (TextView) view.findViewById(R.id.tv_name_thrid_buy);
        }
    }
}
