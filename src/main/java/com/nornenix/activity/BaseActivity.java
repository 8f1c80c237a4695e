/*
 * Gives every screen a hidden theme action bar, one lazily made progress dialog and short toasts.
 * Subclasses call showProgressDialog before slow work and dismissProgressDialog when it ends.
 */
package com.nornenix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Base of every screen. Each screen draws its own title bar, so the theme's action bar is hidden.
 */
public class BaseActivity extends AppCompatActivity {
    // one dialog per activity
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * The dialog is made non-cancelable on first use and then reused. A call while it is already
     * showing only swaps the message, so repeated calls never stack dialogs.
     */
    public void showProgressDialog(int resId) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(getString(resId));
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was ever made or it is already hidden.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
