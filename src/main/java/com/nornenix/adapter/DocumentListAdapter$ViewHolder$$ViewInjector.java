/*
 * Binds the title and subtitle text views of a document list row to DocumentListAdapter.ViewHolder
 * and throws an IllegalStateException at the first id missing from the layout. reset clears both
 * fields again.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class DocumentListAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up the same ids as DocumentAdapter's rows, since both adapters inflate item_setting.
   */
  public static void inject(ButterKnife.Finder finder, final DocumentListAdapter.ViewHolder target, Object source) {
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
  }

  /**
   * Nulls both fields that inject sets.
   */
  public static void reset(DocumentListAdapter.ViewHolder target) {
    target.title = null;
    target.sub_title = null;
  }
}
