/*
 * Copies three required views from the inflated layout into the activity's fields and clears them
 * again: bind looks up each id in the source and casts it to the field's declared type, and unbind
 * sets the same three fields back to null.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class ThridBuyActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.ThridBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes this lookup fail, and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_third_buy, "field 'lvThirdBuy'");
    target.lvThirdBuy = finder.castView(view, R.id.lv_third_buy, "field 'lvThirdBuy'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
  }

  @Override public void unbind(T target) {
    target.lvThirdBuy = null;
    target.scrollView = null;
    target.view_empty = null;
  }
}
