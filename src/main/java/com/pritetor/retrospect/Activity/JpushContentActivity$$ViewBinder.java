/*
 * Binds the five views of JpushContentActivity through ButterKnife and releases them again. bind
 * looks up each required view by resource id in the source and casts it into the matching target
 * field. unbind sets the same fields back to null. findRequiredView throws when an id is missing
 * from the inflated layout, so the layout and these ids have to change together.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class JpushContentActivity$$ViewBinder<T extends JpushContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only appears in the error raised when the view is missing or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.tv_content_jpush_content, "field 'tvContentJpushContent'");
    target.tvContentJpushContent = finder.castView(view, R.id.tv_content_jpush_content, "field 'tvContentJpushContent'");
    view = finder.findRequiredView(source, R.id.tv_time_jpush_content, "field 'tvTimeJpushContent'");
    target.tvTimeJpushContent = finder.castView(view, R.id.tv_time_jpush_content, "field 'tvTimeJpushContent'");
    view = finder.findRequiredView(source, R.id.tv_level_jpush_content, "field 'tvLevelJpushContent'");
    target.tvLevelJpushContent = finder.castView(view, R.id.tv_level_jpush_content, "field 'tvLevelJpushContent'");
    view = finder.findRequiredView(source, R.id.iv_jpush_content, "field 'ivJpushContent'");
    target.ivJpushContent = finder.castView(view, R.id.iv_jpush_content, "field 'ivJpushContent'");
    view = finder.findRequiredView(source, R.id.left_icon, "field 'leftIcon'");
    target.leftIcon = finder.castView(view, R.id.left_icon, "field 'leftIcon'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references after unbinding;
   * any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvContentJpushContent = null;
    target.tvTimeJpushContent = null;
    target.tvLevelJpushContent = null;
    target.ivJpushContent = null;
    target.leftIcon = null;
  }
}
