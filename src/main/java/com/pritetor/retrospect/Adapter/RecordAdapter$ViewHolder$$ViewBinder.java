/*
 * Connects RecordAdapter.ViewHolder to its row layout. bind looks up the icon, title, flow text
 * and flow container by resource id in the inflated row and stores them in the holder's fields,
 * and unbind clears them. ButterKnife.bind, called from the holder's constructor, runs bind.
 */
package com.pritetor.retrospect.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class RecordAdapter$ViewHolder$$ViewBinder<T extends RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the row,
    // and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_icon_record_listview, "field 'ivIconRecordListview'");
    target.ivIconRecordListview = finder.castView(view, R.id.iv_icon_record_listview, "field 'ivIconRecordListview'");
    view = finder.findRequiredView(source, R.id.tv_title_record_listview, "field 'tvTitleRecordListview'");
    target.tvTitleRecordListview = finder.castView(view, R.id.tv_title_record_listview, "field 'tvTitleRecordListview'");
    view = finder.findRequiredView(source, R.id.tv_flow_record_listview, "field 'tvFlowRecordListview'");
    target.tvFlowRecordListview = finder.castView(view, R.id.tv_flow_record_listview, "field 'tvFlowRecordListview'");
    view = finder.findRequiredView(source, R.id.ll_flow, "field 'llFlow'");
    target.llFlow = finder.castView(view, R.id.ll_flow, "field 'llFlow'");
  }

  /**
   * After this the holder's fields are null until bind runs again, so using them in between throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivIconRecordListview = null;
    target.tvTitleRecordListview = null;
    target.tvFlowRecordListview = null;
    target.llFlow = null;
  }
}
