/*
 * Copies the two views MainActivity needs, the tab content frame and the FragmentTabHost, from the
 * layout into that activity on bind, and nulls both fields on unbind. A missing id makes
 * findRequiredView fail, naming the quoted field.
 */
package com.pritetor.retrospect.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class MainActivity$$ViewBinder<T extends com.pritetor.retrospect.Activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_tabcontent_main, "field 'fragmentTabcontentMain'");
    target.fragmentTabcontentMain = finder.castView(view, R.id.fragment_tabcontent_main, "field 'fragmentTabcontentMain'");
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, R.id.tabhost, "field 'tabhost'");
  }

  @Override public void unbind(T target) {
    target.fragmentTabcontentMain = null;
    target.tabhost = null;
  }
}
