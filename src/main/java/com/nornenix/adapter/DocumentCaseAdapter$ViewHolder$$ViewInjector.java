/*
 * Binds a case row's title text and its four check boxes to DocumentCaseAdapter.ViewHolder, and
 * reset clears all five fields. inject looks the ids up in order and casts each view. It throws an
 * IllegalStateException naming the first field whose id the layout lacks, and fields set before
 * that stay bound.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class DocumentCaseAdapter$ViewHolder$$ViewInjector {
  /**
   * All four option boxes are required, and each cast needs the view to be a CheckBox.
   */
  public static void inject(ButterKnife.Finder finder, final DocumentCaseAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.case_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131231019"
          + "' for field 'caseTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.caseTitle = (TextView) view;
    view = finder.findById(source, R.id.case_0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230943"
          + "' for field 'case0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.case0 = (CheckBox) view;
    view = finder.findById(source, R.id.case_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230944"
          + "' for field 'case1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.case1 = (CheckBox) view;
    view = finder.findById(source, R.id.case_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230945"
          + "' for field 'case2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.case2 = (CheckBox) view;
    view = finder.findById(source, R.id.case_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230946"
          + "' for field 'case3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.case3 = (CheckBox) view;
  }

  /**
   * Nulls caseTitle and the four boxes together.
   */
  public static void reset(DocumentCaseAdapter.ViewHolder target) {
    target.caseTitle = null;
    target.case0 = null;
    target.case1 = null;
    target.case2 = null;
    target.case3 = null;
  }
}
