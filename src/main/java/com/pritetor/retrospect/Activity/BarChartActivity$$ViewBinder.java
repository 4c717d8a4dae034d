/*
 * Copies views from the laid-out screen into the matching fields of BarChartActivity, then clears
 * them again. ButterKnife.bind on the activity reaches bind, which resolves each of the twenty-six
 * annotated fields by its layout id, and unbind sets the same twenty-six fields back to null. Both
 * methods are kept in step with the @Bind annotations in the activity, so the field set here
 * matches the annotated field set there.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

// Generated code from Butter Knife. Do not modify!
public class BarChartActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.BarChartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up a view under source by its id, failing with the quoted field
   * description if the layout lacks it. It then casts the view to the target field's declared
   * type, so a view of another type fails here rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.ll_4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.ll_5, "field 'll5'");
    target.ll5 = finder.castView(view, R.id.ll_5, "field 'll5'");
    // tvGoosname later receives the product name, and rightImage is the icon the activity shows in
    // its title bar and uses to open sharing.
    view = finder.findRequiredView(source, R.id.tv_goosname, "field 'tvGoosname'");
    target.tvGoosname = finder.castView(view, R.id.tv_goosname, "field 'tvGoosname'");
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
    // iv_1 to iv_5 and lll_1 to lll_5 feed the activity's per-row lists: the arrow image of each
    // row and the container each bar view is added to.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv_4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.iv_5, "field 'iv5'");
    target.iv5 = finder.castView(view, R.id.iv_5, "field 'iv5'");
    view = finder.findRequiredView(source, R.id.lll_1, "field 'lll1'");
    target.lll1 = finder.castView(view, R.id.lll_1, "field 'lll1'");
    view = finder.findRequiredView(source, R.id.lll_2, "field 'lll2'");
    target.lll2 = finder.castView(view, R.id.lll_2, "field 'lll2'");
    view = finder.findRequiredView(source, R.id.lll_3, "field 'lll3'");
    target.lll3 = finder.castView(view, R.id.lll_3, "field 'lll3'");
    view = finder.findRequiredView(source, R.id.lll_4, "field 'lll4'");
    target.lll4 = finder.castView(view, R.id.lll_4, "field 'lll4'");
    view = finder.findRequiredView(source, R.id.lll_5, "field 'lll5'");
    target.lll5 = finder.castView(view, R.id.lll_5, "field 'lll5'");
    view = finder.findRequiredView(source, R.id.iv_ballom, "field 'ivBallom'");
    target.ivBallom = finder.castView(view, R.id.iv_ballom, "field 'ivBallom'");
    // In the activity, rl_bottom is the panel that may slide up and fade, tv_buy opens buying, and
    // ll_all is the view the popup is shown against.
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the old view tree; any field
   * read after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.tv1 = null;
    target.ll1 = null;
    target.tv2 = null;
    target.ll2 = null;
    target.tv3 = null;
    target.ll3 = null;
    target.tv4 = null;
    target.ll4 = null;
    target.tv5 = null;
    target.ll5 = null;
    target.tvGoosname = null;
    target.rightImage = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.lll1 = null;
    target.lll2 = null;
    target.lll3 = null;
    target.lll4 = null;
    target.lll5 = null;
    target.ivBallom = null;
    target.rlBottom = null;
    target.tvBuy = null;
    target.llAll = null;
  }
}
