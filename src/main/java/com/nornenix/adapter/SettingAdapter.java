/*
 * Lists the settings titles as rows: the constructor loads the setting_array resource into the
 * backing list, and getView shows one title per row through a ViewHolder kept as the row's tag.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.utils.Res;

public class SettingAdapter extends BaseArrayAdapter<String> {
    /**
     * One row per entry of setting_array, in array order; SettingFragment's click switch depends on
     * that order.
     */
    public SettingAdapter() {
        // Each add also notifies observers; none are registered while the constructor runs.
        String[] settingArray = Res.getStringArray(R.array.setting_array);
        for (String set : settingArray) {
            add(set);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound once; recycled rows reuse the holder from their tag
        // instead of searching for the view again.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_setting, null);
            viewHolder = new ViewHolder();
            viewHolder.bindView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(getItem(position));
        return convertView;
    }

    public static class ViewHolder {
        @InjectView(R.id.title)
        public TextView title;

        /**
         * Called once for each newly inflated row.
         */
        public void bindView(View root) {
            ButterKnife.inject(this, root);
        }
    }
}
