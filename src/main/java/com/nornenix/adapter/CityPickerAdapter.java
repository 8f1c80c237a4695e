/*
 * Feeds an expandable list with two groups: a current-city group with one child, and a hot-city
 * group with every city from updateCityList. mHotCity holds the names of mCityList in the same
 * order, so a name match at index i selects mCityList.get(i). getChildView works out the current
 * city while drawing group 0, matching LocationUtils.CITY against those names. That sets the state
 * returned by getCurrentCity and isCurrentCityInHot. updateCityList must run before children are
 * requested, since mCityList starts null.
 */
package com.nornenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.nornenix.R;
import com.nornenix.model.City;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CityPickerAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * There are two titles, so there are two groups, and group 0 is the current city.
     */
    private String[] mHotCityTitle;
    private List<String> mHotCity;
    /**
     * Reflects the latest draw of group 0's child; it is false until that draw happens.
     */
    private boolean isCurrentCityInHot = false;
    private List<City> mCityList;
    /**
     * Only a name match sets it and nothing clears it, so a city found once remains after later
     * misses.
     */
    private City mCurrentCity;

    public CityPickerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mHotCityTitle = new String[] {Res.getString(R.string.title_current_city), Res.getString(R.string.title_hot_city)};
        mHotCity = new ArrayList<String>();
    }

    public void updateCityList(List<City> cityList) {
        mCityList = cityList;
        // The name list is rebuilt from the new cities, so its indexes match cityList's.
        if (mHotCity != null && mHotCity.size() > 0) {
            mHotCity.clear();
            mHotCity = null;
        }
        int size = cityList.size();
        mHotCity = new ArrayList<String>(size);
        for (City city : cityList) {
            mHotCity.add(city.name);
        }
    }

    public City getCurrentCity() {
        return mCurrentCity;
    }

    public boolean isCurrentCityInHot() {
        return isCurrentCityInHot;
    }

    @Override
    public int getGroupCount() {
        return mHotCityTitle.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 has one child, which shows either the current city or the locating text.
        return groupPosition == 0 ? 1 : mCityList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mHotCityTitle[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition == 0 ? mCurrentCity : mCityList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mHotCityTitle[groupPosition].hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group 0 gives -1 while no current city is known; other children use their city's id.
        return groupPosition == 0 ? mCurrentCity == null ? -1 : mCurrentCity.id : mCityList.get(childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_group_city, null);
            groupHolder = new GroupHolder();
            groupHolder.group = (TextView) convertView.findViewById(R.id.tv_group_city);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.group.setText(mHotCityTitle[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_child_city, null);
            childHolder = new ChildHolder();
            childHolder.child = (TextView) convertView.findViewById(R.id.tv_child_city);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        if (groupPosition == 0) {
            // An empty location shows the locating text on white.
            if (StringUtils.isNotEmpty(LocationUtils.CITY)) {
                isCurrentCityInHot = false;
                int size = mHotCity.size();
                for (int i = 0; i < size; i++) {
                    String city = mHotCity.get(i);
                    // Matching works by substring in both directions, so a located "X City"
                    // matches a hot name "X" and the reverse; the first match in list order wins.
                    if (city.contains(LocationUtils.CITY) || LocationUtils.CITY.contains(city)) {
                        isCurrentCityInHot = true;
                        mCurrentCity = mCityList.get(i);
                        break;
                    }
                }
                // With no match and no earlier current city, the locating text is shown; a city
                // kept from an earlier match is still shown here.
                if (mCurrentCity != null) {
                    childHolder.child.setText(mCurrentCity.name);
                } else {
                    childHolder.child.setText(R.string.title_locating);
                    childHolder.child.setBackgroundResource(R.color.white);
                    return convertView;
                }
                // A city matched on this draw gets bg_city like the hot entries, while a kept city
                // with no match now is drawn gray.
                if (isCurrentCityInHot) {
                    childHolder.child.setBackgroundResource(R.drawable.bg_city);
                } else {
                    childHolder.child.setBackgroundResource(R.color.gray);
                }
            } else {
                childHolder.child.setText(R.string.title_locating);
                childHolder.child.setBackgroundResource(R.color.white);
            }
        } else {
            childHolder.child.setText(mCityList.get(childPosition).name);
            childHolder.child.setBackgroundResource(R.drawable.bg_city);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class GroupHolder {
        public TextView group;
    }

    public static class ChildHolder {
        public TextView child;
    }
}
