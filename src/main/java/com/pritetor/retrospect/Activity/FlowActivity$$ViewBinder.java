/*
 * Binds FlowActivity's six view fields to their layout ids: the total text, flow list, scroll
 * view, header, right-side text and outer layout. Each found view is cast to its field's type.
 * unbind nulls the same six fields so the activity no longer holds the views.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class FlowActivity$$ViewBinder<T extends FlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a label naming the field, which the finder uses in its error text.
    view = finder.findRequiredView(source, R.id.tv_count_flow, "field 'tvCountFlow'");
    target.tvCountFlow = finder.castView(view, R.id.tv_count_flow, "field 'tvCountFlow'");
    view = finder.findRequiredView(source, R.id.lv_flow, "field 'lvFlow'");
    target.lvFlow = finder.castView(view, R.id.lv_flow, "field 'lvFlow'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rl_base'");
    target.rl_base = finder.castView(view, R.id.rl_base, "field 'rl_base'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override public void unbind(T target) {
    target.tvCountFlow = null;
    target.lvFlow = null;
    target.scrollView = null;
    target.rl_base = null;
    target.rightText = null;
    target.llAll = null;
  }
}
