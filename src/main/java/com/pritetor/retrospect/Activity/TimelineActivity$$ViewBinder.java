/*
 * Binds the timeline screen's three required views into the activity's fields and releases them:
 * bind finds each id in the source and casts it to the field's type, while unbind sets all three
 * fields back to null.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class TimelineActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.TimelineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An absent id makes the lookup fail, and the string names the field in the error.
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.lv_timeline, "field 'lvTimeline'");
    target.lvTimeline = finder.castView(view, R.id.lv_timeline, "field 'lvTimeline'");
    view = finder.findRequiredView(source, R.id.iv_timeline, "field 'ivTimeline'");
    target.ivTimeline = finder.castView(view, R.id.iv_timeline, "field 'ivTimeline'");
  }

  @Override public void unbind(T target) {
    target.rightImage = null;
    target.lvTimeline = null;
    target.ivTimeline = null;
  }
}
