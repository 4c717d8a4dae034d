/*
 * Binds the activity's single lvBatch field to the lv_batch view, failing if the layout lacks it,
 * and nulls that field again on unbind.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

// Generated code from Butter Knife. Do not modify!
public class BatchActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.BatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_batch, "field 'lvBatch'");
    target.lvBatch = finder.castView(view, R.id.lv_batch, "field 'lvBatch'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference so the old list view is no longer held after unbinding.
    target.lvBatch = null;
  }
}
