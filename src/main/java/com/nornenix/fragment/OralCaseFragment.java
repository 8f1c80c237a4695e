/*
 * Shows case entries inside OralCaseActivity and reports the selection back to it. create stores
 * the cases text under KEY_EXTRA; onCreate reads it and casts the host to OralCaseActivity, so any
 * other host makes that cast throw. onActivityCreated builds a DocumentCaseAdapter from the text,
 * adds a footer whose button calls mActivity.setResult(), and adds four empty items.
 * getSelectedDesc asks the adapter for the selection.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.activity.OralCaseActivity;
import com.nornenix.adapter.DocumentCaseAdapter;
import com.nornenix.utils.Res;

public class OralCaseFragment extends BaseFragment {
    private OralCaseActivity mActivity;
    
    @InjectView(R.id.case_list)
    public ListView mCaseList;
    /**
     * Not bound by injection; onActivityCreated takes it from the footer layout.
     */
    public Button mBtnConfirm;
    
    private DocumentCaseAdapter mAdapter;
    
    private String mCases;
    
    public static OralCaseFragment create(String cases) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_EXTRA", cases);
        OralCaseFragment fragment = new OralCaseFragment();
        fragment.setArguments(bundle);
        
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle args = getArguments();
        if (args != null) {
            mCases = args.getString("KEY_EXTRA");
        }
        
        mActivity = (OralCaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_oral_case, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mTitle.setText(Res.getArrayString(R.array.base_document_info, 9));
        
        mAdapter = new DocumentCaseAdapter(mCases);
        
        // Inflated with a null parent because the ListView adopts it through addFooterView.
        View footer = getActivity().getLayoutInflater().inflate(R.layout.listview_footer_oral_case, null);
        
        mBtnConfirm = (Button) footer.findViewById(R.id.btn_submit);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
               mActivity.setResult();
            }
        });
        // The footer is added before setAdapter, the order older ListView versions need for
        // footers to appear.
        mCaseList.addFooterView(footer);
        
        mCaseList.setAdapter(mAdapter);
        
        // Four empty rows are added after the adapter is attached.
        mAdapter.add("");
        mAdapter.add("");
        mAdapter.add("");
        mAdapter.add("");
    }
    
    public String getSelectedDesc() {
        // Returns null before onActivityCreated has built the adapter.
        return mAdapter != null ? mAdapter.getSelectedDesc() : null;
    }

}
