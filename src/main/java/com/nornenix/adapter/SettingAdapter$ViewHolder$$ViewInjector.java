/*
 * Fills SettingAdapter.ViewHolder's single title field from a settings row, reached through
 * ButterKnife.inject in bindView; reset nulls it again.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class SettingAdapter$ViewHolder$$ViewInjector {
  /**
   * Binds title from source; a missing id throws IllegalStateException.
   */
  public static void inject(ButterKnife.Finder finder, final SettingAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view with this id that is not a TextView fails here with ClassCastException.
    target.title = (TextView) view;
  }

  public static void reset(SettingAdapter.ViewHolder target) {
    target.title = null;
  }
}
