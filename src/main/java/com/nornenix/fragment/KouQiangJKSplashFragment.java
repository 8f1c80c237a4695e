/*
 * Shows a fixed explanation screen with a title, a text and a button that opens MainActivity.
 * onCreateView inflates the layout and binds the views. onActivityCreated fills the title and text
 * and attaches the click listener. Both steps need the views bound first, or the calls on them
 * would fail with a NullPointerException.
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

public class KouQiangJKSplashFragment extends BaseFragment {
    @InjectView(R.id.desc)
    public TextView mDesc;
    @InjectView(R.id.btn_to_clinic)
    public Button mBtnToClinic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_kqjk_jihuo, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mTitle is not declared here, so it is inherited from BaseFragment and must be set before
        // this line runs.
        mTitle.setText(R.string.title_kqjk_jihuo);
        // The text is fixed in code rather than read from a string resource, so it is the same for
        // every locale.
        mDesc.setText("　　亲，口腔疾病是不能自诊的，那不靠谱！\n　　为准确了解您的口腔有哪些疾病，并实时监控病情变化，请从獠牙内任何一家诊所主页上申请“獠牙口腔体检”，费用约0-50元，关键是您从此掌握了自己口腔的全部秘密，何乐而不为呢？");

        mBtnToClinic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with the boolean extra KEY_FROM_KOUQIANG set to true, the
                // only extra passed.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("KEY_FROM_KOUQIANG", true);
                getActivity().startActivity(intent);
            }
        });
    }
}
