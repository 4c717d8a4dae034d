/*
 * Binds the views of the traceability layout to the activity's fields for ButterKnife. bind looks
 * up ten ids in source and casts each view into its matching field. unbind clears the same ten
 * fields, so the activity stops holding references to the views.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

/**
 * 绑定View
 */
@SuppressWarnings("unchecked")
public class TraceabilityInformationActivity$$ViewBinder<T extends TraceabilityInformationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id goes through findRequiredView first, which fails with a message naming the field if
     * the view is missing. The layout must therefore contain every id listed here before castView
     * assigns the typed view.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview_trace, "field 'listviewTrace'");
        target.listviewTrace = finder.castView(view, R.id.listview_trace, "field 'listviewTrace'");
        view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage'");
        target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
        view = finder.findRequiredView(source, R.id.tv_goosname, "field 'tvGoosname'");
        target.tvGoosname = finder.castView(view, R.id.tv_goosname, "field 'tvGoosname'");
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view = finder.findRequiredView(source, R.id.tv_zhibiao, "field 'tvZhibiao'");
        target.tvZhibiao = finder.castView(view, R.id.tv_zhibiao, "field 'tvZhibiao'");
        view = finder.findRequiredView(source, R.id.frag, "field 'frag'");
        target.frag = finder.castView(view, R.id.frag, "field 'frag'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        view = finder.findRequiredView(source, R.id.trace_close, "field 'traceClose'");
        target.traceClose = finder.castView(view, R.id.trace_close, "field 'traceClose'");
    }

    /**
     * Sets exactly the fields that bind assigned back to null, leaving the activity with no view
     * references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.listviewTrace = null;
        target.rightImage = null;
        target.tvGoosname = null;
        target.tvBuy = null;
        target.tvZhibiao = null;
        target.frag = null;
        target.llAll = null;
        target.tvCenter = null;
        target.tvDetail = null;
        target.traceClose = null;
    }
}
