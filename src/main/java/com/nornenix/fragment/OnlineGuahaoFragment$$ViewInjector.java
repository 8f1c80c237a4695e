/*
 * Binds the views of OnlineGuahaoFragment's layout to its public fields, and clears them again.
 * inject first hands the same finder and source to BaseFragment$$ViewInjector so the inherited
 * fields are bound. It then looks up each id through the Finder and stores the result, casting to
 * TextView or Button where the field type needs it. Every lookup is required: a missing view stops
 * injection with an IllegalStateException naming the field, and fields bound before it stay set.
 * reset mirrors inject by calling the base reset, then nulling the seven fields so the fragment no
 * longer holds the views.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OnlineGuahaoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OnlineGuahaoFragment target, Object source) {
    // Base binding runs first, so a failure there stops injection before any field of this class
    // is touched.
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.btn_user_case);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230869' for field 'mBtnUserCase' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mBtnUserCase, mBtnUser and mBtnNotice are plain View fields, so any widget type is accepted;
    // the TextView and Button casts below throw ClassCastException if the layout uses another type
    // under that id.
    target.mBtnUserCase = view;
    view = finder.findById(source, R.id.user_case);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230871' for field 'mUserCase' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserCase = (TextView) view;
    view = finder.findById(source, R.id.clinic_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230833' for field 'mClinic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinic = (TextView) view;
    view = finder.findById(source, R.id.btn_user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230866' for field 'mBtnUser' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnUser = view;
    view = finder.findById(source, R.id.user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230868' for field 'mUserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserName = (TextView) view;
    view = finder.findById(source, R.id.btn_notice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230877' for field 'mBtnNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnNotice = view;
    view = finder.findById(source, R.id.btn_guahao);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230880' for field 'mBtnGuahao' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnGuahao = (Button) view;
  }

  public static void reset(OnlineGuahaoFragment target) {
    // Base reset runs first; after it every field listed here is null until the next inject.
    BaseFragment$$ViewInjector.reset(target);

    target.mBtnUserCase = null;
    target.mUserCase = null;
    target.mClinic = null;
    target.mBtnUser = null;
    target.mUserName = null;
    target.mBtnNotice = null;
    target.mBtnGuahao = null;
  }
}
