/*
 * Binds CityPickerActivity's back button, title, option view and expandable city list by id
 * through the given Finder, and can clear them again.
 */
package com.nornenix.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class CityPickerActivity$$ViewInjector {
  /**
   * mBtnOption is stored as a plain View with no cast, while the other views are cast to
   * ImageButton, TextView and ExpandableListView. Any missing id throws IllegalStateException
   * naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final CityPickerActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230832' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (ImageButton) view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230763' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_option);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230937' for field 'mBtnOption' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnOption = view;
    view = finder.findById(source, R.id.city_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230780' for field 'mCityListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCityListView = (ExpandableListView) view;
  }

  /**
   * Nulls all four fields; inject must run again before the activity touches these views.
   */
  public static void reset(CityPickerActivity target) {
    target.mBack = null;
    target.mTitle = null;
    target.mBtnOption = null;
    target.mCityListView = null;
  }
}
