/*
 * Shows one offer handed over in the arguments: name, clinic and end date, new and original price,
 * indented description, and one picture row per extra image sized to its stored aspect ratio.
 * create serializes the Off into the arguments, onCreate reads it back, onCreateView binds the
 * views, and onActivityCreated fills them from mOff. The mGuahao button sends a signed-out user to
 * login. Otherwise it calls showOnlineGuahaoActivity with clinicId, fei, clinicName,
 * activitiesName and TYPE_YOUHUI.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.base.Constants;
import com.nornenix.model.Off;
import com.nornenix.model.OffImage;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OffDetailFragment extends BaseFragment {

	@InjectView(R.id.title_off) public TextView mTitleOff;
	@InjectView(R.id.title_off_sub) public TextView mTitleOffSub;
	@InjectView(R.id.off_price) public TextView mOffPrice;
	@InjectView(R.id.origin_price) public TextView mOriginPrice;
	@InjectView(R.id.off_desc) public TextView mOffDesc;
	@InjectView(R.id.guahao) public Button mGuahao;
	@InjectView(R.id.off_image) public ImageView mOffImage;
	
	@InjectView(R.id.pic_group) public LinearLayout mPicGroup;

	private Off mOff;

	public static OffDetailFragment create(Off off) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_EXTRA", off);
		OffDetailFragment fragment = new OffDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mOff = (Off) bundle.getSerializable("KEY_EXTRA");
		} else {
			// Without arguments there is no offer, so the fragment asks its activity to go back.
			getActivity().onBackPressed();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_off, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mTitle.setText(R.string.title_off);

		mTitleOff.setText(mOff.activitiesName);
		// The subtitle is set only when endDate is non-empty, and it shows just the first ten
		// characters of endDate after the clinic name.
		if (StringUtils.isNotEmpty(mOff.endDate)) {
			mTitleOffSub.setText(String.format("%s 活动截止时间：%s", mOff.clinicName,
					mOff.endDate.substring(0, 10)));
		}
		mOffPrice.setText(Res
				.getString(R.string.tip_new_price, mOff.preferentialPrice));
		mOriginPrice.setText(Res.getString(R.string.tip_origin_price,
				mOff.originalPrice));
		mOffDesc.setText("　　" + mOff.activitiesContent);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// extraImagesSize is read by the same index as extraImages, so both lists must be
		// non-empty for any row to be added.
		if (mOff.extraImages != null && mOff.extraImages.size() != 0 && mOff.extraImagesSize != null && mOff.extraImagesSize.size() != 0) {
			int index = 0;
			for (String path : mOff.extraImages) {
				View item = inflater.inflate(R.layout.item_clinic_pic, null);

				TextView desc = (TextView) item.findViewById(R.id.pic_desc);
				ImageView bg = (ImageView) item.findViewById(R.id.clinic_bg);

				desc.setVisibility(View.GONE);
				
				// Width fills the parent; the WRAP_CONTENT height is replaced below by the
				// computed one.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				
				// scale the image height to the screen width, keeping its aspect ratio
				OffImage image = mOff.extraImagesSize.get(index);
				// Multiplying before dividing keeps integer precision: a 1080-pixel screen and an
				// 800 by 600 image give 1080 * 600 / 800 = 810.
				int height = Constants.SCREEN_WIDTH * image.height / image.width;
				
				Logger.e("test", "lp.width = " + lp.width + ", image height = " + image.height + ", image width = " + image.width);
				Logger.e("test", "height = " + height);
				
				lp.height = height;
				
				lp.setMargins(0, 10, 0, 0);
				bg.setLayoutParams(lp);

				ImageLoader.getInstance().displayImage(
						String.format("%s%s", "http://dental-app.example/dentistry/phone/", path), bg);
				mPicGroup.addView(item);
				
				// index advances once per path, keeping each size entry matched to its image.
				index++;
			}
		}

		mGuahao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NornenixApplication.getInstance().getCurrentUser() == null) {
					UiUtils.showLoginActivity(getActivity());
				} else {
					// fei is converted with String.valueOf before it is passed on.
					UiUtils.showOnlineGuahaoActivity(getActivity(),
							mOff.clinicId, String.valueOf(mOff.fei),
							mOff.clinicName, mOff.activitiesName,
							OnlineGuahaoFragment.TYPE_YOUHUI);
				}
			}
		});
	}
}
