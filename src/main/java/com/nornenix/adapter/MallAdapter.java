/*
 * Builds list rows for Mall items: a logo loaded from a fixed base address joined with imgPath,
 * plus the name, price, vendor and an exchange button. getView takes the ViewHolder from a
 * recycled row's tag, or inflates item_mall and binds a fresh holder, then refreshes every field
 * for the item at position. A tap on the button opens the login screen when no user is signed in,
 * and otherwise the exchange screen for the mall's id. A tap elsewhere on the row opens the mall's
 * detail screen.
 */
package com.nornenix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.model.Mall;
import com.nornenix.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MallAdapter extends BaseArrayAdapter<Mall> {

	/**
	 * Activity used to start screens from both click handlers; the adapter holds it for its whole
	 * lifetime.
	 */
	private Activity mActivity;

	public MallAdapter(Activity context) {
		super();
		mActivity = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		if (convertView == null) {

			convertView = mLayoutInflater.inflate(R.layout.item_mall, null);

			viewHolder = new ViewHolder();
			viewHolder.bindView(convertView);

			// The tag is how a recycled row hands its holder back in the else branch; without it,
			// getTag there would return null.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// mall is final so the button listener keeps this row's item, while the row listener looks
		// the item up again by position when tapped.
		final Mall mall = getItem(position);
		ImageLoader.getInstance().displayImage(
				"http://www.clinic-portal.example/admin" + mall.imgPath, viewHolder.mLogo);
		viewHolder.mallName.setText(mall.name);
		viewHolder.price.setText(mall.price);
		viewHolder.mallLocation.setText(mall.vendor);
		//设置点击事件
		viewHolder.btnExchange.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NornenixApplication.getInstance().getCurrentUser() == null) {
					// 用户没登录, 跳转到登录界面
					UiUtils.showLoginActivity(mActivity);
				} else {
					// 用户已登录, 跳转到兑换页面
					UiUtils.showExchangeActivity(mActivity,mall.id);
				}
			}
		});
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UiUtils.showMallDetailActivity(mActivity,getItem(position));
			}
		});
		
		return convertView;
	}

	public static class ViewHolder {

		@InjectView(R.id.logo)
		public ImageView mLogo;

		@InjectView(R.id.price)
		public TextView price;

		@InjectView(R.id.mall_name)
		public TextView mallName;

		@InjectView(R.id.mall_location)
		public TextView mallLocation;
		
		@InjectView(R.id.btn_exchange)
		public TextView btnExchange;

		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}

	}

}
