/*
 * Shows the doctors of one clinic as square tiles with a picture and a name; tapping a tile opens
 * that doctor's screen. The constructor keeps the activity and clinic name for those taps and
 * works out the tile size once. getView reuses rows through the tagged ViewHolder, then reapplies
 * the size, the click listener and the image for the item at each position.
 */
package com.nornenix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.base.Constants;
import com.nornenix.model.ClinicDetailDoctor;
import com.nornenix.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ClinicDetailDoctorAdapter extends
		BaseArrayAdapter<ClinicDetailDoctor> {

	private Activity mActivity;

	private String mClinicName;

	/**
	 * Side length, in pixels, of each square tile.
	 */
	private int mDefaultWidth;

	public ClinicDetailDoctorAdapter(Activity activity, String name) {
		mActivity = activity;
		// Takes the screen width less 2 × 19 and divides it by four; for example, a width of 720
		// gives (720 − 38) / 4 = 170, because integer division drops the remainder.
		mDefaultWidth = (Constants.SCREEN_WIDTH - 2 * 19) / 4;
		mClinicName = name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_clinic_doctor,
					null);
			viewHolder = new ViewHolder();
			viewHolder.bindView(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final ClinicDetailDoctor doctor = getItem(position);
		viewHolder.doctorName.setText(doctor.docName);

		// LinearLayout params assume the cover's parent is a LinearLayout. They are set afresh on
		// every bind.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mDefaultWidth,
				mDefaultWidth);
		viewHolder.picCover.setLayoutParams(lp);

		// A new listener replaces the recycled row's listener. The tap then opens the doctor now
		// at this position, captured through the final local.
		viewHolder.picCover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UiUtils.showDoctorActivity(mActivity, doctor, mClinicName);
			}
		});

		ImageLoader.getInstance().displayImage(
				String.format("%s%s", "http://dental-app.example/dentistry/phone/", doctor.docImg),
				viewHolder.doctorPic);

		return convertView;
	}

	/**
	 * Caches the tile's three views once per inflated row; bindView fills them.
	 */
	public static class ViewHolder {
		@InjectView(R.id.pic_cover)
		public RelativeLayout picCover;

		@InjectView(R.id.doctor_pic)
		public ImageView doctorPic;

		@InjectView(R.id.doctor_name)
		public TextView doctorName;

		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
