/*
 * Shows a fixed explanation screen with a title, a text and a button that opens MainActivity. It
 * uses the same layout, frag_kqjk_jihuo, as KouQiangJKSplashFragment, but sets its own title
 * resource and text. onCreateView binds the views, and onActivityCreated fills them and attaches
 * the click listener.
 */
package com.nornenix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.activity.MainActivity;

public class KouQiangMRSplashFragment extends BaseFragment {
    @InjectView(R.id.desc)
    public TextView mDesc;
    @InjectView(R.id.btn_to_clinic)
    public Button mBtnToClinic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout shared with KouQiangJKSplashFragment, so changing ids in that layout
        // affects both fragments and both injectors.
        View view = inflater.inflate(R.layout.frag_kqjk_jihuo, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mTitle is inherited from BaseFragment and must be set before this line runs.
        mTitle.setText(R.string.title_kqmr_jihuo);
        mDesc.setText("　　亲，口腔美容的评估有客观标准，咱还是去诊所弄吧！\n　　为准确评估您的口腔“美丽程度”，并在日常生活中适时纠正，请从獠牙内任何一家诊所主页上申请“獠牙口腔体检”，费用约0-50元，关键是您从此知道了自己口腔的美丽程度，何乐而不为呢？");

        mBtnToClinic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with the boolean extra KEY_FROM_KOUQIANG set to true,
                // exactly as the other splash fragment does.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("KEY_FROM_KOUQIANG", true);
                getActivity().startActivity(intent);
            }
        });
    }
}
