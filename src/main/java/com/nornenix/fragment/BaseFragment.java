package com.nornenix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.nornenix.R;

/**
 * A fragment with the shared title bar: the back button goes back, the option button is hidden
 * unless a subclass shows it.
 */
public class BaseFragment extends BaseNoTitleFragment {
    @InjectView(R.id.title)
    public TextView mTitle;
    @Optional
    @InjectView(R.id.btn_option)
    public View mOption;
    @Optional
    @InjectView(R.id.btn_back)
    public View mBtnBack;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mBtnBack != null) {
            mBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
        if (mOption != null) {
            mOption.setVisibility(View.GONE);
        }
    }
}
