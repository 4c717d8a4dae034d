/*
 * Binds InformationActivity's CircleImageView, name text and button from their layout ids, casting
 * each to its field type, and unbind sets the three fields back to null. Every lookup is required,
 * so a missing id stops bind with the quoted field name.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_information, "field 'ivInformation'");
    target.ivInformation = finder.castView(view, R.id.iv_information, "field 'ivInformation'");
    view = finder.findRequiredView(source, R.id.tv_name_information, "field 'tvNameInformation'");
    target.tvNameInformation = finder.castView(view, R.id.tv_name_information, "field 'tvNameInformation'");
    view = finder.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian'");
    target.btnTuijian = finder.castView(view, R.id.btn_tuijian, "field 'btnTuijian'");
  }

  @Override public void unbind(T target) {
    target.ivInformation = null;
    target.tvNameInformation = null;
    target.btnTuijian = null;
  }
}
