/*
 * Lists the titles from the base_info_array resource, one row each, and fills the detail text of
 * the first row with the current user's userName. Each inflated row is bound once to a ViewHolder
 * kept in its tag, and recycled rows reuse that holder.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.model.User;
import com.nornenix.utils.Res;

public class BaseInfoAdapter extends BaseArrayAdapter<String> {
    /**
     * Rows come from the resource array, in its order.
     */
    public BaseInfoAdapter() {
        String[] baseInfoArray = Res.getStringArray(R.array.base_info_array);
        for (String title : baseInfoArray) {
            add(title);
        }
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
        viewHolder.title.setText(getItem(position));
        // The current user is read for every row, even rows that use none of its fields. Row 0
        // needs it to be non-null.
        User user = NornenixApplication.getInstance().getCurrentUser();
        // Only row 0 is filled from the user, with its arrow hidden; other rows, maybe recycled from
        // row 0, show no info and their arrow.
        switch (position) {
            case 0:// 真实姓名
                viewHolder.info.setText(user.userName);
                viewHolder.jiantou.setVisibility(View.INVISIBLE);
                break;

            default:
                viewHolder.info.setText("");
                viewHolder.jiantou.setVisibility(View.VISIBLE);
                break;
        }
        // info is made visible on every row, whether or not it has text.
        viewHolder.info.setVisibility(View.VISIBLE);
        return convertView;
    }

    public static class ViewHolder {
        @InjectView(R.id.title)
        public TextView title;
        @InjectView(R.id.info)
        public TextView info;
        @InjectView(R.id.jiantou)
        public ImageView jiantou;

        public void bindView(View root) {
            ButterKnife.inject(this, root);
        }
    }
}
