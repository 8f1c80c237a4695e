/*
 * Binds the login layout's views onto a LoginFragment and clears them again. inject first lets the
 * base injector bind the inherited views, then looks up five ids in source through the Finder. It
 * throws IllegalStateException on the first one missing and otherwise casts each view into its
 * public field. reset undoes this in the same order: base views first, then the five fields set to
 * null.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornenix.R;

public class LoginFragment$$ViewInjector {
  /**
   * A missing view stops the method at that point, so the fields bound before it stay set and the
   * ones after it keep their old values.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.LoginFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.btn_login);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230914' for field 'mBtnLogin' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with ClassCastException if the id names a view that is not a Button.
    target.mBtnLogin = (Button) view;
    view = finder.findById(source, R.id.btn_register);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230916' for field 'mBtnRegister' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnRegister = (Button) view;
    view = finder.findById(source, R.id.btn_find_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230915' for field 'mBtnFindPassword' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnFindPassword = (Button) view;
    view = finder.findById(source, R.id.input_username);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230863' for field 'mInputUsername' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputUsername = (EditText) view;
    view = finder.findById(source, R.id.input_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230913' for field 'mInputPassword' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputPassword = (EditText) view;
  }

  public static void reset(com.nornenix.fragment.LoginFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mBtnFindPassword = null;
    target.mInputUsername = null;
    target.mInputPassword = null;
  }
}
