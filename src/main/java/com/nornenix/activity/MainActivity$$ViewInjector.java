/*
 * Binds the views of MainActivity's layout to its annotated fields, and clears them again. inject
 * looks up each id through the given Finder on source. It throws an IllegalStateException naming
 * the field when a lookup returns null, and otherwise casts the view to the field's type. reset
 * sets the same eleven fields back to null. MainActivity.onCreate calls ButterKnife.inject(this),
 * which reaches inject, so every field is set before onCreate goes on to use them.
 */
package com.nornenix.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornenix.R;

public class MainActivity$$ViewInjector {
    /**
     * One View local is reused for each lookup, and the fields are filled in a fixed order. When
     * an id is missing, the exception ends the run, and the fields after that one keep their
     * previous values.
     */
    public static void inject(ButterKnife.Finder finder, final com.nornenix.activity.MainActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.view_pager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131230786" + "' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast is not checked first, so a view of another class under this id throws
        // ClassCastException rather than the IllegalStateException above.
        target.mViewPager = (com.nornenix.view.MainViewPager) view;
        view = finder.findById(source, R.id.tab_group);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131230788" + "' for field 'mTabGroup' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTabGroup = (android.widget.RadioGroup) view;
        view = finder.findById(source, R.id.tab);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131231043" + "' for field 'mRgTab' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mRgTab = (android.widget.RadioGroup) view;
        view = finder.findById(source, R.id.title_layer);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131231041" + "' for field 'mTitleLayer' was not found. If this view is optional add '@Optional' annotation.");
        }
        // mTitleLayer and mBtnCityPick are declared as plain View, so these two assignments need
        // no cast.
        target.mTitleLayer = view;
        view = finder.findById(source, R.id.title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131230763" + "' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTitle = (android.widget.TextView) view;
        view = finder.findById(source, R.id.down_arrow);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131231042" + "' for field 'mDownArrow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mDownArrow = (android.widget.ImageView) view;
        view = finder.findById(source, R.id.btn_back);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131230832" + "' for field 'mBtnBack' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBtnBack = (android.widget.ImageButton) view;
        view = finder.findById(source, R.id.btn_city);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131231039" + "' for field 'mBtnCityPick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBtnCityPick = view;
        view = finder.findById(source, R.id.city_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131230994" + "' for field 'mCityName' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCityName = (android.widget.TextView) view;
        view = finder.findById(source, R.id.iv_area);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131231040" + "' for field 'mArea' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mArea = (android.widget.ImageView) view;
        view = finder.findById(source, R.id.btn_option);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131230937" + "' for field 'mOption' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mOption = (android.widget.ImageButton) view;
    }

    /**
     * Drops the activity's references to the bound views. It touches only the fields that inject
     * sets and does no lookups, so it cannot fail on a missing id.
     */
    public static void reset(com.nornenix.activity.MainActivity target) {
        target.mViewPager = null;
        target.mTabGroup = null;
        target.mRgTab = null;
        target.mTitleLayer = null;
        target.mTitle = null;
        target.mDownArrow = null;
        target.mBtnBack = null;
        target.mBtnCityPick = null;
        target.mCityName = null;
        target.mArea = null;
        target.mOption = null;
    }
}
