/*
 * Binds the four annotated view fields of OnlineGuahaoNoticeActivity. inject looks up each id
 * through the given finder and casts the view to the field type, and reset sets all four fields
 * back to null.
 */
package com.nornenix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OnlineGuahaoNoticeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OnlineGuahaoNoticeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    // Every lookup is required: a missing view throws IllegalStateException naming the field, and
    // fields bound before it stay set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230763' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;

    view = finder.findById(source, R.id.btn_option);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230937' for field 'mOption' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOption = view;

    view = finder.findById(source, R.id.btn_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230832' for field 'mBtnBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBack = (ImageButton) view;

    // The webView id must resolve to a WebView, or the cast fails with ClassCastException.
    view = finder.findById(source, R.id.webView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230800' for field 'mNotice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotice = (WebView) view;
  }

  /**
   * Clears the bindings so the activity no longer refers to the views.
   */
  public static void reset(OnlineGuahaoNoticeActivity target) {
    target.mTitle = null;
    target.mOption = null;
    target.mBtnBack = null;
    target.mNotice = null;
  }
}
