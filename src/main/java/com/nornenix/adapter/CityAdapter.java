/*
 * Lists City items for one of two list kinds, chosen by the constructor type. In TYPE_GROUP,
 * mListBg holds one flag per row: addAll flags the first row of each batch, updatePosition moves
 * the flag, and getView highlights the flagged row. In TYPE_CHILD, every row looks the same and no
 * flags are kept. Items of type 0 and 1 show fixed labels instead of their names.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.City;
import com.nornenix.utils.Res;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 城市列表Adapter
 */
public class CityAdapter extends BaseArrayAdapter<City> {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;
    /**
     * Created only for TYPE_GROUP; it stays null for TYPE_CHILD.
     */
    private ArrayList<Boolean> mListBg;
    /**
     * Position whose flag updatePosition clears before it flags the new one.
     */
    private int mSelected = 0;
    private int mType;

    public CityAdapter(int type) {
        mType = type;
        if (type == TYPE_GROUP) {
            mListBg = new ArrayList<Boolean>();
        }
    }

    @Override
    public void addAll(Collection<? extends City> collection) {
        super.addAll(collection);
        // A batch of three gives the flags true, false, false. A second addAll without clear
        // appends another true at that batch's first row.
        if (mType == TYPE_GROUP) {
            int size = collection.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    mListBg.add(true);
                } else {
                    mListBg.add(false);
                }
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        // the selection starts again at the first row of the next batch
        if (mListBg != null) {
            mListBg.clear();
        }
        mSelected = 0;
    }

    /**
     * Moves the selection to position and calls notifyDataSetChanged
     */
    public void updatePosition(int position) {
        // Only valid for TYPE_GROUP, since mListBg is null otherwise. The old flag is cleared
        // before the new one is set: from true, false, false, updatePosition(2) gives false,
        // false, true.
        mListBg.set(mSelected, false);
        mSelected = position;
        mListBg.set(position, true);
        notifyDataSetChanged();
    }

    public int getSelected() {
        return mSelected;
    }

    /**
     * Clearing first resets mSelected to 0, so the new batch starts with its first row flagged.
     */
    public void updateCity(List<City> cities) {
        clear();
        addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_city, null);
            viewHolder = new ViewHolder();
            viewHolder.bindView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        City city = getItem(position);
        if (city.type == 0) {
            viewHolder.cityName.setText("全部商圈");
        } else if (1 == city.type) {
            viewHolder.cityName.setText("全部城区");
        } else {
            viewHolder.cityName.setText(city.name);
        }
        if (mType == TYPE_GROUP) {
            if (mListBg != null && mListBg.get(position)) {
                viewHolder.cityName.setBackgroundColor(Res.getColor(R.color.child_city));
                viewHolder.citySelected.setVisibility(View.VISIBLE);
                viewHolder.cityLine.setVisibility(View.GONE);
            } else {
                viewHolder.cityName.setBackgroundColor(Res.getColor(R.color.group_city));
                viewHolder.citySelected.setVisibility(View.GONE);
                viewHolder.cityLine.setVisibility(View.VISIBLE);
            }
        } else {
            // Child rows always get the child color and hide both the marker and the divider.
            viewHolder.cityName.setBackgroundColor(Res.getColor(R.color.child_city));
            viewHolder.citySelected.setVisibility(View.GONE);
            viewHolder.cityLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        @InjectView(R.id.city_selected_tag)
        public View citySelected;
        @InjectView(R.id.city_name)
        public TextView cityName;
        @InjectView(R.id.city_line)
        public View cityLine;

        public void bindView(View root) {
            ButterKnife.inject(this, root);
        }
    }
}
