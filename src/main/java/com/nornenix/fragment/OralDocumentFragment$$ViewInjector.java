/*
 * Binds the views of an OralDocumentFragment: it first binds the inherited views through the base
 * fragment's binder, then the list. `reset` clears them in the same order.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OralDocumentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.OralDocumentFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // The list is required, so a missing view stops binding with an IllegalStateException rather
    // than leaving the field null.
    view = finder.findById(source, R.id.oral_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230933' for field 'mOralList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOralList = (ListView) view;
  }

  public static void reset(com.nornenix.fragment.OralDocumentFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mOralList = null;
  }
}
