/*
 * Binds the cover layout, picture and name views of a doctor tile to
 * ClinicDetailDoctorAdapter.ViewHolder. It throws an IllegalStateException at the first missing
 * id, and reset clears the three fields again.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class ClinicDetailDoctorAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in field order, and fields bound before a failed lookup stay set. picCover must be
   * a RelativeLayout for its cast to succeed.
   */
  public static void inject(ButterKnife.Finder finder, final ClinicDetailDoctorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.pic_cover);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230997"
          + "' for field 'picCover' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.picCover = (RelativeLayout) view;
    view = finder.findById(source, R.id.doctor_pic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230860"
          + "' for field 'doctorPic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctorPic = (ImageView) view;
    view = finder.findById(source, R.id.doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131230857"
          + "' for field 'doctorName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctorName = (TextView) view;
  }

  /**
   * Nulls the three fields that inject sets and leaves the views unchanged.
   */
  public static void reset(ClinicDetailDoctorAdapter.ViewHolder target) {
    target.picCover = null;
    target.doctorPic = null;
    target.doctorName = null;
  }
}
