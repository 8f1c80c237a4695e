/*
 * Binds and unbinds the four view fields of YizhuDetailFragment, after the base bindings. inject
 * looks up each id in the source view and fails with an IllegalStateException naming the field if
 * one is missing. It then casts the view to the field's type. reset nulls the same fields after
 * the base reset.
 */
package com.nornenix.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class YizhuDetailFragment$$ViewInjector {
  /**
   * The base injection runs first, so the inherited title view is bound before the fragment's own
   * fields.
   */
  public static void inject(ButterKnife.Finder finder, final YizhuDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.yizhu_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230974" + "' for field 'mYizhuTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mYizhuTitle = (TextView) view;
    view = finder.findById(source, R.id.yizhu_sub_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230975" + "' for field 'mYizhuSubTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mYizhuSubTitle = (TextView) view;
    view = finder.findById(source, R.id.yizhu_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230977" + "' for field 'mYizhuDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The field mYizhuDesc is bound to the view with id yizhu_desc and must be a WebView, or the
    // cast fails.
    target.mYizhuDesc = (WebView) view;
    // The message view is looked up after the web view, following the fields' declaration order,
    // and a missing web view stops before this point.
    view = finder.findById(source, R.id.yizhu_msg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230976" + "' for field 'mYizhuMsg' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mYizhuMsg = (TextView) view;
  }

  /**
   * After this, all four fields are null, and onActivityCreated must not run again until inject
   * has bound them once more.
   */
  public static void reset(YizhuDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.mYizhuTitle = null;
    target.mYizhuSubTitle = null;
    target.mYizhuDesc = null;
    target.mYizhuMsg = null;
  }
}
