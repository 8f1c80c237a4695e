/*
 * Lists saved Document records by name in the shared setting row layout, reusing rows through the
 * tagged ViewHolder. getView shows the subtitle only for records whose defaultUser is 1 and hides
 * it for all others.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.Document;
import com.nornenix.utils.Res;

public class DocumentListAdapter extends BaseArrayAdapter<Document> {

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

		Document document = getItem(position);

		viewHolder.title.setText(document.name);
		viewHolder.title.setTextColor(Res.getColor(R.color.case_selected));

		// A defaultUser of exactly 1 shows the subtitle, and any other value hides it. Hiding it
		// also clears a subtitle left visible by a recycled row.
		if (1 == document.defaultUser) {
			viewHolder.sub_title.setVisibility(View.VISIBLE);
			viewHolder.sub_title.setText(R.string.sub_title_default_oral);
			viewHolder.sub_title.setTextColor(Res
					.getColor(R.color.document_info));
		} else {
			viewHolder.sub_title.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Caches the row's title and subtitle once per inflated row; bindView fills them.
	 */
	public static class ViewHolder {
		@InjectView(R.id.title)
		public TextView title;

		@InjectView(R.id.sub_title)
		public TextView sub_title;

		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
