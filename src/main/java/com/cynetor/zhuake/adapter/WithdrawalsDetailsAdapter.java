/*
 * Renders one item_withdrawals_details row per NotMailedBean: the prize image from getImg through
 * Utils.setImag, then its name and time as text. Row views are inflated and bound once; recycled
 * ones give their ViewHolder back from the tag.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.MBaseAdapter;
import com.cynetor.zhuake.base.NotMailedBean;
import com.cynetor.zhuake.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the prizes to be mailed: image, name and time.
 */
public class WithdrawalsDetailsAdapter extends MBaseAdapter<NotMailedBean> {

    /**
     * Takes an ArrayList rather than any List, so callers must pass that concrete type.
     */
    public WithdrawalsDetailsAdapter(ArrayList<NotMailedBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No recycled view: inflate the row, bind its three fields once, and keep the holder in
        // the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_withdrawals_details, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image, title and time are all set on each call, because a recycled row still shows
        // the prize it held before.
        Utils.setImag(mActivity, list.get(position).getImg(), viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvTime.setText(list.get(position).getAddTime());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
