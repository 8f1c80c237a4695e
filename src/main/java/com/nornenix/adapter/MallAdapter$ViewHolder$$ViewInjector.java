/*
 * Fills the five view fields of a MallAdapter.ViewHolder from a row view, and clears them again.
 * inject looks up each id through the given Finder in a fixed order and casts each hit to the
 * field's type. It throws IllegalStateException at the first id the row lacks, so fields set
 * before the failure stay set. reset nulls the same five fields, undoing inject.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class MallAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view that ViewHolder.bindView passes in. If a different widget class sits
   * under one of these ids, the cast fails with ClassCastException, not with the missing-view
   * message.
   */
  public static void inject(ButterKnife.Finder finder, final MallAdapter.ViewHolder target, Object source) {
    View view = finder.findById(source, R.id.logo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231011' for field 'mLogo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLogo = (ImageView) view;
    view = finder.findById(source, R.id.price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231012' for field 'price' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.price = (TextView) view;
    view = finder.findById(source, R.id.mall_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231013' for field 'mallName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mallName = (TextView) view;
    view = finder.findById(source, R.id.mall_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131231014' for field 'mallLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mallLocation = (TextView) view;
    view = finder.findById(source, R.id.btn_exchange);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230961' for field 'btnExchange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnExchange = (TextView) view;
  }

  /**
   * Leaves target holding no view references, so inject must run again before the holder is used.
   */
  public static void reset(MallAdapter.ViewHolder target) {
    target.mLogo = null;
    target.price = null;
    target.mallName = null;
    target.mallLocation = null;
    target.btnExchange = null;
  }
}
