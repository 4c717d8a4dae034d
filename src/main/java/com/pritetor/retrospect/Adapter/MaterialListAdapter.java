/*
 * Fills a ListView with one adapter_material_list row per CircleMaterial, showing only its
 * material name. getView reuses a recycled row's ViewHolder tag, so the TextView lookup runs once
 * per inflated row.
 */
package com.pritetor.retrospect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritetor.retrospect.Bean.CircleMaterial;
import com.pritetor.retrospect.R;

import java.util.List;

/**
 * One row per material of the circle: its name.
 */
public class MaterialListAdapter extends BaseAdapter {
    private List<CircleMaterial> list;
    private Context context;

    public MaterialListAdapter(List<CircleMaterial> list, Context context) {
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
        // The position is the id, so it follows the list order rather than any field of the
        // material.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_material_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The item is read straight from the list by position, the same object getItem returns for
        // a click handler.
        holder.tvNameMaterialList.setText(list.get(i).getMaterial_name());
        return view;
    }

    static class ViewHolder {
        TextView tvNameMaterialList;

        ViewHolder(View view) {
            tvNameMaterialList = (TextView) view.findViewById(R.id.tv_name_material_list);
        }
    }
}
