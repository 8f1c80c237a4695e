/*
 * Binds the exchange form's views into ExchangeFragment: first the shared base fragment views,
 * then the name, phone and address fields and the submit button. Each lookup that finds nothing
 * throws IllegalStateException naming the id and field, so any field after a missing view stays
 * unset. reset nulls the base views and then these four.
 */
package com.nornenix.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornenix.R;

public class ExchangeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.ExchangeFragment target, Object source) {
    // Base views are bound first, under the same missing-view rule, before this class's own
    // fields.
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.input_user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.input_user_name
          + "' for field 'mInputName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputName = (android.widget.EditText) view;
    view = finder.findById(source, R.id.input_user_tel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.input_user_tel
          + "' for field 'mInputTel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputTel = (android.widget.EditText) view;
    view = finder.findById(source, R.id.input_user_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.input_user_add
          + "' for field 'mInputAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputAdd = (android.widget.EditText) view;
    view = finder.findById(source, R.id.btn_exchange);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.btn_exchange
          + "' for field 'mBtnExchange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnExchange = (android.widget.Button) view;
  }

  public static void reset(com.nornenix.fragment.ExchangeFragment target) {
    // Mirrors inject by clearing the base fields too, so the fragment holds no views after reset.
    BaseFragment$$ViewInjector.reset(target);
    target.mInputName = null;
    target.mInputTel = null;
    target.mInputAdd = null;
    target.mBtnExchange = null;
  }
}
