/*
 * Connects PhotoViewActivity's ivPhotoView and rlPhotoView fields to their layout ids in bind, and
 * sets both back to null in unbind. If either view is missing, findRequiredView fails.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class PhotoViewActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo_view, "field 'ivPhotoView'");
    target.ivPhotoView = finder.castView(view, R.id.iv_photo_view, "field 'ivPhotoView'");
    view = finder.findRequiredView(source, R.id.rl_photo_view, "field 'rlPhotoView'");
    target.rlPhotoView = finder.castView(view, R.id.rl_photo_view, "field 'rlPhotoView'");
  }

  @Override public void unbind(T target) {
    target.ivPhotoView = null;
    target.rlPhotoView = null;
  }
}
