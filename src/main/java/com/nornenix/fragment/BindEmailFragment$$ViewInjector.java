/*
 * ButterKnife binding for BindEmailFragment: inject looks up the email input and bind button in
 * source, casts each to its field type and stores it, and reset clears the fields. Both first run
 * the BaseFragment injector so inherited views are bound or cleared too.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nornenix.R;

/**
 * {@link BindEmailFragment} view injector for ButterKnife.
 */
public class BindEmailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BindEmailFragment target, Object source) {
    com.nornenix.fragment.BaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.input_email);
    // A missing required view throws IllegalStateException here rather than leaving the field
    // null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230814' for field 'mInputEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares an EditText under this id; any other view type would
    // throw ClassCastException.
    target.mInputEmail = (EditText) view;

    view = finder.findById(source, R.id.btn_bind);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230815' for field 'mBtnBind' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBind = (Button) view;

  }

  public static void reset(BindEmailFragment target) {
    // Base fields are cleared first, then this fragment's own view references.
    com.nornenix.fragment.BaseFragment$$ViewInjector.reset(target);
    target.mInputEmail = null;
    target.mBtnBind = null;
  }
}
