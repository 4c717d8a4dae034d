/*
 * Connects the eight view fields of PersonInformationActivity to their layout ids when bind runs,
 * and sets all eight back to null in unbind. Each lookup goes through findRequiredView, so a view
 * missing from the source stops binding at that point. castView gives each field its declared
 * type. The description strings name the field in any resulting error.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class PersonInformationActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.PersonInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_infor, "field 'ivInfor'");
    target.ivInfor = finder.castView(view, R.id.iv_infor, "field 'ivInfor'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.et_username_information, "field 'etUsernameInformation'");
    target.etUsernameInformation = finder.castView(view, R.id.et_username_information, "field 'etUsernameInformation'");
    view = finder.findRequiredView(source, R.id.et_phone_information, "field 'etPhoneInformation'");
    target.etPhoneInformation = finder.castView(view, R.id.et_phone_information, "field 'etPhoneInformation'");
    view = finder.findRequiredView(source, R.id.et_email_information, "field 'etEmailInformation'");
    target.etEmailInformation = finder.castView(view, R.id.et_email_information, "field 'etEmailInformation'");
    view = finder.findRequiredView(source, R.id.et_idcard_information, "field 'etIdcardInformation'");
    target.etIdcardInformation = finder.castView(view, R.id.et_idcard_information, "field 'etIdcardInformation'");
    view = finder.findRequiredView(source, R.id.rl_ercode_information, "field 'rlErcodeInformation'");
    target.rlErcodeInformation = finder.castView(view, R.id.rl_ercode_information, "field 'rlErcodeInformation'");
    // llAll is the anchor the activity centres its flow popup on, so it must be bound before that
    // popup can be shown.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  /**
   * Clearing every field here drops the activity's references to the views of its layout once
   * unbinding happens.
   */
  @Override public void unbind(T target) {
    target.ivInfor = null;
    target.rightText = null;
    target.etUsernameInformation = null;
    target.etPhoneInformation = null;
    target.etEmailInformation = null;
    target.etIdcardInformation = null;
    target.rlErcodeInformation = null;
    target.llAll = null;
  }
}
