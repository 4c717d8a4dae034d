/*
 * Binds the nine views LoginActivity uses through ButterKnife: the title, two check boxes, two
 * input fields, the login button, two text links and the WeChat row. bind resolves each id from
 * the source and casts the view into the matching field, and unbind nulls the same fields. A
 * missing id throws during bind.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up and then cast into its field type; a view of the wrong class
   * fails at the cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cb_phone_login, "field 'cbPhoneLogin'");
    target.cbPhoneLogin = finder.castView(view, R.id.cb_phone_login, "field 'cbPhoneLogin'");
    view = finder.findRequiredView(source, R.id.et_phone_login, "field 'etPhoneLogin'");
    target.etPhoneLogin = finder.castView(view, R.id.et_phone_login, "field 'etPhoneLogin'");
    view = finder.findRequiredView(source, R.id.cb_password_login, "field 'cbPasswordLogin'");
    target.cbPasswordLogin = finder.castView(view, R.id.cb_password_login, "field 'cbPasswordLogin'");
    view = finder.findRequiredView(source, R.id.et_password_login, "field 'etPasswordLogin'");
    target.etPasswordLogin = finder.castView(view, R.id.et_password_login, "field 'etPasswordLogin'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_find_password_login, "field 'tvFindPasswordLogin'");
    target.tvFindPasswordLogin = finder.castView(view, R.id.tv_find_password_login, "field 'tvFindPasswordLogin'");
    view = finder.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin'");
    target.tvRegisterLogin = finder.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'");
    view = finder.findRequiredView(source, R.id.ll_weixin_login, "field 'llWeixinLogin'");
    target.llWeixinLogin = finder.castView(view, R.id.ll_weixin_login, "field 'llWeixinLogin'");
  }

  /**
   * Nulls exactly the fields bind assigned; a new binding needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cbPhoneLogin = null;
    target.etPhoneLogin = null;
    target.cbPasswordLogin = null;
    target.etPasswordLogin = null;
    target.btnLogin = null;
    target.tvFindPasswordLogin = null;
    target.tvRegisterLogin = null;
    target.llWeixinLogin = null;
  }
}
