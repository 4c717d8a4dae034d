/*
 * Binds CircleActivity's four view fields to their layout ids and clears them again. bind looks up
 * each id in source through finder and casts the view to the field's type, and unbind nulls the
 * same four fields so the activity no longer holds the views.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class CircleActivity$$ViewBinder<T extends CircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label names the field in the finder's error text.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rl_base'");
    target.rl_base = finder.castView(view, R.id.rl_base, "field 'rl_base'");
    view = finder.findRequiredView(source, R.id.trace_close, "field 'traceClose'");
    target.traceClose = finder.castView(view, R.id.trace_close, "field 'traceClose'");
  }

  @Override public void unbind(T target) {
    target.ll = null;
    target.rl = null;
    target.rl_base = null;
    target.traceClose = null;
  }
}
