package com.nornenix.adapter;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nornenix.NornenixApplication;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list adapter backed by an ArrayList. add, addAll and clear notify the list themselves, as
 * ArrayAdapter does; getView is left to the subclasses.
 */
public abstract class BaseArrayAdapter<T> extends BaseAdapter {
    protected LayoutInflater mLayoutInflater;
    private final ArrayList<T> mItems = new ArrayList<T>();

    public BaseArrayAdapter() {
        mLayoutInflater = LayoutInflater.from(NornenixApplication.getInstance());
    }

    public void add(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * A null collection adds nothing.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mItems.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
