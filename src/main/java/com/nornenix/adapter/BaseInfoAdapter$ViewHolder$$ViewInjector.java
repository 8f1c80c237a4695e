/*
 * Binds the title, info and jiantou views of a row to a BaseInfoAdapter.ViewHolder, throwing
 * IllegalStateException as soon as one is missing. reset() sets the same three fields back to
 * null.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class BaseInfoAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view handed over by ButterKnife.inject. Lookups run in the order title,
   * info, jiantou, so an error names the first missing field and leaves the earlier fields already
   * set.
   */
  public static void inject(ButterKnife.Finder finder, final BaseInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230763' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230992' for field 'info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.info = (TextView) view;
    view = finder.findById(source, R.id.jiantou);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230872' for field 'jiantou' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jiantou = (ImageView) view;
  }
  public static void reset(BaseInfoAdapter.ViewHolder target) {
    target.title = null;
    target.info = null;
    target.jiantou = null;
  }
}
