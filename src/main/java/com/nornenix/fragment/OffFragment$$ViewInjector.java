/*
 * Binds OffFragment's list view from the source after the BaseFragment fields are bound. It throws
 * IllegalStateException when the view is absent, and reset clears that binding.
 */
package com.nornenix.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornenix.R;
import com.nornenix.view.AutoListView;

public class OffFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OffFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.list + "' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (AutoListView) view;
  }

  /**
   * Clears the base fields first and then the list, in the same order as inject.
   */
  public static void reset(OffFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
