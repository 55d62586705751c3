/*
 * Turns a MailedBean list into list rows through MBaseAdapter, which provides list and mActivity.
 * getXView inflates item_bottom_mailed or reuses a recycled view, keeps the holder in the view
 * tag, and then sets the image, name and time from the bean at position.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.MBaseAdapter;
import com.cynetor.zhuake.bean.MailedBean;
import com.cynetor.zhuake.utils.SizeUtils;
import com.cynetor.zhuake.utils.Utils;

import java.util.List;

public class MailedDetailsAdapter extends MBaseAdapter<MailedBean> {

    private SizeUtils sizeUtils;

    public MailedDetailsAdapter(List<MailedBean> list, Activity mActivity) {
        super(list, mActivity);
        sizeUtils = new SizeUtils(mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is created once per inflated view and found again from the tag on reuse, so
        // views are only looked up for new rows. A null parent means the root's XML layout
        // parameters are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_bottom_mailed, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All three fields are set on every call, so a reused view never shows an earlier bean's
        // data.
        Utils.setImag(mActivity, list.get(position).getImg(), viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvTime.setText(list.get(position).getTime());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
