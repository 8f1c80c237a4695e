/*
 * Binds the single required ListView of the settings fragment and nulls it on reset; unlike the
 * other injectors it has no base-class step, and a missing id throws IllegalStateException.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class SettingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.SettingFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.setting_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230942' for field 'mSettingList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSettingList = (ListView) view;
  }

  public static void reset(com.nornenix.fragment.SettingFragment target) {
    target.mSettingList = null;
  }
}
