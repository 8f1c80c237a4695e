/*
 * Turns a list of Clinic items into rows showing a picture, the name, the distance from the
 * current location and three review counts. Recycled rows are reused through a ViewHolder kept in
 * the row's tag. getView inflates item_clinic only when no row is passed in, and binds the holder
 * once through ButterKnife. On later calls it reads the holder back from the tag and then fills
 * every field for the item at that position.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.Clinic;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.Res;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @desc <p>[医院列表项目]</p>
 */
public class ClinicAdapter extends BaseArrayAdapter<Clinic> {
	private final static String TAG = ClinicAdapter.class.getSimpleName();

	/**
	 * The tag is the only link between a recycled row and its holder, so bindView and setTag must
	 * run before the row is reused. A row whose tag holds anything else fails the cast.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_clinic, null);
			viewHolder = new ViewHolder();
			viewHolder.bindView(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Clinic clinic = getItem(position);

		viewHolder.clinicName.setText(clinic.clinicName);
		// The distance text comes from LocationUtils, computed from the clinic's latitude and
		// longitude.
		viewHolder.location.setText(LocationUtils.getDistanceFromHere(clinic.latitude, clinic.longitude));

		// Each count is inserted into its format string; for example, a good count of 12 fills the
		// placeholder of title_good_review with 12.
		viewHolder.good.setText(Res.getString(R.string.title_good_review, clinic.good));
		viewHolder.bad.setText(Res.getString(R.string.title_bad_review, clinic.bad));
		viewHolder.ping.setText(Res.getString(R.string.title_comment, clinic.ping));

		// The image name is appended to a fixed base path. Without a name, the default banner is
		// set as background instead, and a recycled row drops its previous clinic's image.
		if (clinic.clinicIndexImages != null) {
			ImageLoader.getInstance().displayImage(String.format("%s%s", "http://dental-app.example/dentistry/phone/", clinic.clinicIndexImages), viewHolder.clinicPic);
		}else{
			// Cancelling first stops an image load still pending from the row's earlier use, so it
			// cannot finish later and cover the default banner.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.clinicPic);
			viewHolder.clinicPic.setImageDrawable(null);
			viewHolder.clinicPic.setBackgroundResource(R.drawable.default_220_80);
		}

		return convertView;
	}

	/**
	 * Holds the row's views so they are looked up once per inflated row rather than on every bind.
	 * The fields stay null until bindView runs.
	 */
	public static class ViewHolder {
		@InjectView(R.id.clinic_pic)
		public ImageView clinicPic;

		@InjectView(R.id.clinic_name)
		public TextView clinicName;

		@InjectView(R.id.location)
		public TextView location;

		@InjectView(R.id.good)
		public TextView good;

		@InjectView(R.id.bad)
		public TextView bad;

		@InjectView(R.id.ping)
		public TextView ping;

		/**
		 * Every annotated id must exist in the view, or the matching ViewInjector throws an
		 * IllegalStateException.
		 */
		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}

	}
}
