/*
 * Binds the view with id list to ClinicDetailPingListFragment.mRemarkList after the BaseFragment
 * injector runs, throwing if the view is absent; reset clears the field again in the same order.
 */
package com.nornenix.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornenix.R;
import com.nornenix.view.AutoListView;

public class ClinicDetailPingListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.ClinicDetailPingListFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230819' for field 'mRemarkList' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails if the view with that id is not an AutoListView.
    target.mRemarkList = (AutoListView)view;
  }

  public static void reset(com.nornenix.fragment.ClinicDetailPingListFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mRemarkList = null;
  }
}
