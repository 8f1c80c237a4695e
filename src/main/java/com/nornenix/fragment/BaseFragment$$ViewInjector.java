/*
 * Binds BaseFragment's title bar. The title is required and its absence throws, while the option
 * and back views, marked optional, are stored as found, possibly null.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class BaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.BaseFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_option);
    // No null check here; BaseFragment tests both of these fields for null before using them.
    target.mOption = view;
    view = finder.findById(source, R.id.btn_back);
    target.mBtnBack = view;
  }

  public static void reset(com.nornenix.fragment.BaseFragment target) {
    target.mTitle = null;
    target.mOption = null;
    target.mBtnBack = null;
  }
}
