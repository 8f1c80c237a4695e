/*
 * Binds OralCaseFragment's case list after the base fragment's views, and throws
 * IllegalStateException if the case_list view is absent. reset clears the base fields first, then
 * mCaseList.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OralCaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OralCaseFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.case_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230932' for field 'mCaseList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCaseList = (ListView) view;
  }

  public static void reset(OralCaseFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.mCaseList = null;
  }
}
