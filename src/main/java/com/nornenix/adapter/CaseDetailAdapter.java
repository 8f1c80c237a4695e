package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornenix.R;

/**
 * Lines of a case record, already formatted by the caller, one text row each.
 */
public class CaseDetailAdapter extends BaseArrayAdapter<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_case_detail, null);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
