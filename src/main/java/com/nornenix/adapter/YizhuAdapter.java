/*
 * Lists YizhuRecommend items with title, sendTime, clinicName, an optional HTML-rendered detail
 * line and a tag icon. getView reuses a recycled row's tagged holder, or inflates item_yizhu and
 * binds a new one. It then sets every field for the item, and a row tap opens the detail screen
 * with the captured item. The image view is bound but not set here.
 */
package com.nornenix.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.YizhuRecommend;
import com.nornenix.utils.UiUtils;

public class YizhuAdapter extends BaseArrayAdapter<YizhuRecommend> {

	private Activity mActivity;

	public YizhuAdapter(Activity activity) {
		super();
		mActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {

			convertView = mLayoutInflater.inflate(R.layout.item_yizhu, null);

			viewHolder = new ViewHolder();
			viewHolder.bindView(convertView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Final so the click listener opens exactly this item, with no later lookup by position.
		final YizhuRecommend recommend = getItem(position);
		viewHolder.title.setText(recommend.title);
		viewHolder.date.setText(recommend.sendTime);
		viewHolder.location.setText(recommend.clinicName);

		// a missing detail, or one starting with a paragraph tag, is not shown in the list
		if (recommend.detail == null || recommend.detail.startsWith("<p")) {
			viewHolder.text.setVisibility(View.GONE);
		} else {
			// Visibility is set again in this branch because a recycled row may have been hidden
			// by an earlier item.
			viewHolder.text.setVisibility(View.VISIBLE);
			viewHolder.text.setText(Html.fromHtml(recommend.detail));
		}
		
		// Type 1 shows the tag; type 2 and any other type hide it, as a new row does.
		if (1 == recommend.type) {
			viewHolder.tag.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tag.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UiUtils.showYizhuDetailActivity(mActivity,recommend);
			}
		});

		return convertView;
	}

	public static class ViewHolder {

		@InjectView(R.id.title)
		public TextView title;

		@InjectView(R.id.date)
		public TextView date;

		@InjectView(R.id.location)
		public TextView location;

		@InjectView(R.id.text)
		public TextView text;

		@InjectView(R.id.image)
		public ImageView image;
		
		@InjectView(R.id.tag)
		public ImageView tag;

		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}

	}

}
