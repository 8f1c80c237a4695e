/*
 * ButterKnife binding for BindPhoneFragment: inject finds the phone input, code input, get-code
 * button and bind button in source, casts each to its declared type and stores it, and reset nulls
 * them in the same order. Both first delegate to the BaseFragment injector so inherited views are
 * bound or cleared with these. Any missing view stops binding with IllegalStateException, so the
 * fields after it stay unset.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornenix.R;

/**
 * {@link BindPhoneFragment} view injector for ButterKnife.
 */
public class BindPhoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BindPhoneFragment target, Object source) {
    com.nornenix.fragment.BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.input_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230816' for field 'mInputPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputPhone = (EditText) view;

    // Both inputs are EditText fields; the cast would throw if the layout put another view type
    // under input_code.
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

    // btn_bind is the same resource id that BindEmailFragment binds, so both layouts reuse it for
    // their bind button.
    view = finder.findById(source, R.id.btn_bind);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230815' for field 'mBtnBind' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBind = (Button) view;

  }

  public static void reset(BindPhoneFragment target) {
    // Base fields are cleared first, then the four view references of this fragment.
    com.nornenix.fragment.BaseFragment$$ViewInjector.reset(target);
    target.mInputPhone = null;
    target.mInputCode = null;
    target.mBtnGetCode = null;
    target.mBtnBind = null;
  }
}
