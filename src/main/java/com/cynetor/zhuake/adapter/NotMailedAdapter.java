/*
 * Shows a NotMailedBean list as selectable rows through MBaseAdapter, which supplies list and
 * mActivity. getXView reuses or inflates a row, fills in the image, name and add time, and shows a
 * filled or empty circle based on the bean's selected flag. Tapping the choose area flips that
 * flag on the bean in the shared list and redraws the list, so the selection lives in the beans
 * and not in the views.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.MBaseAdapter;
import com.cynetor.zhuake.base.NotMailedBean;
import com.cynetor.zhuake.utils.SizeUtils;
import com.cynetor.zhuake.utils.Utils;

import java.util.List;

public class NotMailedAdapter extends MBaseAdapter<NotMailedBean> {

    private SizeUtils sizeUtils;

    public NotMailedAdapter(List<NotMailedBean> list, Activity mActivity) {
        super(list, mActivity);
        sizeUtils = new SizeUtils(mActivity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated only for new rows. Reused rows get their holder back from the tag.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_not_mailed, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Utils.setImag(mActivity, list.get(position).getImg(), viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvTime.setText(list.get(position).getAddTime());
        // Both branches set an icon, so a recycled row never keeps the previous row's circle.
        if (list.get(position).getSelected()) {
            viewHolder.ivChoose.setImageResource(R.mipmap.icon_circle_pre);
        } else {
            viewHolder.ivChoose.setImageResource(R.mipmap.icon_circle);
        }
        // A new listener is set on every call, replacing the one from the row's earlier position.
        viewHolder.layoutChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a bean whose selected flag is false becomes true.
                // notifyDataSetChanged then makes the list run getXView again, and the row shows
                // icon_circle_pre.
                list.get(position).setSelected(!list.get(position).getSelected());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.layout_choose)
        RelativeLayout layoutChoose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
