/*
 * Connects HomeFragment's annotated view fields to the views of its inflated layout: bind looks up
 * each id in the given source, casts the view to the field's type and stores it on the target, and
 * unbind sets the same six fields back to null. HomeFragment.onCreateView triggers the binding and
 * onDestroyView the unbinding.
 */
package com.pritetor.retrospect.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain every one of these ids or binding fails;
    // the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.convenientBanner_image_super, "field 'convenientBannerImageSuper'");
    target.convenientBannerImageSuper = finder.castView(view, R.id.convenientBanner_image_super, "field 'convenientBannerImageSuper'");
    view = finder.findRequiredView(source, R.id.tv_infor_home, "field 'tvInfoHome'");
    target.tvInfoHome = finder.castView(view, R.id.tv_infor_home, "field 'tvInfoHome'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
    target.ivNew = finder.castView(view, R.id.iv_new, "field 'ivNew'");
  }

  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.convenientBannerImageSuper = null;
    target.tvInfoHome = null;
    target.llLeft = null;
    target.llRight = null;
    target.ivNew = null;
  }
}
