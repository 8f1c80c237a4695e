/*
 * Binds the selection marker, the name text and the divider of an item_city row to
 * CityAdapter.ViewHolder. A missing id throws IllegalStateException naming the field, and reset()
 * sets the three fields to null.
 */
package com.nornenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;

public class CityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityAdapter.ViewHolder target, Object source) {
    View view;
    // citySelected and cityLine are stored as plain Views because CityAdapter only changes their
    // visibility.
    view = finder.findById(source, R.id.city_selected_tag);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230995' for field 'citySelected' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.citySelected = view;
    view = finder.findById(source, R.id.city_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230994' for field 'cityName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cityName = (TextView) view;
    view = finder.findById(source, R.id.city_line);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230996' for field 'cityLine' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cityLine = view;
  }
  public static void reset(CityAdapter.ViewHolder target) {
    target.citySelected = null;
    target.cityName = null;
    target.cityLine = null;
  }
}
