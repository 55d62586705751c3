/*
 * Lists game records in rows that show an icon, a name, a time and a success or failure status,
 * and reuses recycled row views through a ViewHolder kept in the view's tag. Each row's complaint
 * text opens AppealActivity with that record's grId, passed as a string extra.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.GameRecordBean;
import com.cynetor.zhuake.base.MBaseAdapter;
import com.cynetor.zhuake.module.my.activity.AppealActivity;
import com.cynetor.zhuake.utils.SizeUtils;
import com.cynetor.zhuake.utils.Utils;

import java.util.List;

public class GameRecordAdapter extends MBaseAdapter<GameRecordBean> {
    private SizeUtils sizeUtils;

    public GameRecordAdapter(List<GameRecordBean> list, Activity mActivity) {
        super(list, mActivity);
        sizeUtils = new SizeUtils(mActivity);
    }

    @Override
    public View getXView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh row inflates the layout and binds a holder; a recycled row reuses the
        // holder stored in its tag, so binding happens once per view.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_game_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Utils.setImag(mActivity, list.get(position).getImg(), viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvTime.setText(list.get(position).getAddTime());
        // Status "1" shows success; any other value, null included, shows failure, because the
        // constant is the receiver of equals.
        if ("1".equals(list.get(position).getStatus())) {
            viewHolder.tvStatus.setText("抓取成功");
        } else {
            viewHolder.tvStatus.setText("抓取失败");
        }
        // A new listener replaces the old one on every call, so a recycled row opens the record at
        // its current position.
        viewHolder.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, AppealActivity.class).
                        putExtra("grId", "" + list.get(position).getGrId()));
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_complaint)
        TextView tvComplaint;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
