/*
 * Binds JpushActivity's pull-to-refresh list and the title bar's right text view by id; unbind
 * sets both fields back to null, and a missing id makes bind fail with the quoted description.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class JpushActivity$$ViewBinder<T extends JpushActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_jpush, "field 'listviewJpush'");
    target.listviewJpush = finder.castView(view, R.id.listview_jpush, "field 'listviewJpush'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
  }

  @Override public void unbind(T target) {
    target.listviewJpush = null;
    target.rightText = null;
  }
}
