/*
 * Binds the user_name text, the case_group layout and the load-more button of an item_case row to
 * CaseAdapter.ViewHolder. Any missing view throws IllegalStateException, and reset() sets all
 * three fields back to null.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class CaseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaseAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230987' for field 'userName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userName = (TextView) view;
    view = finder.findById(source, R.id.case_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230988' for field 'caseGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.caseGroup = (LinearLayout) view;
    // btnLoad is kept as a plain View, so any view type under this id works; CaseAdapter only sets
    // its visibility and click listener.
    view = finder.findById(source, R.id.btn_load_more_cases);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230989' for field 'btnLoad' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnLoad = view;
  }
  public static void reset(CaseAdapter.ViewHolder target) {
    target.userName = null;
    target.caseGroup = null;
    target.btnLoad = null;
  }
}
