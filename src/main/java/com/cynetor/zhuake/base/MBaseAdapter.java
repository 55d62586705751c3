/*
 * Adapter base that answers count and items from the shared list and leaves building each row view
 * to getXView.
 */
package com.cynetor.zhuake.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over the caller's own list (not a copy), so changes to it show after a notify.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Activity mActivity;

    public MBaseAdapter(List<T> list, Activity mActivity) {
        this.list = list;
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView may be a recycled row, which getXView can reuse instead of inflating a new
        // one.
        return getXView(position, convertView, parent);
    }

    public abstract View getXView(int position, View convertView, ViewGroup parent);
}
