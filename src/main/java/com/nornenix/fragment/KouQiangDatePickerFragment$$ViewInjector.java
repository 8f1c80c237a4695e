/*
 * Binds the three required views of KouQiangDatePickerFragment from an inflated layout and clears
 * them again. inject looks up each id in the source through the finder. When a lookup returns null
 * it throws IllegalStateException naming the field; otherwise it casts the view and stores it on
 * the target. reset sets the same three fields back to null.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.ButterKnife;

import com.nornenix.R;

public class KouQiangDatePickerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KouQiangDatePickerFragment target, Object source) {
    View view;
    // The local is reused for each lookup, so each null check must directly follow its own
    // findById or a later view would pass on an earlier result.
    view = finder.findById(source, R.id.datePicker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230902' for field 'mDatePicker' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDatePicker = (DatePicker) view;
    view = finder.findById(source, R.id.btn_confirm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230903' for field 'mBtnConfirm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnConfirm = (Button) view;
    view = finder.findById(source, R.id.btn_no_clean_tooth);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230904' for field 'mBtnNoCleanTooth' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnNoCleanTooth = (Button) view;
  }

  public static void reset(KouQiangDatePickerFragment target) {
    // After reset the fields stay null until the next inject, so any code that touches them in
    // between fails with a NullPointerException.
    target.mDatePicker = null;
    target.mBtnConfirm = null;
    target.mBtnNoCleanTooth = null;
  }
}
