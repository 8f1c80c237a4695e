/*
 * Binds the button and description view of KouQiangJKSplashFragment on top of the views of its
 * base class. inject first runs BaseFragment's injector, then looks up each id in the source. It
 * throws IllegalStateException naming the missing field, or casts and stores the view. reset
 * mirrors this order, clearing the base fields before its own.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class KouQiangJKSplashFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KouQiangJKSplashFragment target, Object source) {
    // Runs first so the fields declared in BaseFragment are bound before this class's own two
    // lookups.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.btn_to_clinic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230912' for field 'mBtnToClinic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnToClinic = (Button) view;
    view = finder.findById(source, R.id.desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230911' for field 'mDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDesc = (TextView) view;
  }

  public static void reset(KouQiangJKSplashFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mBtnToClinic = null;
    target.mDesc = null;
  }
}
