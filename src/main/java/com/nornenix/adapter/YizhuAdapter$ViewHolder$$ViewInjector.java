package com.nornenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class YizhuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YizhuAdapter.ViewHolder target, Object source) {
    View view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230763' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    View view1 = finder.findById(source, R.id.date);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131230893' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view1;
    View view2 = finder.findById(source, R.id.location);
    if (view2 == null) {
      throw new IllegalStateException("Required view with id '2131230983' for field 'location' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.location = (TextView) view2;
    // text must be a TextView, and image and tag must be ImageViews. Other view types under these
    // ids throw ClassCastException.
    View view3 = finder.findById(source, R.id.text);
    if (view3 == null) {
      throw new IllegalStateException("Required view with id '2131230928' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view3;
    // image is required here, so the layout must contain it even though the row data never sets
    // it.
    View view4 = finder.findById(source, R.id.image);
    if (view4 == null) {
      throw new IllegalStateException("Required view with id '2131230759' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view4;
    View view5 = finder.findById(source, R.id.tag);
    if (view5 == null) {
      throw new IllegalStateException("Required view with id '2131231020' for field 'tag' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tag = (ImageView) view5;
  }

  /**
   * Clears all six fields so the holder keeps no references to the row's views.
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
