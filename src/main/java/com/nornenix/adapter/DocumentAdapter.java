/*
 * Lists the basic document fields. The titles come from a fixed string array, and the adapter's
 * items hold the value shown under the title at the same position. getView pairs mTitles with
 * getItem by position, marks some rows with a red subtitle, and shows the value when it is
 * non-empty. getTitle lets callers read the title for a tapped position.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;

import java.util.ArrayList;

public class DocumentAdapter extends BaseArrayAdapter<String> {
	/**
	 * Copied once from the array resource in the constructor. Its positions must line up with the
	 * items, since getView indexes both by the same position.
	 */
	private ArrayList<String> mTitles;

	public DocumentAdapter() {
		String[] titles = Res.getStringArray(R.array.base_document_info);
		mTitles = new ArrayList<String>(titles.length);
		for (String item : titles) {
			mTitles.add(item);
		}
	}

	/**
	 * Throws an IndexOutOfBoundsException for a position past the end of the resource array.
	 */
	public String getTitle(int position) {
		return mTitles.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_setting, null);
			viewHolder = new ViewHolder();
			viewHolder.bindView(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String value = getItem(position);

		viewHolder.title.setText(mTitles.get(position));
		viewHolder.title.setTextColor(Res.getColor(R.color.document_title));
		// Only rows 0, 5 and 7 show the subtitle, in red. Its text comes from the layout, since
		// this code sets only the color and visibility.
		if (position == 0 || position == 5 || position == 7) {
			viewHolder.sub_title
					.setTextColor(Res.getColor(android.R.color.holo_red_dark));
			viewHolder.sub_title.setVisibility(View.VISIBLE);
		} else {
			viewHolder.sub_title.setVisibility(View.GONE);
		}

		// An empty or null value only clears the text, so the info view keeps whatever visibility
		// it already had.
		if (StringUtils.isNotEmpty(value)) {
			viewHolder.info.setVisibility(View.VISIBLE);
			viewHolder.info.setText(value);
			viewHolder.info.setTextColor(Res.getColor(R.color.document_info));
		} else {
			viewHolder.info.setText("");
		}

		return convertView;
	}

	public static class ViewHolder {
		@InjectView(R.id.title)
		public TextView title;

		@InjectView(R.id.sub_title)
		public TextView sub_title;

		@InjectView(R.id.info)
		public TextView info;

		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
