/*
 * Stores the list from CaseFragment's inflated layout into mListView when onCreateView calls
 * ButterKnife.inject; reset clears it.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class CaseFragment$$ViewInjector {
  /**
   * Binds only the list; a missing id throws IllegalStateException naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.CaseFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.list + "' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Must be a ListView; CaseFragment sets its adapter on it in onActivityCreated.
    target.mListView = (ListView) view;
  }

  public static void reset(com.nornenix.fragment.CaseFragment target) {
    target.mListView = null;
  }
}
