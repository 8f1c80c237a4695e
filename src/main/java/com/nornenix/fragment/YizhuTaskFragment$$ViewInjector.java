/*
 * Binds each view field of YizhuTaskFragment to its view in an inflated layout and clears those
 * fields again. inject first lets the BaseFragment injector bind the inherited fields. It then
 * looks up every id through the ButterKnife Finder against source, casts the result to the field's
 * type where needed, and stores it on target. A missing id stops binding at once with an
 * IllegalStateException. reset mirrors inject: it runs the base reset, then sets every field it
 * bound back to null.
 */
package com.nornenix.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornenix.R;

public class YizhuTaskFragment$$ViewInjector {
  /**
   * Binds the fields in a fixed order. Each lookup goes through finder, so the same code works for
   * any source the Finder supports. If it throws partway, the fields assigned before the failing
   * id stay set and later ones stay as they were.
   */
  public static void inject(ButterKnife.Finder finder, final com.nornenix.fragment.YizhuTaskFragment target, Object source) {
    View view;
    // Runs before the fragment's own lookups, so inherited fields are already bound when these are
    // assigned.
    BaseFragment$$ViewInjector.inject(finder, target, source);
    // Each step reuses the single local view, so the null check must come right after its own
    // lookup.
    view = finder.findById(source, R.id.task_name);
    if (view == null) {
      // Every view here is required, so a layout without this id fails fast instead of leaving
      // mTaskName null for later code.
      throw new IllegalStateException("Required view with id '2131230963' for field 'mTaskName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked at compile time: a layout element with this id that is not a TextView
    // throws ClassCastException here.
    target.mTaskName = (android.widget.TextView) view;
    view = finder.findById(source, R.id.task_from);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230964' for field 'mTaskFrom' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTaskFrom = (android.widget.TextView) view;
    // The four choose fields are declared as plain View, so they are stored without a cast and any
    // view type in the layout is accepted.
    view = finder.findById(source, R.id.choose_a);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230969' for field 'mChooseA' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mChooseA = view;
    view = finder.findById(source, R.id.choose_b);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230970' for field 'mChooseB' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mChooseB = view;
    view = finder.findById(source, R.id.choose_c);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230971' for field 'mChooseC' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mChooseC = view;
    view = finder.findById(source, R.id.choose_d);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230972' for field 'mChooseD' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mChooseD = view;
    // The single-letter ids bind to mA through mD in the same order as the choose rows above them.
    view = finder.findById(source, R.id.a);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230965' for field 'mA' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mA = (android.widget.TextView) view;
    view = finder.findById(source, R.id.b);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230966' for field 'mB' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mB = (android.widget.TextView) view;
    view = finder.findById(source, R.id.c);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230967' for field 'mC' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mC = (android.widget.TextView) view;
    view = finder.findById(source, R.id.d);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230968' for field 'mD' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mD = (android.widget.TextView) view;
    view = finder.findById(source, R.id.main_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230980' for field 'mMainTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMainTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.main_summery);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230981' for field 'mMainSummery' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMainSummery = (android.widget.TextView) view;
    view = finder.findById(source, R.id.clinic_pic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230982' for field 'clinicPic' was not found. If this view is optional add '@Optional' annotation.");
    }
    // clinicPic is the one field cast to ImageView rather than TextView.
    target.clinicPic = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.clinic_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230833' for field 'clinicName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.clinicName = (android.widget.TextView) view;
    view = finder.findById(source, R.id.location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230983' for field 'location' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.location = (android.widget.TextView) view;
    view = finder.findById(source, R.id.good);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230984' for field 'good' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.good = (android.widget.TextView) view;
    view = finder.findById(source, R.id.bad);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230985' for field 'bad' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bad = (android.widget.TextView) view;
    view = finder.findById(source, R.id.ping);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230986' for field 'ping' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ping = (android.widget.TextView) view;
    // The two result text views are bound last, and the method ends once they are assigned.
    view = finder.findById(source, R.id.task_result_big);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230978' for field 'taskResultBig' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.taskResultBig = (android.widget.TextView) view;
    view = finder.findById(source, R.id.task_result_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131230979' for field 'taskResultSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.taskResultSmall = (android.widget.TextView) view;
  }

  /**
   * Undoes inject for a fragment whose views are being discarded. After it returns, the fragment
   * keeps no references to those views.
   */
  public static void reset(com.nornenix.fragment.YizhuTaskFragment target) {
    // The base reset runs first, matching the order inject binds in.
    BaseFragment$$ViewInjector.reset(target);
    // Each field bound in inject is nulled here, so any field added to inject needs a matching
    // line in this list.
    target.mTaskName = null;
    target.mTaskFrom = null;
    target.mChooseA = null;
    target.mChooseB = null;
    target.mChooseC = null;
    target.mChooseD = null;
    target.mA = null;
    target.mB = null;
    target.mC = null;
    target.mD = null;
    target.mMainTitle = null;
    target.mMainSummery = null;
    target.clinicPic = null;
    target.clinicName = null;
    target.location = null;
    target.good = null;
    target.bad = null;
    target.ping = null;
    target.taskResultBig = null;
    target.taskResultSmall = null;
  }
}
