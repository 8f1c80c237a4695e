/*
 * Binds twelve fields of a YizhuFragment to views found by id in a source object, and reset clears
 * those same twelve fields again. inject looks each view up through the ButterKnife Finder, stops
 * with an exception at the first id it cannot find, and casts the list and text views to their
 * field types.
 */
package com.nornenix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornenix.R;
import com.nornenix.view.AutoListView;

/**
 * Holds no state; both methods are static and act only on the target passed in.
 */
public class YizhuFragment$$ViewInjector {
    /**
     * YizhuFragment.onCreateView calls ButterKnife.inject(this, view), and ButterKnife routes that
     * call here with the inflated layout as source. Lookups run in field order, so a missing id
     * leaves the fields before it bound and the ones after it untouched.
     */
    public static void inject(ButterKnife.Finder finder, YizhuFragment target, Object source) {
    	// A single local is reused for every lookup, so each null check tests only the view just
    	// found.
    	View view;
        view = finder.findById(source, R.id.yizhu_list);
        // The throw comes before the assignment, so a missing view never leaves a null in a field
        // that later code uses without checking.
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230973' for field 'mYizhuList' was not found. If this view is optional add '@Optional' annotation.");
        // The cast throws ClassCastException if the view under this id is not an AutoListView.
        target.mYizhuList = (AutoListView) view;
        view = finder.findById(source, R.id.task_layout);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230962' for field 'mTaskLayout' was not found. If this view is optional add '@Optional' annotation.");
        // The task layout stays a plain View because the fragment only changes its visibility.
        target.mTaskLayout = view;
        view = finder.findById(source, R.id.task_name);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230963' for field 'mTaskName' was not found. If this view is optional add '@Optional' annotation.");
        target.mTaskName = (TextView) view;
        view = finder.findById(source, R.id.task_from);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230964' for field 'mTaskFrom' was not found. If this view is optional add '@Optional' annotation.");
        target.mTaskFrom = (TextView) view;
        view = finder.findById(source, R.id.a);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230965' for field 'mA' was not found. If this view is optional add '@Optional' annotation.");
        target.mA = (TextView) view;
        view = finder.findById(source, R.id.b);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230966' for field 'mB' was not found. If this view is optional add '@Optional' annotation.");
        target.mB = (TextView) view;
        view = finder.findById(source, R.id.c);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230967' for field 'mC' was not found. If this view is optional add '@Optional' annotation.");
        target.mC = (TextView) view;
        view = finder.findById(source, R.id.d);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230968' for field 'mD' was not found. If this view is optional add '@Optional' annotation.");
        target.mD = (TextView) view;
        view = finder.findById(source, R.id.choose_a);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230969' for field 'mChooseA' was not found. If this view is optional add '@Optional' annotation.");
        // The four choose views are kept uncast because the fragment only attaches click listeners
        // to them.
        target.mChooseA = view;
        view = finder.findById(source, R.id.choose_b);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230970' for field 'mChooseB' was not found. If this view is optional add '@Optional' annotation.");
        target.mChooseB = view;
        view = finder.findById(source, R.id.choose_c);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230971' for field 'mChooseC' was not found. If this view is optional add '@Optional' annotation.");
        target.mChooseC = view;
        view = finder.findById(source, R.id.choose_d);
        if (view == null)
          throw new IllegalStateException("Required view with id '2131230972' for field 'mChooseD' was not found. If this view is optional add '@Optional' annotation.");
        target.mChooseD = view;
    }

    /**
     * Nulls every field that inject sets, so the fragment stops referencing the old views; any
     * fragment method that touches these fields afterwards throws NullPointerException until
     * inject runs again.
     */
    public static void reset(YizhuFragment target) {
        target.mYizhuList = null;
        target.mTaskLayout = null;
        target.mTaskName = null;
        target.mTaskFrom = null;
        target.mA = null;
        target.mB = null;
        target.mC = null;
        target.mD = null;
        target.mChooseA = null;
        target.mChooseB = null;
        target.mChooseC = null;
        target.mChooseD = null;
    }
}
