/*
 * Feeds an expandable list with clinic services grouped under string keys, read from the
 * application-wide mClinicServices map. The constructor copies the map's keys into a list once,
 * and every group position is an index into that list. The children of a group are the map's list
 * for that key. Group rows show the key and an up or down arrow for the expanded state, and child
 * rows show sqName, price and yPrice. Group ids are the keys' hash codes, and child ids come from
 * each service's sqId.
 */
package com.nornenix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.model.ClinicDetailService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceAdapter extends BaseExpandableListAdapter {

	private static final String TAG = ServiceAdapter.class.getSimpleName();

	/**
	 * The application's own map object, held by reference, so changes to a key's list show up in
	 * child counts and rows here.
	 */
	private Map<String, List<ClinicDetailService>> map;

	private ArrayList<String> keys;
	
	private LayoutInflater inflater;

	public ServiceAdapter(LayoutInflater inflater) {
		super();
		this.inflater = inflater;
		map = NornenixApplication.getInstance().mClinicServices;
		// Group order follows the map's iteration order at construction, and keys added to the map
		// later get no group row.
		keys = new ArrayList<String>(map.size());

		Iterator<Map.Entry<String, List<ClinicDetailService>>> iterator = map
				.entrySet().iterator();

		while (iterator.hasNext()) {
			keys.add(iterator.next().getKey());
		}
	}

	@Override
	public int getGroupCount() {
		return keys.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every key in keys must still map to a list whenever this and the other child lookups
		// run.
		return map.get(keys.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return keys.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return map.get(keys.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Two keys with equal hash codes would share a group id; hasStableIds returns false, so
		// the list does not rely on these ids staying fixed.
		return keys.get(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return map.get(keys.get(groupPosition)).get(childPosition).sqId;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_clinic_service_title,
					null);
			holder = new GroupHolder();
			holder.title = (TextView) convertView.findViewById(R.id.service_title);
			holder.ic = (ImageView) convertView.findViewById(R.id.expandable_ic);
			convertView.setTag(holder);
		}else{
			holder = (GroupHolder)convertView.getTag();
		}
		holder.title.setText(keys.get(groupPosition));
		
		// Both branches set the icon, because a recycled group row may still carry the other
		// arrow.
		if(isExpanded) {
			holder.ic.setBackgroundResource(R.drawable.expandable_up);
		} else {
			holder.ic.setBackgroundResource(R.drawable.expandable_down);
		}
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder holder;
		
		if(null == convertView) {
			convertView = inflater.inflate(R.layout.item_clinic_service, null);
			holder = new ChildHolder();
			holder.name = (TextView) convertView.findViewById(R.id.service_item_name);
			holder.clinicPrice = (TextView) convertView.findViewById(R.id.clinic_price);
			holder.nornenixPrice = (TextView) convertView.findViewById(R.id.nornenix_price);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder)convertView.getTag();
		}
		
		ClinicDetailService cds = map.get(keys.get(groupPosition)).get(
				childPosition);
		holder.name.setText(cds.sqName);
		holder.clinicPrice.setText(cds.price);
		holder.nornenixPrice.setText(cds.yPrice);
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	public static class GroupHolder {
		public TextView title;
		public ImageView ic;
	}
	
	public static class ChildHolder {
		public TextView name;
		public TextView clinicPrice;
		public TextView nornenixPrice;
	}
}
