package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornenix.R;

/**
 * Document names of the user menu, one row each in caseList order; callers index caseList by the
 * row position.
 */
public class UserMenuAdapter extends BaseArrayAdapter<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_user_menu, null);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
