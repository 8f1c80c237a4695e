/*
 * Fills and clears the six view fields of a YizhuAdapter.ViewHolder: the text views title, date,
 * location and text, and the image views image and tag. inject resolves each id in that order
 * through the Finder. It throws IllegalStateException naming the field at the first id the row
 * does not contain. reset nulls the same six fields.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class YizhuAdapter$ViewHolder$$ViewInjector {
  /**
   * Fields assigned before a missing id stay set when the exception is thrown, so a holder whose
   * inject failed is only partly filled.
   */
  public static void inject(ButterKnife.Finder finder, final YizhuAdapter.ViewHolder target, Object source) {
    View view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230763' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230893' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, R.id.location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230983' for field 'location' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.location = (TextView) view;
    view = finder.findById(source, R.id.text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230928' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230759' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
    view = finder.findById(source, R.id.tag);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231020' for field 'tag' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tag = (ImageView) view;
  }

  /**
   * Clears exactly the fields inject assigns, so a field added to the holder needs a line in both
   * methods.
   */
  public static void reset(YizhuAdapter.ViewHolder target) {
    target.title = null;
    target.date = null;
    target.location = null;
    target.text = null;
    target.image = null;
    target.tag = null;
  }
}
