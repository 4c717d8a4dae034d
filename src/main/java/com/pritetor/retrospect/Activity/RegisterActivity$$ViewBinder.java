/*
 * Generated ButterKnife view binder for RegisterActivity. When ButterKnife.bind(this) runs in
 * RegisterActivity.initView, ButterKnife finds this class by its name and calls bind. bind looks
 * up ten views by id in the source and writes each one into the matching package-private field of
 * the activity. unbind sets the same ten fields back to null.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

/**
 * Because T is bounded by RegisterActivity, bind and unbind can assign the activity's
 * package-private view fields directly, without reflection.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and its message names the
    // field from the description string, so a missing view fails here at bind time instead of
    // later as a null field.
    view = finder.findRequiredView(source, R.id.et_phone_register, "field 'etPhoneRegister'");
    // castView casts the found view to the type declared on the field in RegisterActivity, so
    // btn_phone_code_register must be a TextView and btn_register a Button in the layout, or
    // binding fails with the same description.
    target.etPhoneRegister = finder.castView(view, R.id.et_phone_register, "field 'etPhoneRegister'");
    view = finder.findRequiredView(source, R.id.et_phone_code_register, "field 'etPhoneCodeRegister'");
    target.etPhoneCodeRegister = finder.castView(view, R.id.et_phone_code_register, "field 'etPhoneCodeRegister'");
    view = finder.findRequiredView(source, R.id.btn_phone_code_register, "field 'btnPhoneCodeRegister'");
    target.btnPhoneCodeRegister = finder.castView(view, R.id.btn_phone_code_register, "field 'btnPhoneCodeRegister'");
    view = finder.findRequiredView(source, R.id.et_password_register, "field 'etPasswordRegister'");
    target.etPasswordRegister = finder.castView(view, R.id.et_password_register, "field 'etPasswordRegister'");
    view = finder.findRequiredView(source, R.id.et_tujian_register, "field 'etTujianRegister'");
    target.etTujianRegister = finder.castView(view, R.id.et_tujian_register, "field 'etTujianRegister'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view = finder.findRequiredView(source, R.id.tv_deal_register, "field 'tvDealRegister'");
    target.tvDealRegister = finder.castView(view, R.id.tv_deal_register, "field 'tvDealRegister'");
    view = finder.findRequiredView(source, R.id.iv_ballom, "field 'ivBallom'");
    target.ivBallom = finder.castView(view, R.id.iv_ballom, "field 'ivBallom'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  /**
   * Clears exactly the ten fields bind sets; any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.etPhoneRegister = null;
    target.etPhoneCodeRegister = null;
    target.btnPhoneCodeRegister = null;
    target.etPasswordRegister = null;
    target.etTujianRegister = null;
    target.btnRegister = null;
    target.tvDealRegister = null;
    target.ivBallom = null;
    target.rlBottom = null;
    target.llAll = null;
  }
}
