/*
 * Shows Off items as rows with a remotely loaded image, activitiesName, the new and original
 * prices, activitiesContent and clinicName. getView reuses a recycled row's tagged holder, or
 * inflates item_off and binds a new one. It then rewrites every field for the item. It also sets a
 * row click that opens the detail screen for the item at that position.
 */
package com.nornenix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.Off;
import com.nornenix.utils.Res;
import com.nornenix.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OffAdapter extends BaseArrayAdapter<Off> {

	/**
	 * Activity used to launch the detail screen from row clicks.
	 */
	private Activity mActivity;
	
	public OffAdapter(Activity context) {
		super();
		mActivity = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {

			convertView = mLayoutInflater.inflate(R.layout.item_off, null);

			viewHolder = new ViewHolder();
			viewHolder.bindView(convertView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Off item = getItem(position);

		ImageLoader.getInstance().displayImage(
				"http://clinic-portal.example/dentistry/phone/" + item.activitiesImages, viewHolder.mLogo);
		viewHolder.youhuiName.setText(item.activitiesName);
		// Each price is turned into text before it goes into its string resource; for example, a
		// preferentialPrice of 99 is passed as "99" to tip_new_price.
		viewHolder.youhuiPrice.setText(Res.getString(R.string.tip_new_price,
				String.valueOf(item.preferentialPrice)));
		viewHolder.originPrice.setText(Res.getString(R.string.tip_origin_price,
				String.valueOf(item.originalPrice)));
		viewHolder.youhuiDesc.setText(item.activitiesContent);
		viewHolder.youhuiLocation.setText(item.clinicName);
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The item is fetched again by position at tap time, rather than captured when the
				// row was bound.
				UiUtils.showOffDetailActivity(mActivity, getItem(position));
			}
		});

		return convertView;
	}

	public static class ViewHolder {

		@InjectView(R.id.logo)
		public ImageView mLogo;

		@InjectView(R.id.youhui_name)
		public TextView youhuiName;

		@InjectView(R.id.youhui_price)
		public TextView youhuiPrice;

		@InjectView(R.id.origin_price)
		public TextView originPrice;

		@InjectView(R.id.youhui_desc)
		public TextView youhuiDesc;

		@InjectView(R.id.youhui_location)
		public TextView youhuiLocation;

		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}

	}

}
