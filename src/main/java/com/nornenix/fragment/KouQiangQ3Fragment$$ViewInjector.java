/*
 * Binds the four check boxes with ids btn0 to btn3 in an inflated layout to the public box fields
 * of a KouQiangQ3Fragment, and can clear those fields again.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.nornenix.R;

public class KouQiangQ3Fragment$$ViewInjector {
  /**
   * Each id is looked up in source through finder. A missing view stops binding with an
   * IllegalStateException, and a view that is not a CheckBox fails the cast with
   * ClassCastException. Fields bound before the failure stay set.
   */
  public static void inject(ButterKnife.Finder finder, final KouQiangQ3Fragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230906' for field 'mBox0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBox0 = (CheckBox) view;
    view = finder.findById(source, R.id.btn1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230907' for field 'mBox1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBox1 = (CheckBox) view;
    view = finder.findById(source, R.id.btn2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230908' for field 'mBox2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBox2 = (CheckBox) view;
    view = finder.findById(source, R.id.btn3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230909' for field 'mBox3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBox3 = (CheckBox) view;
  }

  /**
   * Nulls all four box references. Any read of the fields after this and before the next inject
   * yields null.
   */
  public static void reset(KouQiangQ3Fragment target) {
    target.mBox0 = null;
    target.mBox1 = null;
    target.mBox2 = null;
    target.mBox3 = null;
  }
}
