/*
 * Connects QuestionActivity's rightText, etQuestion and etContactQuestion fields to their layout
 * ids when bind runs, and sets all three back to null in unbind. findRequiredView stops binding if
 * a view is missing, and castView gives each field its declared type.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class QuestionActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.et_contact_question, "field 'etContactQuestion'");
    target.etContactQuestion = finder.castView(view, R.id.et_contact_question, "field 'etContactQuestion'");
  }

  @Override public void unbind(T target) {
    target.rightText = null;
    target.etQuestion = null;
    target.etContactQuestion = null;
  }
}
