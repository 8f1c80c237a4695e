/*
 * Binds the eighteen views of the clinic detail layout into ClinicDetailFragment's fields. For
 * each id in turn it asks the Finder for the view in the source, stops with an exception if it is
 * absent, casts it to the field's type and stores it. Lookups follow field order, so a failure
 * part-way leaves the earlier fields set and the later ones untouched. reset is the counterpart
 * that nulls every field.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;
import com.nornenix.view.FullListView;

public class ClinicDetailFragment$$ViewInjector {
  /**
   * Every view is required: a missing id throws IllegalStateException naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.ClinicDetailFragment target, Object source) {
    // One local holds each lookup in turn and is null-checked before every cast, so an absent view
    // surfaces as the exception rather than as a null field.
    View view;
    view = finder.findById(source, R.id.btn_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_back + "' for field 'mBtnBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The back button must be an ImageButton; a different widget under btn_back passes the null
    // check but fails this cast with ClassCastException.
    target.mBtnBack = (ImageButton) view;
    view = finder.findById(source, R.id.clinic_bg);
    // Example: if clinic_bg is absent, mBtnBack is already set when this throws, and all sixteen
    // later fields keep whatever they held.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.clinic_bg + "' for field 'mClinicBg' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view under clinic_bg must be an ImageView or a subclass of it.
    target.mClinicBg = (ImageView) view;
    view = finder.findById(source, R.id.clinic_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.clinic_name + "' for field 'mClinicName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The next six lookups, clinic_name through ping, are all cast to TextView.
    target.mClinicName = (TextView) view;
    view = finder.findById(source, R.id.clinic_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.clinic_address + "' for field 'mClinicAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinicAddress = (TextView) view;
    view = finder.findById(source, R.id.location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.location + "' for field 'mLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLocation = (TextView) view;
    view = finder.findById(source, R.id.good);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.good + "' for field 'mGood' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGood = (TextView) view;
    view = finder.findById(source, R.id.bad);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.bad + "' for field 'mBad' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBad = (TextView) view;
    view = finder.findById(source, R.id.ping);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ping + "' for field 'mPing' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPing = (TextView) view;
    view = finder.findById(source, R.id.btn_call);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_call + "' for field 'mBtnCall' was not found. If this view is optional add '@Optional' annotation.");
    }
    // btn_call, btn_info, btn_book and btn_service are cast to Button, and an ImageButton is not a
    // Button, so it would not fit under any of these ids.
    target.mBtnCall = (Button) view;
    view = finder.findById(source, R.id.btn_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_info + "' for field 'mBtnInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnInfo = (Button) view;
    view = finder.findById(source, R.id.btn_book);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_book + "' for field 'mBtnBook' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBook = (Button) view;
    view = finder.findById(source, R.id.btn_service);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_service + "' for field 'mBtnService' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnService = (Button) view;
    view = finder.findById(source, R.id.clinic_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.clinic_desc + "' for field 'mClinicDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinicDesc = (TextView) view;
    view = finder.findById(source, R.id.pic_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pic_group + "' for field 'mPicGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    // pic_group and doctor_group are cast to LinearLayout, so their layout elements must be
    // LinearLayout or a subclass.
    target.mPicGroup = (LinearLayout) view;
    view = finder.findById(source, R.id.doctor_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.doctor_group + "' for field 'mDoctorGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoctorGroup = (LinearLayout) view;
    view = finder.findById(source, R.id.remark_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.remark_list + "' for field 'mRemarkList' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The remark list must be the app's FullListView, as must off_list below.
    target.mRemarkList = (FullListView) view;
    view = finder.findById(source, R.id.btn_more_remark);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_more_remark + "' for field 'mBtnMoreRemark' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This field takes a plain View with no cast, so any widget type may carry btn_more_remark;
    // only its presence is checked.
    target.mBtnMoreRemark = view;
    view = finder.findById(source, R.id.off_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.off_list + "' for field 'mOffList' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Last lookup: all eighteen fields are set only once this one passes.
    target.mOffList = (FullListView) view;
  }

  /**
   * Nulls all eighteen fields in the same order, whether or not inject finished.
   */
  public static void reset(com.nornenix.fragment.ClinicDetailFragment target) {
    target.mBtnBack = null;
    target.mClinicBg = null;
    target.mClinicName = null;
    target.mClinicAddress = null;
    target.mLocation = null;
    target.mGood = null;
    target.mBad = null;
    target.mPing = null;
    target.mBtnCall = null;
    target.mBtnInfo = null;
    target.mBtnBook = null;
    target.mBtnService = null;
    target.mClinicDesc = null;
    target.mPicGroup = null;
    target.mDoctorGroup = null;
    target.mRemarkList = null;
    target.mBtnMoreRemark = null;
    target.mOffList = null;
  }
}
