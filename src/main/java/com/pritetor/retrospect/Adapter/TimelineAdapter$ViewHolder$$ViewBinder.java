/*
 * Connects TimelineAdapter.ViewHolder to its timeline row. bind looks up two plain views and six
 * text views by resource id and stores them in the holder, and unbind clears all eight fields.
 * ButterKnife.bind, called from the holder's constructor, invokes bind on the inflated row.
 */
package com.pritetor.retrospect.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class TimelineAdapter$ViewHolder$$ViewBinder<T extends TimelineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewTop and viewBottom are stored without castView because their fields are declared as
    // plain View. The text fields go through castView, which fails if the found view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.tv_time_lv, "field 'tvTimeLv'");
    target.tvTimeLv = finder.castView(view, R.id.tv_time_lv, "field 'tvTimeLv'");
    view = finder.findRequiredView(source, R.id.tv_address_lv, "field 'tvAddressLv'");
    target.tvAddressLv = finder.castView(view, R.id.tv_address_lv, "field 'tvAddressLv'");
    view = finder.findRequiredView(source, R.id.tv_person_lv, "field 'tvPersonLv'");
    target.tvPersonLv = finder.castView(view, R.id.tv_person_lv, "field 'tvPersonLv'");
    view = finder.findRequiredView(source, R.id.tv_biaozhun_lv, "field 'tvBiaozhunLv'");
    target.tvBiaozhunLv = finder.castView(view, R.id.tv_biaozhun_lv, "field 'tvBiaozhunLv'");
    view = finder.findRequiredView(source, R.id.tv_lv, "field 'tvLv'");
    target.tvLv = finder.castView(view, R.id.tv_lv, "field 'tvLv'");
    view = finder.findRequiredView(source, R.id.tv_date_lv, "field 'tvDateLv'");
    target.tvDateLv = finder.castView(view, R.id.tv_date_lv, "field 'tvDateLv'");
  }

  /**
   * After this the holder's fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.viewTop = null;
    target.viewBottom = null;
    target.tvTimeLv = null;
    target.tvAddressLv = null;
    target.tvPersonLv = null;
    target.tvBiaozhunLv = null;
    target.tvLv = null;
    target.tvDateLv = null;
  }
}
