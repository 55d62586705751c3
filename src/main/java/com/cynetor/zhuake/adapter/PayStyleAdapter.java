/*
 * Shows each String of list as the text of one item_pay_style row. A row view is inflated and
 * bound only when no recycled view is given; later calls read the ViewHolder back from the tag.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.MBaseAdapter;

import java.util.List;

/**
 * List adapter for the pay choices, one text per row.
 */
public class PayStyleAdapter extends MBaseAdapter<String> {

    public PayStyleAdapter(List<String> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_pay_style, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The string is used as it is. position indexes list directly, so it must be below
        // list.size().
        viewHolder.tvTitle.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
