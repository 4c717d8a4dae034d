/*
 * Connects TraceabilityInformationAdapterAdapter.ViewHolder to its row. bind finds the progress
 * bar, the number and name texts and the divider by resource id and assigns them to the holder,
 * and unbind sets all four to null.
 */
package com.pritetor.retrospect.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class TraceabilityInformationAdapterAdapter$ViewHolder$$ViewBinder<T extends TraceabilityInformationAdapterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.par, "field 'par'");
    target.par = finder.castView(view, R.id.par, "field 'par'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The divider is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.viewline = view;
  }

  @Override public void unbind(T target) {
    target.par = null;
    target.tvNum = null;
    target.tvName = null;
    target.viewline = null;
  }
}
