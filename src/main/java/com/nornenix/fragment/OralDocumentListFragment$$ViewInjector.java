/*
 * Binds the three required views of the document list screen onto its fragment, and clears them
 * again. inject first lets the base fragment bind its own views, then looks up each id in the
 * source and throws IllegalStateException as soon as one is missing, so a layout without any of
 * them fails at bind time rather than later. reset runs the base reset before nulling the same
 * three fields.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OralDocumentListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.OralDocumentListFragment target, Object source) {
    // Base views such as the title come first, so the base fragment's fields are set even when a
    // later lookup throws.
    BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.desc_oral);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230935' for field 'mDescOral' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDescOral = (TextView) view;
    view = finder.findById(source, R.id.oral_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230933' for field 'mOralList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOralList = (ListView) view;
    view = finder.findById(source, R.id.tip_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230936' for field 'mTipView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTipView = view;
  }

  public static void reset(com.nornenix.fragment.OralDocumentListFragment target) {
    BaseFragment$$ViewInjector.reset(target);

    target.mDescOral = null;
    target.mOralList = null;
    target.mTipView = null;
  }
}
