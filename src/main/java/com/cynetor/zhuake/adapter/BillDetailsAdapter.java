/*
 * Turns each BillDetailsBean in list into an item_bill_details row and reuses recycled row views
 * through a ViewHolder kept in the view's tag. ButterKnife fills the holder's fields once per
 * inflated view; getXView only rewrites their texts.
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
import com.cynetor.zhuake.bean.BillDetailsBean;

import java.util.List;

/**
 * List adapter for BillDetailsBean rows: what the coins were for, the coin change and the time.
 */
public class BillDetailsAdapter extends MBaseAdapter<BillDetailsBean> {

    public BillDetailsAdapter(List<BillDetailsBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is offered, so a new one is inflated and bound
        // once. Otherwise the holder is read back from the tag and no lookups run.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_bill_details, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every text is set on every call, since a recycled view still shows the previous row's
        // values.
        viewHolder.tvContent.setText(list.get(position).getContent());
        viewHolder.tvGold.setText(list.get(position).getGold());
        viewHolder.tvTime.setText(list.get(position).getAddTime());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_gold)
        TextView tvGold;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
