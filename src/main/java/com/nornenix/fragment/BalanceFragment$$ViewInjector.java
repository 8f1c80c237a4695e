/*
 * ButterKnife binding for BalanceFragment: inject finds each annotated view in source and stores
 * it in the fragment's field, and reset clears them. Both first call the BaseFragment injector, so
 * inherited fields such as the title view are handled along with these.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

/**
 * {@link BalanceFragment} view injector for ButterKnife.
 */
public class BalanceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BalanceFragment target, Object source) {
    com.nornenix.fragment.BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // A missing required view fails at once with IllegalStateException instead of leaving the
    // field null for later code to trip on.
    view = finder.findById(source, R.id.balance);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230810' for field 'mBalance' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBalance = (TextView) view;

    view = finder.findById(source, R.id.btn_goto_mall);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230811' for field 'mBtnMall' was not found. If this view is optional add '@Optional' annotation.");
    }
    // No cast is needed because mBtnMall is declared as a plain View.
    target.mBtnMall = view;

  }

  public static void reset(BalanceFragment target) {
    // Drops the fragment's references to the views so they are not held after the view hierarchy
    // is gone.
    com.nornenix.fragment.BaseFragment$$ViewInjector.reset(target);
    target.mBalance = null;
    target.mBtnMall = null;
  }
}
