/*
 * Binds the password-change screen: the three text fields and the submit button are each found by
 * id, cast to their field types and stored in the activity, in the order old, new, repeat, button.
 * Unbind sets the same four fields back to null. A missing id makes findRequiredView fail with the
 * quoted field name.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class ModifyPWDActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.ModifyPWDActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_modify, "field 'etOldModify'");
    target.etOldModify = finder.castView(view, R.id.et_old_modify, "field 'etOldModify'");
    view = finder.findRequiredView(source, R.id.et_new_modify, "field 'etNewModify'");
    target.etNewModify = finder.castView(view, R.id.et_new_modify, "field 'etNewModify'");
    view = finder.findRequiredView(source, R.id.et_second_modify, "field 'etSecondModify'");
    target.etSecondModify = finder.castView(view, R.id.et_second_modify, "field 'etSecondModify'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
  }

  @Override public void unbind(T target) {
    target.etOldModify = null;
    target.etNewModify = null;
    target.etSecondModify = null;
    target.btnRegister = null;
  }
}
