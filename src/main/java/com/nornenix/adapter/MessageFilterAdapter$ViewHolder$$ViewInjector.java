/*
 * Fills and clears the three view fields of a MessageFilterAdapter.ViewHolder. inject finds name,
 * status and the content container by id in that order, and throws IllegalStateException at the
 * first one missing. reset sets all three to null.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class MessageFilterAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageFilterAdapter.ViewHolder target, Object source) {
    View view = finder.findById(source, R.id.filter_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231007' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.filter_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231008' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status = (TextView) view;
    view = finder.findById(source, R.id.content_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231006' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // content is kept as a plain View, so any widget class under this id is accepted without a
    // cast.
    target.content = view;
  }

  public static void reset(MessageFilterAdapter.ViewHolder target) {
    target.name = null;
    target.status = null;
    target.content = null;
  }
}
