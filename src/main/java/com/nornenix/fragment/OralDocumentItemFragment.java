/*
 * Edits a single text field of a document. It shows the field title, fills the input with the
 * current text, and checks the trimmed input before it asks the hosting activity to set its
 * result. The title decides the check: a mobile number when it matches entry 5 of
 * `base_document_info`, an email address when it matches entry 6, and a non-empty value otherwise.
 * Invalid input shows a toast and keeps the screen open.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.activity.OralDocumentItemActivity;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;

public class OralDocumentItemFragment extends BaseFragment {
    private String mTitleString;
    private String mContent;
    @InjectView(R.id.input_item)
    public EditText mInputItem;
    @InjectView(R.id.btn_submit)
    public Button mBtnSubmit;
    private OralDocumentItemActivity mActivity;

    public static OralDocumentItemFragment create(String title, String content) {
        Bundle extraBundle = new Bundle();
        extraBundle.putString("KEY_TYPE", title);
        extraBundle.putString("KEY_EXTRA", content);
        OralDocumentItemFragment oralDocumentItemFragment = new OralDocumentItemFragment();
        oralDocumentItemFragment.setArguments(extraBundle);
        return oralDocumentItemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitleString = bundle.getString("KEY_TYPE");
            mContent = bundle.getString("KEY_EXTRA");
            // The cast requires the host to be an `OralDocumentItemActivity`. Any other host fails
            // here with a ClassCastException.
            mActivity = (OralDocumentItemActivity) getActivity();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_oral_document_item, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(mTitleString);
        // Empty content leaves the input as the layout defined it.
        if (StringUtils.isNotEmpty(mContent)) {
            mInputItem.setText(mContent);
        }

        // `setResult` runs only after the check that fits the title passes. Otherwise a toast
        // names the error and the screen stays open.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = getContent();
                if (isMobile()) {
                    if (StringUtils.isMobile(input))
                        mActivity.setResult();
                    else
                        showToast(R.string.toast_mobile_error);
                } else if (isEmail()) {
                    if (StringUtils.isEmail(input))
                        mActivity.setResult();
                    else
                        showToast(R.string.toast_email_error);
                } else {
                    if (StringUtils.isNotEmpty(input))
                        mActivity.setResult();
                    else
                        showToast(R.string.toast_null_error);
                }
            }
        });
    }

    /**
     * The text is trimmed, so leading and trailing spaces never reach the checks.
     */
    public String getContent() {
        return mInputItem.getText().toString().trim();
    }

    /**
     * True when the title equals entry 5 of `base_document_info`. `equals` on the array entry
     * gives false for a null title.
     */
    public boolean isMobile() {
        return Res.getArrayString(R.array.base_document_info, 5).equals(mTitleString);
    }

    public boolean isEmail() {
        return Res.getArrayString(R.array.base_document_info, 6).equals(mTitleString);
    }
}
