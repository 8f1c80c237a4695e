/*
 * Binds the mall detail layout's views onto a MallDetailFragment and clears them again. inject
 * runs the base injector first, then resolves nine ids in source through the Finder. It throws
 * IllegalStateException at the first missing view and otherwise casts each one into its public
 * field. reset clears the base views and then the same nine fields. Field names do not always
 * follow the ids, so changing one side needs the other checked.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class MallDetailFragment$$ViewInjector {
  /**
   * Binding stops at the first missing id, leaving earlier fields set and later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.MallDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.logo);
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
      throw new IllegalStateException("Required view with id '2131230961' for field 'btnCoast' was not found. If this view is optional add '@Optional' annotation.");
    }
    // btnCoast is bound to btn_exchange and typed as a TextView, while the Button called
    // btnExchange comes from the exchange id next.
    target.btnCoast = (TextView) view;
    view = finder.findById(source, R.id.exchange);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230920' for field 'btnExchange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnExchange = (Button) view;
    view = finder.findById(source, R.id.desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230911' for field 'desc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.desc = (TextView) view;
    // off_image and pic_group are also required by the OffDetailFragment injector, so each of the
    // two layouts must define both ids.
    view = finder.findById(source, R.id.off_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230921' for field 'offImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.offImage = (ImageView) view;
    view = finder.findById(source, R.id.pic_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230851' for field 'mPicGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPicGroup = (LinearLayout) view;
  }

  /**
   * Setting every field to null lets the views be freed while the fragment object lives on.
   */
  public static void reset(com.nornenix.fragment.MallDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mLogo = null;
    target.price = null;
    target.mallName = null;
    target.mallLocation = null;
    target.btnCoast = null;
    target.btnExchange = null;
    target.desc = null;
    target.offImage = null;
    target.mPicGroup = null;
  }
}
