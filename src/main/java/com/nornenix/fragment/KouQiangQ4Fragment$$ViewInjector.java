/*
 * Binds the RadioGroup with id group from an inflated layout to KouQiangQ4Fragment.mGroup. A
 * missing view throws IllegalStateException. reset nulls the field again.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.nornenix.R;

public class KouQiangQ4Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KouQiangQ4Fragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230905' for field 'mGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGroup = (RadioGroup) view;
  }

  public static void reset(KouQiangQ4Fragment target) {
    target.mGroup = null;
  }
}
