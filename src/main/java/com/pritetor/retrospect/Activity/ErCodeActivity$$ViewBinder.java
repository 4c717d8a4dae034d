/*
 * Binds ErCodeActivity's ivCode field to the iv_code view with a cast to its type, and unbind sets
 * it back to null.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class ErCodeActivity$$ViewBinder<T extends ErCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
  }

  @Override public void unbind(T target) {
    target.ivCode = null;
  }
}
