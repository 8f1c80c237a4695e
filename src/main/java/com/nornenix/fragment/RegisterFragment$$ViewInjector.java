/*
 * Binds the registration fragment's required views from the inflated layout into its fields, and
 * clears them again later. inject first lets BaseFragment's injector bind the inherited fields,
 * then looks up each id in turn and casts the view to the field's type. reset mirrors this by
 * calling the base reset before nulling the five fields of this class.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornenix.R;

public class RegisterFragment$$ViewInjector {
  /**
   * Fails fast: the first id the finder cannot locate throws IllegalStateException, so fields
   * bound before it stay assigned and later ones stay untouched. A view of the wrong type fails at
   * the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.RegisterFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.input_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230816' for field 'mInputPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputPhone = (EditText) view;
    view = finder.findById(source, R.id.input_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230913' for field 'mInputPassword' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputPassword = (EditText) view;
    view = finder.findById(source, R.id.btn_register);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230916' for field 'mBtnRegister' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnRegister = (Button) view;
    view = finder.findById(source, R.id.input_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230817' for field 'mInputCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputCode = (EditText) view;
    view = finder.findById(source, R.id.get_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230818' for field 'mBtnGetCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnGetCode = (Button) view;
  }

  /**
   * Nulls every field that inject set, after the base class clears its own, so no view reference
   * is held past this call.
   */
  public static void reset(com.nornenix.fragment.RegisterFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mInputPhone = null;
    target.mInputPassword = null;
    target.mBtnRegister = null;
    target.mInputCode = null;
    target.mBtnGetCode = null;
  }
}
