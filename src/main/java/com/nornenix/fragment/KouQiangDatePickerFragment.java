/*
 * Lets the user pick a date and sends it to the server, together with the hosting activity's dId
 * and cycle values. onCreate caches the activity, onCreateView inflates the layout and binds the
 * views, and onActivityCreated presets the picker and wires two buttons. Both buttons end in
 * setCycle. It shows a progress dialog and calls TaskController.doSetMouthCycle. When the server
 * reply yields a non-empty message, it toasts that message and goes back.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.activity.KouQiangQActivity;
import com.nornenix.api.controller.TaskController;
import com.nornenix.utils.DateUtils;
import com.nornenix.utils.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;

import org.json.JSONException;

public class KouQiangDatePickerFragment extends BaseNoTitleFragment {
    @InjectView(R.id.datePicker)
    public DatePicker mDatePicker;
    @InjectView(R.id.btn_confirm)
    public Button mBtnConfirm;
    @InjectView(R.id.btn_no_clean_tooth)
    public Button mBtnNoCleanTooth;

    /**
     * Cast in onCreate, so the host must be a KouQiangQActivity or a ClassCastException is thrown;
     * setCycle later reads its dId and cycle fields.
     */
    private KouQiangQActivity mActivity;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        mActivity = (KouQiangQActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_kouqiang_datepicker, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // DatePicker months are zero-based, so month 1 here shows 1 February 2014, not January.
        mDatePicker.updateDate(2014, 1, 1);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = mDatePicker.getYear();
                // getMonth is zero-based, hence the +1. %s prints the ints without zero padding,
                // so picking 5 March 2014 gives originDate "2014-3-5" and recordDate "2014-3-5
                // 00:00:00".
                int month = mDatePicker.getMonth() + 1;
                int day = mDatePicker.getDayOfMonth();
                String originDate = String.format("%s-%s-%s", year, month, day);
                String recordDate = String.format("%s 00:00:00", originDate);
                // When compareDate returns true, only the date error toast is shown and no request
                // is sent; otherwise the unpadded date without time goes to setCycle.
                if (DateUtils.compareDate(recordDate)) {
                    showToast(R.string.toast_date_picker_error);
                } else {
                    setCycle(originDate);
                }
            }
        });

        mBtnNoCleanTooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a fixed date in the same unpadded year-month-day form instead of the
                // picker's value.
                String originDate = "1970-1-1";
                setCycle(originDate);
            }
        });
    }

    private void setCycle(String originDate) {
        // Both onSuccess and onFailure dismiss this dialog, so it closes however the request
        // completes.
        showProgressDialog(R.string.tip_progressing);
        TaskController.getInstance().doSetMouthCycle(mActivity.dId, originDate, mActivity.cycle, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                try {
                    String msg = TaskController.checkCode(response, null);
                    // Only a non-empty message shows a toast and leaves the screen. With an empty
                    // one the dialog closes, the user stays here and nothing is shown.
                    if (StringUtils.isNotEmpty(msg)) {
                        showToast(msg);
                        mActivity.onBackPressed();
                    }
                } catch (IOException e) {
                    // An IOException is only logged, with no toast, while a JSONException below
                    // also shows the generic error toast.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.error_fail);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                // A failed request only closes the dialog and shows no message, so the user can
                // press a button again to retry.
                dismissProgressDialog();
            }
        });
    }
}
