/*
 * Binds the four text views of one remark row into a ClinicDetailRemarkAdapter.ViewHolder. For
 * each id in turn it looks the view up in the row with the Finder, stops with an exception if it
 * is absent, casts it to TextView and stores it. ViewHolder.bindView reaches it through
 * ButterKnife.inject, once per newly inflated row, and reset clears the fields.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class ClinicDetailRemarkAdapter$ViewHolder$$ViewInjector {
  /**
   * All four views are required: a missing id throws IllegalStateException naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final ClinicDetailRemarkAdapter.ViewHolder target, Object source) {
    // Lookups run in field order; if one throws, the fields after it keep whatever they held, for
    // example all three later ones when user_name is missing.
    View view;
    view = finder.findById(source, R.id.user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_name + "' for field 'userName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userName = (TextView) view;
    view = finder.findById(source, R.id.ping_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ping_time + "' for field 'pingTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pingTime = (TextView) view;
    view = finder.findById(source, R.id.ping_level);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ping_level + "' for field 'pingLevel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pingLevel = (TextView) view;
    view = finder.findById(source, R.id.ping_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ping_content + "' for field 'pingContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pingContent = (TextView) view;
  }

  /**
   * Nulls each field, whether or not inject finished.
   */
  public static void reset(ClinicDetailRemarkAdapter.ViewHolder target) {
    target.userName = null;
    target.pingTime = null;
    target.pingLevel = null;
    target.pingContent = null;
  }
}
