/*
 * Binds the offer detail layout's views onto an OffDetailFragment and clears them again. inject
 * runs the base injector first, then resolves eight ids in source through the Finder. It throws
 * IllegalStateException at the first missing view and casts each found one into its public field.
 * reset clears the base views and then the same eight fields to null.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OffDetailFragment$$ViewInjector {
  /**
   * A missing id ends the method there, so earlier fields are set and later ones keep their old
   * values.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.OffDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.title_off);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230922' for field 'mTitleOff' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleOff = (TextView) view;
    view = finder.findById(source, R.id.title_off_sub);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230923' for field 'mTitleOffSub' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleOffSub = (TextView) view;
    view = finder.findById(source, R.id.off_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230924' for field 'mOffPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOffPrice = (TextView) view;
    view = finder.findById(source, R.id.origin_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230925' for field 'mOriginPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOriginPrice = (TextView) view;
    view = finder.findById(source, R.id.off_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230926' for field 'mOffDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOffDesc = (TextView) view;
    view = finder.findById(source, R.id.guahao);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230927' for field 'mGuahao' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The guahao view must be a Button; any other view type fails this cast with
    // ClassCastException.
    target.mGuahao = (Button) view;
    // off_image and pic_group are the same ids the MallDetailFragment injector requires, so each
    // of those layouts has to contain both.
    view = finder.findById(source, R.id.off_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230921' for field 'mOffImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOffImage = (ImageView) view;
    view = finder.findById(source, R.id.pic_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230851' for field 'mPicGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPicGroup = (LinearLayout) view;
  }

  /**
   * Clearing every field after the base reset lets the views be released while the fragment object
   * stays.
   */
  public static void reset(com.nornenix.fragment.OffDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mTitleOff = null;
    target.mTitleOffSub = null;
    target.mOffPrice = null;
    target.mOriginPrice = null;
    target.mOffDesc = null;
    target.mGuahao = null;
    target.mOffImage = null;
    target.mPicGroup = null;
  }
}
