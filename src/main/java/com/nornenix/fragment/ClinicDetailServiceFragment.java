/*
 * Shows one clinic's header and services from a ClinicDetail handed in by the caller, with no
 * network request of its own. create packs the detail and an image name into the arguments, and
 * onCreate reads them back into mDetail and img. onActivityCreated then loads the background
 * image, sizes it, fills the name and address, and wires the back, call, info and booking buttons.
 * The info and booking buttons send a user who is not logged in to the login screen instead.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.ServiceAdapter;
import com.nornenix.base.Constants;
import com.nornenix.model.ClinicDetail;
import com.nornenix.utils.SystemUtils;
import com.nornenix.utils.UiUtils;
import com.nornenix.view.FullExpandableListView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ClinicDetailServiceFragment extends BaseNoTitleFragment {

    @InjectView(R.id.btn_back)
    public ImageButton mBtnBack;
    @InjectView(R.id.clinic_bg)
    public ImageView mClinicBg;
    @InjectView(R.id.btn_call)
    public Button mBtnCall;
    @InjectView(R.id.btn_info)
    public Button mBtnInfo;
    @InjectView(R.id.btn_book)
    public Button mBtnBook;
    @InjectView(R.id.clinic_name)
    public TextView mClinicName;
    @InjectView(R.id.clinic_address)
    public TextView mClinicAddress;
    @InjectView(R.id.service_list)
    public FullExpandableListView mServiceList;

    /**
     * Set only in onCreate from the arguments; every click handler and the name and address fill
     * read it.
     */
    private ClinicDetail mDetail;
    /**
     * File name appended to a fixed base address to form the background image URL.
     */
    private String img;

    public static ClinicDetailServiceFragment create(ClinicDetail detail, String img) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_EXTRA", detail);
        bundle.putString("KEY_TYPE", img);
        ClinicDetailServiceFragment fragment = new ClinicDetailServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDetail = (ClinicDetail) bundle.getSerializable("KEY_EXTRA");
            img = bundle.getString("KEY_TYPE");
        } else {
            getActivity().onBackPressed();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_clinic_detail_service, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // String.format with %s%s joins the base address and img; a null img would be rendered as
        // the text null.
        ImageLoader.getInstance().displayImage(String.format("%s%s", "http://clinic.example/dentistry/phone/", img), mClinicBg);

        // background image keeps a 4:3 ratio at full screen width
        RelativeLayout.LayoutParams bgLp = new RelativeLayout.LayoutParams(Constants.SCREEN_WIDTH, Constants.SCREEN_WIDTH / 4 * 3);
        // The height is computed by dividing first: a width of 1080 gives 270 * 3 = 810, and a
        // width of 1082 also gives 810.
        mClinicBg.setLayoutParams(bgLp);

        mBtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs at click time, not when the screen is built, so it reflects
                // the current user on each click.
                if (NornenixApplication.getInstance().getCurrentUser() == null) {
                    UiUtils.showLoginActivity(getActivity());
                } else {
                    UiUtils.showOnlineActivity(getActivity(), mDetail.cliId);
                }
            }
        });

        mBtnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NornenixApplication.getInstance().getCurrentUser() == null) {
                    UiUtils.showLoginActivity(getActivity());
                } else {
                    UiUtils.showOnlineGuahaoActivity(getActivity(), mDetail.cliId, mDetail.fei, mDetail.name, 2);
                }
            }
        });

        mClinicName.setText(mDetail.name);
        mClinicAddress.setText(mDetail.address);

        mBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the phone number stored in the detail, passed on with no check here.
                SystemUtils.callDial(getActivity(), mDetail.phone);
            }
        });

        ServiceAdapter adapter = new ServiceAdapter(getActivity().getLayoutInflater());
        mServiceList.setAdapter(adapter);
    }


}
