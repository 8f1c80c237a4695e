/*
 * Shows one mall item handed over in the arguments: logo, name, price, vendor, indented
 * description, a half-screen banner and one row per extra image. create serializes the Mall into
 * the arguments, onCreate reads it back, onCreateView binds the views, and onActivityCreated fills
 * them, so mMall must be set before the views are filled. Images load through the shared
 * ImageLoader from a fixed server prefix plus each item's relative path. The exchange button sends
 * a signed-out user to login and otherwise opens the exchange screen with the item id.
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
import com.nornenix.model.Mall;
import com.nornenix.model.MallImage;
import com.nornenix.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MallDetailFragment extends BaseFragment {

	@InjectView(R.id.logo) public ImageView mLogo;
	@InjectView(R.id.price) public TextView price;
	@InjectView(R.id.mall_name) public TextView mallName;
	@InjectView(R.id.mall_location) public TextView mallLocation;
	@InjectView(R.id.btn_exchange) public TextView btnCoast;
	@InjectView(R.id.exchange) public Button btnExchange;

	@InjectView(R.id.desc) public TextView desc;
	@InjectView(R.id.off_image) public ImageView offImage;
	
	@InjectView(R.id.pic_group) public LinearLayout mPicGroup;

	private Mall mMall;

	public static MallDetailFragment create(Mall mall) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_EXTRA", mall);
		MallDetailFragment fragment = new MallDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mMall = (Mall) bundle.getSerializable("KEY_EXTRA");
		} else {
			// With no arguments there is no item, so the fragment asks its activity to go back.
			getActivity().onBackPressed();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_mall_detail, container,
				false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mTitle.setText(R.string.title_mall);

		ImageLoader.getInstance().displayImage(
				"http://www.dental-app.example/portal_admin" + mMall.imgPath, mLogo);

		mallName.setText(mMall.name);
		price.setText(mMall.price);
		mallLocation.setText(mMall.vendor);
		// The btn_exchange view is always hidden on this screen.
		btnCoast.setVisibility(View.GONE);

		// The two leading full-width spaces indent the first line of the description.
		desc.setText("　　" + mMall.description);

		// Width is the screen width and height is half of it: a 1080-pixel-wide screen gives a
		// 1080 by 540 banner.
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
				Constants.SCREEN_WIDTH, Constants.SCREEN_WIDTH / 2);
		offImage.setLayoutParams(l);
		ImageLoader.getInstance().displayImage(
				"http://www.dental-app.example/portal_admin" + mMall.imgPath, offImage);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Each extra image becomes one inflated row appended to mPicGroup; a null or empty list
		// adds none.
		if (mMall.extraImages != null && mMall.extraImages.size() != 0) {
			for (MallImage mallImage : mMall.extraImages) {
				View item = inflater.inflate(R.layout.item_clinic_pic, null);

				TextView desc = (TextView) item.findViewById(R.id.pic_desc);
				ImageView bg = (ImageView) item.findViewById(R.id.clinic_bg);

				desc.setVisibility(View.GONE);
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						Constants.SCREEN_WIDTH, Constants.SCREEN_WIDTH / 2);
				// Only a 10-pixel top margin is set, which spaces consecutive pictures apart.
				lp.setMargins(0, 10, 0, 0);
				bg.setLayoutParams(lp);

				ImageLoader.getInstance().displayImage(
						String.format("%s%s", "http://www.dental-app.example/portal_admin",
								mallImage.imgPath), bg);
				mPicGroup.addView(item);
			}
		}

		btnExchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NornenixApplication.getInstance().getCurrentUser() == null) {
					UiUtils.showLoginActivity(getActivity());
				} else {
					UiUtils.showExchangeActivity(getActivity(), mMall.id);
				}
			}
		});
	}
}
