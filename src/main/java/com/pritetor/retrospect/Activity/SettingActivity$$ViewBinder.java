/*
 * Generated ButterKnife binder for SettingActivity. bind finds five views by id, throwing if one
 * is missing, and casts each one to its field's declared type. unbind clears the same five fields
 * to null.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_versionName_setting, "field 'tvVersionNameSetting'");
    target.tvVersionNameSetting = finder.castView(view, R.id.tv_versionName_setting, "field 'tvVersionNameSetting'");
    view = finder.findRequiredView(source, R.id.tv_update_setting, "field 'tvUpdateSetting'");
    // The field is declared as RelativeLayout, so the tv_update_setting view must be a
    // RelativeLayout in the layout, or castView throws.
    target.tvUpdateSetting = finder.castView(view, R.id.tv_update_setting, "field 'tvUpdateSetting'");
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.rl_us_setting, "field 'rlUsSetting'");
    target.rlUsSetting = finder.castView(view, R.id.rl_us_setting, "field 'rlUsSetting'");
  }

  @Override public void unbind(T target) {
    target.tvVersionNameSetting = null;
    target.tvUpdateSetting = null;
    target.btnAccount = null;
    target.cb = null;
    target.rlUsSetting = null;
  }
}
