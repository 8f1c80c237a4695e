/*
 * Renders MessageFilter items as rows whose look depends on the filter's status. getView reuses
 * the holder stored in a recycled row's tag, or inflates item_filter and binds a new one. It then
 * sets the name and picks one of two styles. Status 0 gets a white content area on the default
 * edit-text background, with its own status label and colours. Every other status value gets the
 * stroke_line background, white text, a transparent content area and the other label.
 */
package com.nornenix.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.MessageFilter;
import com.nornenix.utils.Res;

public class MessageFilterAdapter extends BaseArrayAdapter<MessageFilter>  {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        
		if (convertView == null) {
			
			convertView = mLayoutInflater.inflate(R.layout.item_filter, null);
			
			holder = new ViewHolder();
			holder.bindView(convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		MessageFilter filter = getItem(position);
		holder.name.setText(filter.name);

		// status 0: filter active
		if(filter.status == 0) {
			holder.status.setText("点击暂停");
			holder.status.setTextColor(Res.getColor(R.color.stroke_line));
			holder.name.setTextColor(Res.getColor(R.color.case_selected));
			convertView.setBackgroundDrawable(Res.getDrawable(R.drawable.bg_edittext_default));
			holder.content.setBackgroundColor(Res.getColor(R.color.white));
		} else {
			holder.status.setText("点击重启");
			holder.status.setTextColor(Res.getColor(R.color.white));
			holder.name.setTextColor(Res.getColor(R.color.white));
			convertView.setBackgroundDrawable(new ColorDrawable(Res.getColor(R.color.stroke_line)));
			holder.content.setBackgroundColor(Res.getColor(android.R.color.transparent));
		}
		
		return convertView;
	}
	
    public static class ViewHolder {
    	
    	@InjectView(R.id.filter_name)
    	public TextView name;
    	
    	@InjectView(R.id.filter_status)
    	public TextView status;
    	
    	@InjectView(R.id.content_layout)
    	public View content;
    	
		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}

	}


}
