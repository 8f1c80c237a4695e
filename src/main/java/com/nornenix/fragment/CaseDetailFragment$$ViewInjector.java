/*
 * Binds the four views of the case detail screen to a CaseDetailFragment's public fields and
 * clears them again. inject looks each view up by id in the given source through the finder, fails
 * at once when one is absent, and casts it to the field's type; reset sets the same fields back to
 * null. Both methods call the BaseFragment injector first, so the base class's views are handled
 * in the same pass.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.nornenix.R;
import com.nornenix.view.FullListView;

public class CaseDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.CaseDetailFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.list);
    // Each required view is checked before the cast, so a layout missing any of these ids stops
    // injection with an exception naming the field rather than leaving the field null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230819' for field 'mList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mList = (FullListView)view;
    view = finder.findById(source, R.id.comment_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230821' for field 'mCommentGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCommentGroup = (RadioGroup)view;
    view = finder.findById(source, R.id.btn_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230825' for field 'mBtnSend' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnSend = (Button)view;
    view = finder.findById(source, R.id.comment);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230824' for field 'mComment' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mComment = (EditText)view;
  }

  public static void reset(com.nornenix.fragment.CaseDetailFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mList = null;
    target.mCommentGroup = null;
    target.mBtnSend = null;
    target.mComment = null;
  }
}
