/*
 * Fills and clears the six view fields of an OffAdapter.ViewHolder: mLogo, youhuiName,
 * youhuiPrice, originPrice, youhuiDesc and youhuiLocation. inject looks up each id through the
 * Finder in that order. It throws IllegalStateException at the first id the row lacks, leaving
 * earlier fields assigned. reset nulls all six fields, so the holder no longer refers to the row.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OffAdapter$ViewHolder$$ViewInjector {
  /**
   * Each found view is cast to its field's declared type. A layout that puts a different widget
   * class under one of these ids therefore fails with ClassCastException rather than the
   * missing-view message.
   */
  public static void inject(ButterKnife.Finder finder, final OffAdapter.ViewHolder target, Object source) {
    View view = finder.findById(source, R.id.logo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231011' for field 'mLogo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLogo = (ImageView) view;
    view = finder.findById(source, R.id.youhui_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231015' for field 'youhuiName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.youhuiName = (TextView) view;
    view = finder.findById(source, R.id.youhui_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231016' for field 'youhuiPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.youhuiPrice = (TextView) view;
    view = finder.findById(source, R.id.origin_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230925' for field 'originPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.originPrice = (TextView) view;
    view = finder.findById(source, R.id.youhui_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231017' for field 'youhuiDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.youhuiDesc = (TextView) view;
    view = finder.findById(source, R.id.youhui_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231018' for field 'youhuiLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.youhuiLocation = (TextView) view;
  }

  /**
   * Once this runs, any use of the fields before a new inject dereferences null.
   */
  public static void reset(OffAdapter.ViewHolder target) {
    target.mLogo = null;
    target.youhuiName = null;
    target.youhuiPrice = null;
    target.originPrice = null;
    target.youhuiDesc = null;
    target.youhuiLocation = null;
  }
}
