/*
 * Fills a grid of eight fixed category cells, each a ring progress view with a title and a
 * percentage. Nothing comes from outside but the context. Titles and ring start colours come from
 * two parallel arrays indexed by position, and the percentage rises by ten per position. getItem
 * and getItemId give no real data.
 */
package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.R;
import com.pritetor.retrospect.View.ColorfulRingProgressView;

public class StatisticsAdapter extends BaseAdapter {

    private Context context;
    /**
     * titleArray and colorArray are read with the same index, so each must hold at least
     * getCount() entries; both hold eight here.
     */
    private String[] titleArray = new String[]{"肉/禽/蛋", "海鲜水产", "风味熟食", "酒水饮品", "速冻主食", "粮油/速食", "休闲食品", "其他"};
    private int[] colorArray = new int[]{-12078258, -22272, -173986, -174755, -12927895,
            -5431327, -5496863, -108377};

    public StatisticsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return 8;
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
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_book_gv, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTitleBookGv.setText(titleArray[i]);
        // The value is a float, so position 0 shows 10.0% and position 7 shows 80.0%; the ring is
        // set to the same number.
        holder.tvPercentBookGv.setText((i + 1) * 10.0F + "%");
        holder.progressBookGv.setPercent((i + 1) * 10.0F);
        // The colour array entry for this position becomes the ring's start colour.
        holder.progressBookGv.setFgColorStart(colorArray[i]);
        return view;
    }

    class ViewHolder {
        @Bind(R.id.progress_book_gv)
        ColorfulRingProgressView progressBookGv;
        @Bind(R.id.tv_title_book_gv)
        TextView tvTitleBookGv;
        @Bind(R.id.tv_percent_book_gv)
        TextView tvPercentBookGv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
