/*
 * Binds DoctorFragment's six view fields for ButterKnife. inject first runs BaseFragment's
 * injector for the inherited fields. It then looks up each id in the source through the Finder,
 * throws if the view is absent, and casts and assigns it. reset runs the base reset and then nulls
 * the same six fields. The ids and field names match the @InjectView annotations in
 * DoctorFragment, so the two must change together.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class DoctorFragment$$ViewInjector {
  /**
   * Every view is required: a missing id throws IllegalStateException naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.DoctorFragment target, Object source) {
    // Inherited fields are bound first, so a failure there stops before any of this class's fields
    // are set.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // Each null check comes before the cast, so a missing id fails with a message naming the
    // field. A view of the wrong type still fails, with a ClassCastException at the cast.
    view = finder.findById(source, R.id.doctor_pic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.doctor_pic + "' for field 'mDoctorPic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoctorPic = (ImageView) view;
    view = finder.findById(source, R.id.doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.doctor_name + "' for field 'mDoctorName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoctorName = (TextView) view;
    view = finder.findById(source, R.id.doctor_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.doctor_title + "' for field 'mDoctorTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoctorTitle = (TextView) view;
    view = finder.findById(source, R.id.doctor_good_at);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.doctor_good_at + "' for field 'mDoctorGoodAt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoctorGoodAt = (TextView) view;
    view = finder.findById(source, R.id.doctor_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.doctor_desc + "' for field 'mDoctorDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoctorDesc = (TextView) view;
    view = finder.findById(source, R.id.clinic_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.clinic_name + "' for field 'mClinicName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinicName = (TextView) view;
  }

  /**
   * After reset every bound field, the inherited ones included, is null. No view code of the
   * fragment may run until inject is called again.
   */
  public static void reset(com.nornenix.fragment.DoctorFragment target) {
    BaseFragment$$ViewInjector.reset(target);
    target.mDoctorPic = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorGoodAt = null;
    target.mDoctorDesc = null;
    target.mClinicName = null;
  }
}
