/*
 * Binds the views of an OralDocumentItemFragment. It binds the inherited views first, then the
 * input field and the submit button, and each required view that is missing throws an
 * IllegalStateException. `reset` clears all of them again.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OralDocumentItemFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.OralDocumentItemFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.input_item);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230934' for field 'mInputItem' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInputItem = (EditText) view;
    // Each lookup is checked on its own, so the error names the exact field whose view is missing.
    view = finder.findById(source, R.id.btn_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230864' for field 'mBtnSubmit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnSubmit = (Button) view;
  }

  public static void reset(com.nornenix.fragment.OralDocumentItemFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mInputItem = null;
    target.mBtnSubmit = null;
  }
}
