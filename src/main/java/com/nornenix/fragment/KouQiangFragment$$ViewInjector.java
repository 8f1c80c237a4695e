/*
 * Binds the views that KouQiangFragment needs from a layout source into its public fields, and
 * later clears them. inject asks the ButterKnife Finder for each id in turn. It throws
 * IllegalStateException naming the field as soon as a lookup returns null; otherwise it casts the
 * view to the field's declared type and stores it. reset sets the same fields back to null in the
 * same order. Because assignment is sequential, a missing id partway through leaves the earlier
 * fields set and the later ones holding whatever they held before.
 */
package com.nornenix.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;
import com.nornenix.view.KQProgressBar;

/**
 * Holds no state of its own. ButterKnife.inject(this, view) in the fragment's onCreateView reaches
 * inject here with the inflated root view as source, so the fields below are usable only after
 * that call.
 */
public class KouQiangFragment$$ViewInjector {
  /**
   * One local view is reused for every lookup. Besides the null check, each cast can fail: if the
   * layout gives an id to a view of another class, the cast throws ClassCastException and binding
   * stops at that field.
   */
  public static void inject(ButterKnife.Finder finder, final KouQiangFragment target, Object source) {
    View view;
    // Lookups follow the order in which the fragment declares its fields, and each result is
    // checked and assigned before the next lookup starts.
    view = finder.findById(source, R.id.activation);
    // Every binding here is required, so null means the layout lacks that id. The message carries
    // the id as a literal string plus the field name; the @Optional hint refers to the annotation
    // that would drop this check.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230885" + "' for field 'mActivation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mActivation = (ImageButton) view;
    view = finder.findById(source, R.id.kou_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230890" + "' for field 'mKouPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mKouPager = (ViewPager) view;
    view = finder.findById(source, R.id.btn_previous);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230784" + "' for field 'mBtnPrevious' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnPrevious = (ImageButton) view;
    view = finder.findById(source, R.id.btn_next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230785" + "' for field 'mBtnNext' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnNext = (ImageButton) view;
    // The cycle layout must be a RelativeLayout, because the fragment positions the arrow inside
    // it with RelativeLayout.LayoutParams.
    view = finder.findById(source, R.id.cycle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230886" + "' for field 'mCycleLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCycleLayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.jiantou);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230872" + "' for field 'mJiantou' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mJiantou = (ImageView) view;
    view = finder.findById(source, R.id.tip_kqqj);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230883" + "' for field 'mTipKqqj' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The three tip fields are stored as plain View without a cast, so any view class in the
    // layout is accepted for them.
    target.mTipKqqj = view;
    view = finder.findById(source, R.id.tip_kqjk);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230888" + "' for field 'mTipKqjk' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTipKqjk = view;
    view = finder.findById(source, R.id.tip_kqmr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230896" + "' for field 'mTipKqmr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTipKqmr = view;
    view = finder.findById(source, R.id.jihuo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230891" + "' for field 'mJihuo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mJihuo and mJihuo1 are separate buttons, and the fragment gives each its own click listener.
    target.mJihuo = (Button) view;
    view = finder.findById(source, R.id.jihuo1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230901" + "' for field 'mJihuo1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mJihuo1 = (Button) view;
    view = finder.findById(source, R.id.zhenduan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230892" + "' for field 'mZhenduan' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mZhenduan = (TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230893" + "' for field 'mDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDate = (TextView) view;
    view = finder.findById(source, R.id.clinic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230894" + "' for field 'mClinic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mClinic = (TextView) view;
    view = finder.findById(source, R.id.title_score);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230881" + "' for field 'mTitleScore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleScore = (TextView) view;
    view = finder.findById(source, R.id.qj_score);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230882" + "' for field 'mQJScore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mQJScore = (TextView) view;
    view = finder.findById(source, R.id.title_center_score);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230884" + "' for field 'mCenterScore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCenterScore = (TextView) view;
    view = finder.findById(source, R.id.jk_score);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230887" + "' for field 'mJKScore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mJKScore = (TextView) view;
    view = finder.findById(source, R.id.pages);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230889" + "' for field 'mKouqiangPages' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mKouqiangPages = (TextView) view;
    view = finder.findById(source, R.id.mr_score);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230895" + "' for field 'mMRScore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMRScore = (TextView) view;
    view = finder.findById(source, R.id.mrScoreMb);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230897" + "' for field 'mMrScoreMb' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The last four lookups expect the project's KQProgressBar, on which the fragment calls
    // setText and setProgress. A view of an unrelated class in the layout fails the cast here.
    target.mMrScoreMb = (KQProgressBar) view;
    view = finder.findById(source, R.id.mrScoreYx);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230898" + "' for field 'mMrScoreYx' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMrScoreYx = (KQProgressBar) view;
    view = finder.findById(source, R.id.mrScoreYl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230899" + "' for field 'mMrScoreYl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMrScoreYl = (KQProgressBar) view;
    view = finder.findById(source, R.id.mrScoreYh);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + "2131230900" + "' for field 'mMrScoreYh' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This is the last binding; once it passes, every field that reset clears holds a view.
    target.mMrScoreYh = (KQProgressBar) view;
  }

  /**
   * Undoes inject by setting the same fields to null in the same order, dropping the references so
   * the views can be released. Nothing is checked first, so it can run even after inject stopped
   * partway. Any read of these fields after reset and before the next inject sees null.
   */
  public static void reset(KouQiangFragment target) {
    target.mActivation = null;
    target.mKouPager = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mCycleLayout = null;
    target.mJiantou = null;
    target.mTipKqqj = null;
    target.mTipKqjk = null;
    target.mTipKqmr = null;
    target.mJihuo = null;
    target.mJihuo1 = null;
    target.mZhenduan = null;
    target.mDate = null;
    target.mClinic = null;
    target.mTitleScore = null;
    target.mQJScore = null;
    target.mCenterScore = null;
    target.mJKScore = null;
    target.mKouqiangPages = null;
    target.mMRScore = null;
    target.mMrScoreMb = null;
    target.mMrScoreYx = null;
    target.mMrScoreYl = null;
    target.mMrScoreYh = null;
  }
}
