/*
 * Connects OtherRecordActivity's lvRecord field to the lv_record view when bind runs, and sets it
 * back to null in unbind. A missing view makes findRequiredView fail during bind.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class OtherRecordActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.OtherRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_record, "field 'lvRecord'");
    target.lvRecord = finder.castView(view, R.id.lv_record, "field 'lvRecord'");
  }

  @Override public void unbind(T target) {
    target.lvRecord = null;
  }
}
