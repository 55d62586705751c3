/*
 * Builds one item_icon row per QueueBean and shows its header image through Utils.setImag. The
 * ViewHolder kept in each view's tag lets recycled rows skip new lookups, and the image is set
 * again on each call.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.MBaseAdapter;
import com.cynetor.zhuake.bean.QueueBean;
import com.cynetor.zhuake.utils.Utils;

import java.util.List;

/**
 * Adapter for the avatars of the players queued in a room.
 */
public class IconAdapter extends MBaseAdapter<QueueBean> {

    public IconAdapter(List<QueueBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // First use of a row slot: inflate and bind once, then store the holder in the tag for
        // later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_icon, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for recycled rows too, so the ImageView is pointed at the current player's header
        // rather than the previous one.
        Utils.setImag(mActivity, list.get(position).getHeader(), viewHolder.ivIcon);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
