/*
 * Binds AboutActivity's title, back button, option button and web view by looking up each id
 * through the given Finder, and can clear them again.
 */
package com.nornenix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class AboutActivity$$ViewInjector {
  /**
   * A null lookup throws IllegalStateException, so the layout must contain all four ids. Each view
   * is cast to its field's type, so a view of another class fails with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230763' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230832' for field 'mBtnBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBack = (ImageButton) view;
    view = finder.findById(source, R.id.btn_option);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230937' for field 'mOption' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOption = (ImageButton) view;
    view = finder.findById(source, R.id.webView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230800' for field 'mAbout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAbout = (WebView) view;
  }

  /**
   * Nulls all four fields so the activity stops holding the views; inject must run again before
   * they are used.
   */
  public static void reset(AboutActivity target) {
    target.mTitle = null;
    target.mBtnBack = null;
    target.mOption = null;
    target.mAbout = null;
  }
}
