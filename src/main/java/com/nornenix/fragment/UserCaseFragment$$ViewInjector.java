/*
 * Binds the views of a UserCaseFragment to its public fields and later clears them. inject first
 * lets BaseFragment$$ViewInjector bind the inherited fields. It then looks up each required id in
 * source through the finder, stops with an IllegalStateException naming the field if a lookup
 * returns null, and casts the view to the field's type. reset runs the same two stages in the same
 * order but writes null instead. inject must run before any of these fields are read.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornenix.R;

public class UserCaseFragment$$ViewInjector {
  /**
   * UserCaseFragment calls this through ButterKnife.inject(this, rootView), so source is the
   * fragment's inflated root view. The base injection runs first so that inherited fields such as
   * the title view are ready along with the fragment's own.
   */
  public static void inject(ButterKnife.Finder finder, final UserCaseFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    // One variable is reused for every lookup, so each assignment below must directly follow its
    // own null check.
    View view;
    view = finder.findById(source, R.id.user_case);
    // A missing view aborts the whole injection. Every field after this point stays unbound, so
    // the target is left partly filled.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230871" + "' for field 'mUserCase' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts a different widget type under this id.
    target.mUserCase = (EditText) view;
    view = finder.findById(source, R.id.btn_confirm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230903" + "' for field 'mBtnConfirm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnConfirm = (Button) view;
    // The fifteen checkboxes case_0 to case_14 are bound in index order. If several are missing,
    // only the first one in this order is reported.
    view = finder.findById(source, R.id.case_0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230943" + "' for field 'mCase0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase0 = (CheckBox) view;
    view = finder.findById(source, R.id.case_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230944" + "' for field 'mCase1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase1 = (CheckBox) view;
    view = finder.findById(source, R.id.case_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230945" + "' for field 'mCase2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase2 = (CheckBox) view;
    view = finder.findById(source, R.id.case_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230946" + "' for field 'mCase3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase3 = (CheckBox) view;
    view = finder.findById(source, R.id.case_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230947" + "' for field 'mCase4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase4 = (CheckBox) view;
    view = finder.findById(source, R.id.case_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230948" + "' for field 'mCase5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase5 = (CheckBox) view;
    view = finder.findById(source, R.id.case_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230949" + "' for field 'mCase6' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase6 = (CheckBox) view;
    view = finder.findById(source, R.id.case_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230950" + "' for field 'mCase7' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase7 = (CheckBox) view;
    view = finder.findById(source, R.id.case_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230951" + "' for field 'mCase8' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase8 = (CheckBox) view;
    view = finder.findById(source, R.id.case_9);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230952" + "' for field 'mCase9' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase9 = (CheckBox) view;
    view = finder.findById(source, R.id.case_10);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230953" + "' for field 'mCase10' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase10 = (CheckBox) view;
    view = finder.findById(source, R.id.case_11);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230954" + "' for field 'mCase11' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase11 = (CheckBox) view;
    view = finder.findById(source, R.id.case_12);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230955" + "' for field 'mCase12' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase12 = (CheckBox) view;
    view = finder.findById(source, R.id.case_13);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230956" + "' for field 'mCase13' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase13 = (CheckBox) view;
    view = finder.findById(source, R.id.case_14);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230957" + "' for field 'mCase14' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCase14 = (CheckBox) view;
  }

  /**
   * This undoes inject. After it returns, every field it bound is null, and any listener that
   * still touches them would fail.
   */
  public static void reset(UserCaseFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    // Nulling the fields drops the fragment's references into the old view tree.
    target.mUserCase = null;
    target.mBtnConfirm = null;
    target.mCase0 = null;
    target.mCase1 = null;
    target.mCase2 = null;
    target.mCase3 = null;
    target.mCase4 = null;
    target.mCase5 = null;
    target.mCase6 = null;
    target.mCase7 = null;
    target.mCase8 = null;
    target.mCase9 = null;
    target.mCase10 = null;
    target.mCase11 = null;
    target.mCase12 = null;
    target.mCase13 = null;
    target.mCase14 = null;
  }
}
