/*
 * Binds the six views of a clinic list row to the matching public fields of
 * ClinicAdapter.ViewHolder, and clears them again. inject looks up each id through the supplied
 * ButterKnife finder, in field order, and casts the found view to the field's type. It throws an
 * IllegalStateException at the first id the layout lacks, and fields set before that point stay
 * set. reset nulls the same six fields so the holder no longer refers to the row's views.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class ClinicAdapter$ViewHolder$$ViewInjector {
  /**
   * One local is reused for every lookup. Each cast assumes the view under that id is an ImageView
   * or a TextView; otherwise a ClassCastException ends the binding at that field.
   */
  public static void inject(ButterKnife.Finder finder, final ClinicAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.clinic_pic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230982"
          + "' for field 'clinicPic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.clinicPic = (ImageView) view;
    view = finder.findById(source, R.id.clinic_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230833"
          + "' for field 'clinicName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.clinicName = (TextView) view;
    view = finder.findById(source, R.id.location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230983"
          + "' for field 'location' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.location = (TextView) view;
    view = finder.findById(source, R.id.good);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230984"
          + "' for field 'good' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.good = (TextView) view;
    view = finder.findById(source, R.id.bad);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230985"
          + "' for field 'bad' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bad = (TextView) view;
    view = finder.findById(source, R.id.ping);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230986"
          + "' for field 'ping' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ping = (TextView) view;
  }

  /**
   * Sets every field that inject fills back to null and leaves the views themselves untouched.
   */
  public static void reset(ClinicAdapter.ViewHolder target) {
    target.clinicPic = null;
    target.clinicName = null;
    target.location = null;
    target.good = null;
    target.bad = null;
    target.ping = null;
  }
}
