/*
 * Binds the title bar and filter list of the push filter screen onto its fragment, after the base
 * fragment binds its own views. Each id is required, and a missing one throws
 * IllegalStateException. reset runs the base reset first, then nulls both fields.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class PushFilterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.PushFilterFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.title_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230787' for field 'mTitleBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleBar = view;
    view = finder.findById(source, R.id.filter_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230939' for field 'mFilterList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFilterList = (ListView) view;
  }

  public static void reset(com.nornenix.fragment.PushFilterFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.mTitleBar = null;
    target.mFilterList = null;
  }
}
