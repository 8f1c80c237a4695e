/*
 * Binds the single RadioGroup of KouQiangQ10Fragment and clears it again. inject throws
 * IllegalStateException naming mGroup when the id is missing from the source, and reset sets the
 * field back to null.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.nornenix.R;

public class KouQiangQ10Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KouQiangQ10Fragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230905' for field 'mGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGroup = (RadioGroup) view;
  }

  public static void reset(KouQiangQ10Fragment target) {
    target.mGroup = null;
  }
}
