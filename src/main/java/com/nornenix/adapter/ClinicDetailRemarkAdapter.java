/*
 * Turns each ClinicDetailRemark into one list row using the holder pattern. A row is inflated and
 * bound once, its ViewHolder is kept as the view's tag, and recycled rows reuse that holder. Every
 * field is rewritten on each bind, and the numeric rating is mapped to a string resource.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.model.ClinicDetailRemark;

/**
 * A clinic's remarks: user, time, rating and text.
 */
public class ClinicDetailRemarkAdapter extends BaseArrayAdapter<ClinicDetailRemark> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated, bound once and
        // tagged with its holder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_clinic_remark, null);
            viewHolder = new ViewHolder();
            viewHolder.bindView(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Rows handed back for reuse were made by this adapter and carry a holder tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ClinicDetailRemark remark = getItem(position);
        viewHolder.userName.setText(remark.userName);
        viewHolder.pingTime.setText(remark.pingTime);
        // 1 好评, 0 差评, -1 未评
        switch (remark.pingLevel) {
            case 1:
                viewHolder.pingLevel.setText(R.string.ping_good);
                break;
            case 0:
                viewHolder.pingLevel.setText(R.string.ping_bad);
                break;
            // Any other level, such as -1, clears the text; a recycled row would otherwise keep
            // the previous remark's rating.
            default:
                viewHolder.pingLevel.setText("");
                break;
        }
        viewHolder.pingContent.setText(remark.pingContent);
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; the generated injector fills its fields.
     */
    public static class ViewHolder {
        @InjectView(R.id.user_name)
        public TextView userName;
        @InjectView(R.id.ping_time)
        public TextView pingTime;
        @InjectView(R.id.ping_level)
        public TextView pingLevel;
        @InjectView(R.id.ping_content)
        public TextView pingContent;

        public void bindView(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
