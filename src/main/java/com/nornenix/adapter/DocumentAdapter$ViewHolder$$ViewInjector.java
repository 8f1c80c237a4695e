/*
 * Binds the title, subtitle and info text views of a document row to DocumentAdapter.ViewHolder,
 * and reset clears them again. inject throws an IllegalStateException at the first id the layout
 * lacks, after the fields found before it have been set.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class DocumentAdapter$ViewHolder$$ViewInjector {
  /**
   * The same lookup, check and cast repeat for each field in declaration order, so the exception
   * names the first field whose view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final DocumentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230763"
          + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.sub_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230991"
          + "' for field 'sub_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sub_title = (TextView) view;
    view = finder.findById(source, R.id.info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230992"
          + "' for field 'info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.info = (TextView) view;
  }

  /**
   * Drops the three view references that inject set.
   */
  public static void reset(DocumentAdapter.ViewHolder target) {
    target.title = null;
    target.sub_title = null;
    target.info = null;
  }
}
