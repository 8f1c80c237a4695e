/*
 * Binds the password reset screen's username field and submit button into ForgetPwdFragment after
 * the base fragment views. A missing id throws IllegalStateException naming it, and reset clears
 * the base views along with both fields.
 */
package com.nornenix.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornenix.R;

public class ForgetPwdFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.ForgetPwdFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.input_username);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.input_username
          + "' for field 'mInputUsername' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputUsername = (android.widget.EditText) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.btn_submit
          + "' for field 'mBtnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnSubmit = (android.widget.Button) view;
  }

  /**
   * Clears the same fields inject set, base ones first.
   */
  public static void reset(com.nornenix.fragment.ForgetPwdFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mInputUsername = null;
    target.mBtnSubmit = null;
  }
}
