/*
 * Binds ContentActivity's title icon, title text, web view and progress bar to their layout ids,
 * casting each found view to its field's type. unbind sets all four fields back to null so the
 * activity stops holding them, and the quoted string names the field in the finder's messages.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class ContentActivity$$ViewBinder<T extends ContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_icon, "field 'leftIcon'");
    target.leftIcon = finder.castView(view, R.id.left_icon, "field 'leftIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.webview_content, "field 'webviewContent'");
    target.webviewContent = finder.castView(view, R.id.webview_content, "field 'webviewContent'");
    view = finder.findRequiredView(source, R.id.progressBar_content, "field 'progressBarContent'");
    target.progressBarContent = finder.castView(view, R.id.progressBar_content, "field 'progressBarContent'");
  }

  @Override public void unbind(T target) {
    target.leftIcon = null;
    target.title = null;
    target.webviewContent = null;
    target.progressBarContent = null;
  }
}
