/*
 * Binds OnlineFragment's six view fields from the source, after the BaseFragment fields, in this
 * order: take-photo button, gallery button, text, user button, user name and send button. A
 * missing id throws IllegalStateException that names the field; fields bound before it stay set.
 * Reset clears the base fields and then all six.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class OnlineFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OnlineFragment target, Object source) {
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.btn_take_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_take_photo + "' for field 'mBtnTakePhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The two photo buttons and the user button are kept as plain View, so any view type with
    // those ids fits. The text, user name and send fields are cast, so a view of another type
    // there throws ClassCastException.
    target.mBtnTakePhoto = view;
    view = finder.findById(source, R.id.btn_gallery);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_gallery + "' for field 'mBtnGallery' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnGallery = view;
    view = finder.findById(source, R.id.text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.text + "' for field 'mText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mText = (EditText) view;
    view = finder.findById(source, R.id.btn_user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_user + "' for field 'mBtnUser' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnUser = view;
    view = finder.findById(source, R.id.user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user + "' for field 'mUserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserName = (TextView) view;
    view = finder.findById(source, R.id.btn_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_send + "' for field 'mBtnSend' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnSend = (Button) view;
  }

  public static void reset(OnlineFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mBtnTakePhoto = null;
    target.mBtnGallery = null;
    target.mText = null;
    target.mBtnUser = null;
    target.mUserName = null;
    target.mBtnSend = null;
  }
}
