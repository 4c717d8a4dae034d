/*
 * Binds IndexActivity's single ViewPager by id in bind and drops the reference in unbind; a layout
 * without view_index makes bind fail with the quoted description.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_index, "field 'viewIndex'");
    target.viewIndex = finder.castView(view, R.id.view_index, "field 'viewIndex'");
  }

  @Override public void unbind(T target) {
    target.viewIndex = null;
  }
}
