/*
 * Binds the clinic screen's list and banner views into the fragment by id, and clears them again.
 * inject needs a view tree that holds both ids. If an id is missing, it throws
 * IllegalStateException naming that id and field, and any field after it is left unset.
 */
package com.nornenix.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornenix.R;

public class ClinicFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.ClinicFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.list
          + "' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (com.nornenix.view.AutoListView) view;
    view = finder.findById(source, R.id.banner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.banner
          + "' for field 'mBanner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBanner = (android.widget.ImageView) view;
  }

  /**
   * Drops both view references, so mListView and mBanner must not be used again until inject runs.
   */
  public static void reset(com.nornenix.fragment.ClinicFragment target) {
    target.mListView = null;
    target.mBanner = null;
  }
}
