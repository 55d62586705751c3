/*
 * Turns a list of MainListBean rows into list views through MBaseAdapter, which supplies list and
 * mActivity. getXView builds a row view or reuses one, keeps its ViewHolder in the view tag, and
 * then writes the cover image, room name, price and a status icon from the bean at the given
 * position.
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
import com.cynetor.zhuake.bean.MainListBean;
import com.cynetor.zhuake.utils.SizeUtils;
import com.cynetor.zhuake.utils.Utils;

import java.util.List;

public class HomeAdapter extends MBaseAdapter<MainListBean> {

    private SizeUtils sizeUtils;

    public HomeAdapter(List<MainListBean> list, Activity mActivity) {
        super(list, mActivity);
        sizeUtils = new SizeUtils(mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled convertView already carries its holder in its tag, so inflation and view
        // lookup only happen for new rows. Inflating with a null parent means the item root's
        // layout parameters from XML are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Utils.setImag(mActivity, list.get(position).getCoverImg(), viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getRoomName());
        // The price is concatenated as it stands, so a price of 30 shows as 30/次.
        viewHolder.tvNumber.setText(list.get(position).getPrice() + "/次");

        // Status "1" and status "2" each pick their own icon. Any other value, null included, gets
        // index_pic2, so a recycled row's icon is always reset.
        if ("1".equals(list.get(position).getStatus())) {
            viewHolder.ivStatus.setImageResource(R.mipmap.index_pic1);
        } else if ("2".equals(list.get(position).getStatus())) {
            viewHolder.ivStatus.setImageResource(R.mipmap.index_pic3);
        } else {
            viewHolder.ivStatus.setImageResource(R.mipmap.index_pic2);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
