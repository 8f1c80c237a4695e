/*
 * Binds the web view, option button and back view of the promotion screen onto its fragment, and
 * clears them again. It calls no base injector, matching the fragment, which extends Fragment
 * directly. Each id is required, and a missing one throws IllegalStateException before the
 * remaining fields are set. reset nulls the three fields.
 */
package com.nornenix.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.nornenix.R;

public class PromotionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.PromotionFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.promotion_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230938' for field 'mPromotionDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPromotionDesc = (WebView) view;
    view = finder.findById(source, R.id.btn_option);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230937' for field 'mBtnOption' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnOption = (Button) view;
    view = finder.findById(source, R.id.btn_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230832' for field 'mBtnBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBack = view;
  }

  public static void reset(com.nornenix.fragment.PromotionFragment target) {
    target.mPromotionDesc = null;
    target.mBtnOption = null;
    target.mBtnBack = null;
  }
}
