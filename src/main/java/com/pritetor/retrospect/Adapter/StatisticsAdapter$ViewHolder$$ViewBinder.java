/*
 * Connects StatisticsAdapter.ViewHolder to its grid cell. bind finds the ring progress view and
 * the title and percent texts by resource id in the cell and assigns them to the holder, and
 * unbind sets all three back to null.
 */
package com.pritetor.retrospect.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class StatisticsAdapter$ViewHolder$$ViewBinder<T extends StatisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, makes binding fail with the quoted field name in
    // the message.
    view = finder.findRequiredView(source, R.id.progress_book_gv, "field 'progressBookGv'");
    target.progressBookGv = finder.castView(view, R.id.progress_book_gv, "field 'progressBookGv'");
    view = finder.findRequiredView(source, R.id.tv_title_book_gv, "field 'tvTitleBookGv'");
    target.tvTitleBookGv = finder.castView(view, R.id.tv_title_book_gv, "field 'tvTitleBookGv'");
    view = finder.findRequiredView(source, R.id.tv_percent_book_gv, "field 'tvPercentBookGv'");
    target.tvPercentBookGv = finder.castView(view, R.id.tv_percent_book_gv, "field 'tvPercentBookGv'");
  }

  @Override public void unbind(T target) {
    target.progressBookGv = null;
    target.tvTitleBookGv = null;
    target.tvPercentBookGv = null;
  }
}
