/*
 * Renders one item_winning_record row per WinningRecordBean: the header image through
 * Utils.setImag, then the name and time as text. A row view is inflated and bound only when none
 * is recycled; otherwise its ViewHolder comes back from the tag.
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
import com.cynetor.zhuake.bean.WinningRecordBean;
import com.cynetor.zhuake.utils.Utils;

import java.util.List;

/**
 * List adapter for a room's winners: avatar, name and time.
 */
public class WinningRecordAdapter extends MBaseAdapter<WinningRecordBean> {

    public WinningRecordAdapter(List<WinningRecordBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // First use of this row slot: inflate, bind the three fields once, and store the holder in
        // the tag so later calls skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_winning_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each call resets the image, name and time, since a recycled row still shows whichever
        // winner it displayed last.
        Utils.setImag(mActivity, list.get(position).getHeader(), viewHolder.ivIcon);
        viewHolder.tvName.setText(list.get(position).getName());
        viewHolder.tvTime.setText(list.get(position).getAddTime());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
