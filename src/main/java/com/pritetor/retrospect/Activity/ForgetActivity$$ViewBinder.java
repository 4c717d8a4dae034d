/*
 * Wires five views of the new-password screen into a ForgetActivity's fields and clears them
 * again. bind looks up each id in the given source and casts it to the field's declared type.
 * unbind sets the same five fields back to null.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // renamed id shows up here instead of as a null field later.
    view = finder.findRequiredView(source, R.id.et_phone_forget, "field 'etPhoneForget'");
    target.etPhoneForget = finder.castView(view, R.id.et_phone_forget, "field 'etPhoneForget'");
    view = finder.findRequiredView(source, R.id.et_phone_code_forget, "field 'etPhoneCodeForget'");
    target.etPhoneCodeForget = finder.castView(view, R.id.et_phone_code_forget, "field 'etPhoneCodeForget'");
    view = finder.findRequiredView(source, R.id.btn_phone_code_forget, "field 'btnPhoneCodeForget'");
    target.btnPhoneCodeForget = finder.castView(view, R.id.btn_phone_code_forget, "field 'btnPhoneCodeForget'");
    view = finder.findRequiredView(source, R.id.et_pwd_forget, "field 'etPwdForget'");
    target.etPwdForget = finder.castView(view, R.id.et_pwd_forget, "field 'etPwdForget'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
  }

  @Override public void unbind(T target) {
    target.etPhoneForget = null;
    target.etPhoneCodeForget = null;
    target.btnPhoneCodeForget = null;
    target.etPwdForget = null;
    target.btn_register = null;
  }
}
