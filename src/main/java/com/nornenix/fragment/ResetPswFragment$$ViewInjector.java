/*
 * Binds the password-change fragment's two inputs and submit button into its fields, after
 * BaseFragment's injector has bound the inherited ones; reset clears them in the same order.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornenix.R;

public class ResetPswFragment$$ViewInjector {
  /**
   * Throws IllegalStateException at the first id the finder cannot locate, with earlier fields
   * already set; none of the fields here is optional.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.ResetPswFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.input_origin_psw);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230940' for field 'mInputOriginPsw' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputOriginPsw = (EditText) view;
    view = finder.findById(source, R.id.input_new_psw);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230941' for field 'mInputNewPsw' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputNewPsw = (EditText) view;
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230864' for field 'mBtnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnSubmit = (Button) view;
  }

  /**
   * Base fields are cleared first, then the three fields that inject set.
   */
  public static void reset(com.nornenix.fragment.ResetPswFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mInputOriginPsw = null;
    target.mInputNewPsw = null;
    target.mBtnSubmit = null;
  }
}
