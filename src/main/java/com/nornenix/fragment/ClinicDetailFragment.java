/*
 * Shows one clinic's detail page. create stores a clinic id and a header image path in the
 * arguments, and onCreate reads them back. onActivityCreated sizes and loads the header image,
 * then asks TaskController for the clinic's detail. When the response parses to a non-null
 * ClinicDetail, fillData writes it into the injected views, inflates the photo and doctor items
 * into their groups, and sets the remark and discount adapters. Only then does it attach the
 * listeners of the call, consult, book, services and more-remarks buttons, all of which read
 * mDetail.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.base.ApiConstants;
import com.nornenix.adapter.ClinicDetailDoctorAdapter;
import com.nornenix.adapter.ClinicDetailRemarkAdapter;
import com.nornenix.adapter.OffAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.ClinicDetail;
import com.nornenix.model.ClinicDetailPic;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.Res;
import com.nornenix.utils.SystemUtils;
import com.nornenix.utils.UiUtils;
import com.nornenix.view.FullListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import org.json.JSONException;

/**
 * 诊所详情: header image, name, address, distance, counts, description, photos, doctors, remarks
 * and discounts, with call, consult, book and services buttons. It has no title bar.
 */
public class ClinicDetailFragment extends BaseNoTitleFragment {

    @InjectView(R.id.btn_back)
    public ImageButton mBtnBack;
    @InjectView(R.id.clinic_bg)
    public ImageView mClinicBg;
    @InjectView(R.id.clinic_name)
    public TextView mClinicName;
    @InjectView(R.id.clinic_address)
    public TextView mClinicAddress;
    @InjectView(R.id.location)
    public TextView mLocation;
    @InjectView(R.id.good)
    public TextView mGood;
    @InjectView(R.id.bad)
    public TextView mBad;
    @InjectView(R.id.ping)
    public TextView mPing;
    @InjectView(R.id.btn_call)
    public Button mBtnCall;
    @InjectView(R.id.btn_info)
    public Button mBtnInfo;
    @InjectView(R.id.btn_book)
    public Button mBtnBook;
    @InjectView(R.id.btn_service)
    public Button mBtnService;
    @InjectView(R.id.clinic_desc)
    public TextView mClinicDesc;
    @InjectView(R.id.pic_group)
    public LinearLayout mPicGroup;
    @InjectView(R.id.doctor_group)
    public LinearLayout mDoctorGroup;
    @InjectView(R.id.remark_list)
    public FullListView mRemarkList;
    @InjectView(R.id.btn_more_remark)
    public View mBtnMoreRemark;
    @InjectView(R.id.off_list)
    public FullListView mOffList;

    private int mClinicId;
    private String img;
    private ClinicDetail mDetail;

    /**
     * Both values go into the fragment's arguments rather than plain fields, so they are still
     * there when Android recreates the fragment. onCreate reads them back under the same
     * "KEY_EXTRA" and "KEY_TYPE" keys.
     */
    public static ClinicDetailFragment create(int clinicId, String img) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_EXTRA", clinicId);
        bundle.putString("KEY_TYPE", img);
        ClinicDetailFragment fragment = new ClinicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the host activity is asked to go back, and the fields keep their
        // defaults: id 0 and a null img.
        if (bundle != null) {
            mClinicId = bundle.getInt("KEY_EXTRA");
            img = bundle.getString("KEY_TYPE");
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_clinic_detail, container, false);
        // Injection must come before onActivityCreated and fillData, which use every @InjectView
        // field.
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
        // header image at full screen width, 4:3
        mClinicBg.setLayoutParams(new RelativeLayout.LayoutParams(Constants.SCREEN_WIDTH, Constants.SCREEN_WIDTH / 4 * 3));
        // The URL is IMAGE_BASE_URL followed directly by img, with no separator inserted between
        // them. The detail request only starts after this.
        ImageLoader.getInstance().displayImage(String.format("%s%s", ApiConstants.IMAGE_BASE_URL, img), mClinicBg);

        getClinicDetail();
    }

    private void getClinicDetail() {
        // Both callbacks close this dialog first, so a response that fails to parse still clears
        // it.
        showProgressDialog(R.string.tip_loading);
        TaskController.getInstance().doGetClinicDetail(mClinicId, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                try {
                    // A null result from checkCode, or a caught IOException or JSONException,
                    // means fillData never runs. The views stay empty and only the back button
                    // responds.
                    mDetail = TaskController.checkCode(content, ClinicDetail.class);
                    if (mDetail != null) {
                        fillData();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The buttons get their listeners only here, once the detail has come.
     */
    private void fillData() {
        mClinicName.setText(mDetail.name);
        mClinicAddress.setText(mDetail.address);
        mLocation.setText(LocationUtils.getDistanceFromHere(mDetail.lat, mDetail.lon));
        mGood.setText(Res.getString(R.string.title_good_review, mDetail.good));
        mBad.setText(Res.getString(R.string.title_bad_review, mDetail.bad));
        mPing.setText(Res.getString(R.string.title_comment, mDetail.ping));
        mClinicDesc.setText(mDetail.cliDes);

        // 诊所环境
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null environment list adds no photos. Each photo is a new item appended to mPicGroup,
        // so a second fillData call would add every photo again.
        if (mDetail.environmentList != null) {
            for (ClinicDetailPic pic : mDetail.environmentList) {
                View item = inflater.inflate(R.layout.item_clinic_pic, null);
                TextView desc = (TextView) item.findViewById(R.id.pic_desc);
                ImageView bg = (ImageView) item.findViewById(R.id.clinic_bg);
                desc.setText(pic.emTitle);
                ImageLoader.getInstance().displayImage(
                        String.format("%s%s", ApiConstants.IMAGE_BASE_URL, pic.emImg), bg);
                mPicGroup.addView(item);
            }
        }

        // 医生: the adapter's tiles, side by side
        ClinicDetailDoctorAdapter doctorAdapter = new ClinicDetailDoctorAdapter(getActivity(), mDetail.name);
        doctorAdapter.addAll(mDetail.doctorList);
        for (int i = 0; i < doctorAdapter.getCount(); i++) {
            mDoctorGroup.addView(doctorAdapter.getView(i, null, mDoctorGroup));
        }

        // 点评
        ClinicDetailRemarkAdapter remarkAdapter = new ClinicDetailRemarkAdapter();
        // FullListView measures every row, so all remarks are laid out inside the page. The
        // more-remarks button opens the full list instead.
        remarkAdapter.addAll(mDetail.pingList);
        mRemarkList.setAdapter(remarkAdapter);
        mBtnMoreRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the response (mDetail.cliId), not from mClinicId in the
                // arguments.
                UiUtils.showClinicDetailPingListActivity(getActivity(), mDetail.cliId);
            }
        });

        // 优惠: a row opens the discount by itself
        OffAdapter offAdapter = new OffAdapter(getActivity());
        offAdapter.addAll(mDetail.discountList);
        mOffList.setAdapter(offAdapter);

        // mDetail.phone is passed unchanged and becomes the number after "tel:".
        mBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.callDial(getActivity(), mDetail.phone);
            }
        });

        mBtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consulting and booking need a logged-in user; without one the login screen opens.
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
                // Same login check as the consult button.
                if (NornenixApplication.getInstance().getCurrentUser() == null) {
                    UiUtils.showLoginActivity(getActivity());
                } else {
                    // Passes the clinic's fee and name from the response, plus a fixed 2, to the
                    // booking screen.
                    UiUtils.showOnlineGuahaoActivity(getActivity(), mDetail.cliId, mDetail.fei, mDetail.name, 2);
                }
            }
        });

        mBtnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ServiceAdapter reads the services from mClinicServices.
                NornenixApplication.getInstance().mClinicServices = mDetail.serviceList;
                // The list is stored in the application before the screen starts, so it is already
                // in place when that screen reads it. The field holds the same list object, and
                // each tap replaces whatever clinic's list was there before.
                UiUtils.showClinicDetailServiceActivity(getActivity(), mDetail, img);
            }
        });
    }
}
