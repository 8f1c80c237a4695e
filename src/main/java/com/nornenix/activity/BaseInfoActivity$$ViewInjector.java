/*
 * Binds the four views named by BaseInfoActivity's @InjectView fields. For each id in turn it asks
 * the Finder for the view in the source, stops with an exception if it is absent, casts it to the
 * field's type and stores it. Lookups follow field order, so a failure part-way leaves the earlier
 * fields set and the later ones untouched. reset is the counterpart that nulls all four.
 */
package com.nornenix.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class BaseInfoActivity$$ViewInjector {
  /**
   * Must run after the layout is set. A missing required view throws IllegalStateException naming
   * the field.
   */
  public static void inject(ButterKnife.Finder finder, final BaseInfoActivity target, Object source) {
    // One local holds each lookup in turn and is null-checked before every cast, so an absent view
    // surfaces as the exception rather than as a null field.
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_back + "' for field 'mBtnBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A widget of another type under btn_back or btn_option fails this cast with
    // ClassCastException.
    target.mBtnBack = (ImageButton) view;
    view = finder.findById(source, R.id.btn_option);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_option + "' for field 'mOption' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOption = (ImageButton) view;
    view = finder.findById(source, R.id.base_info_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.base_info_list + "' for field 'mBaseInfoList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBaseInfoList = (ListView) view;
  }

  /**
   * Drops every view reference, whether or not inject finished.
   */
  public static void reset(BaseInfoActivity target) {
    target.mTitle = null;
    target.mBtnBack = null;
    target.mOption = null;
    target.mBaseInfoList = null;
  }
}
