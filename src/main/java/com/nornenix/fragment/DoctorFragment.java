/*
 * Shows one doctor's profile. create puts the doctor object and the clinic's name into the
 * arguments, and onCreate reads them back. onCreateView inflates frag_doctor and injects the
 * views. onActivityCreated then copies the doctor's fields into them. The inherited mTitle also
 * gets the doctor's name, so the name appears both in the title and in the body.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.base.ApiConstants;
import com.nornenix.model.ClinicDetailDoctor;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A doctor of a clinic: photo, name, title, skills, description and the clinic's name.
 */
public class DoctorFragment extends BaseFragment {

    @InjectView(R.id.doctor_pic)
    public ImageView mDoctorPic;
    @InjectView(R.id.doctor_name)
    public TextView mDoctorName;
    @InjectView(R.id.doctor_title)
    public TextView mDoctorTitle;
    @InjectView(R.id.doctor_good_at)
    public TextView mDoctorGoodAt;
    @InjectView(R.id.doctor_desc)
    public TextView mDoctorDesc;
    @InjectView(R.id.clinic_name)
    public TextView mClinicName;

    private ClinicDetailDoctor mDoctor;
    private String mClinic;

    public static DoctorFragment create(ClinicDetailDoctor doctor, String clinicName) {
        Bundle bundle = new Bundle();
        // ClinicDetailDoctor must implement Serializable, because putSerializable accepts it.
        bundle.putSerializable("KEY_EXTRA", doctor);
        bundle.putString("name", clinicName);
        DoctorFragment fragment = new DoctorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the activity is asked to go back, and mDoctor and mClinic stay null.
        if (bundle != null) {
            mDoctor = (ClinicDetailDoctor) bundle.getSerializable("KEY_EXTRA");
            mClinic = bundle.getString("name");
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_doctor, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views are injected by now. mTitle is bound by
        // BaseFragment's injector, which runs first inside inject.
        mTitle.setText(mDoctor.docName);

        // Same image path as the doctor grid of the clinic page.
        ImageLoader.getInstance().displayImage(
                String.format("%s%s", ApiConstants.IMAGE_BASE_URL, mDoctor.docImg), mDoctorPic);
        mDoctorName.setText(mDoctor.docName);
        mDoctorTitle.setText(mDoctor.title);
        mDoctorGoodAt.setText(mDoctor.goodAt);
        mDoctorDesc.setText(mDoctor.docDes);
        mClinicName.setText(mClinic);
    }
}
