package com.nornenix.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Progress dialog and toasts for fragments. Each helper does nothing while the fragment is not
 * attached: a page can be asked to refresh before it is attached, and an answer can arrive after
 * it is gone.
 */
public class BaseNoTitleFragment extends Fragment {
    private ProgressDialog mProgressDialog;

    private boolean isAttached() {
        return getActivity() != null && isAdded();
    }

    public void showProgressDialog(int resId) {
        if (!isAttached()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(getString(resId));
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(int resId) {
        if (isAttached()) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String msg) {
        if (isAttached()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }
}
