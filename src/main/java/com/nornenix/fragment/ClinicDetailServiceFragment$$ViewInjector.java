/*
 * Binds the eight views of the clinic service screen to the public fields of a
 * ClinicDetailServiceFragment and clears them again. inject looks each id up in the source through
 * the finder and throws an IllegalStateException naming the field when a view is missing. It then
 * casts the view to the field's type, so a view of another type fails with a ClassCastException.
 * Unlike the injectors for BaseFragment subclasses in this package, neither method calls a base
 * injector; only the fields listed here are touched.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;
import com.nornenix.view.FullExpandableListView;

public class ClinicDetailServiceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.ClinicDetailServiceFragment target, Object source) {
    View view;
    // Lookups run in field order and stop at the first missing view, so the fields before it are
    // already set when the exception is thrown.
    view = finder.findById(source, R.id.btn_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230832' for field 'mBtnBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBack = (ImageButton)view;
    view = finder.findById(source, R.id.clinic_bg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230828' for field 'mClinicBg' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinicBg = (ImageView)view;
    view = finder.findById(source, R.id.btn_call);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230829' for field 'mBtnCall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnCall = (Button)view;
    view = finder.findById(source, R.id.btn_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230830' for field 'mBtnInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnInfo = (Button)view;
    view = finder.findById(source, R.id.btn_book);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230831' for field 'mBtnBook' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnBook = (Button)view;
    view = finder.findById(source, R.id.clinic_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230833' for field 'mClinicName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinicName = (TextView)view;
    view = finder.findById(source, R.id.clinic_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230834' for field 'mClinicAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinicAddress = (TextView)view;
    view = finder.findById(source, R.id.service_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230844' for field 'mServiceList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mServiceList = (FullExpandableListView)view;
  }

  /**
   * Nulling every bound field lets the fragment drop its references to the view hierarchy; it
   * mirrors inject field by field, so a new binding needs a line in both methods.
   */
  public static void reset(com.nornenix.fragment.ClinicDetailServiceFragment target) {
    target.mBtnBack = null;
    target.mClinicBg = null;
    target.mBtnCall = null;
    target.mBtnInfo = null;
    target.mBtnBook = null;
    target.mClinicName = null;
    target.mClinicAddress = null;
    target.mServiceList = null;
  }
}
