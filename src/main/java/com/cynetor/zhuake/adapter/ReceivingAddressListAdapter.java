/*
 * Fills one item_receiving_address row per ReceivingAddressListBean and wires the row's two
 * buttons. Edit starts AddAddressActivity with the bean and its position. Delete passes the
 * position back to the hosting ReceivingAddressListActivity through getDelAddress. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.MBaseAdapter;
import com.cynetor.zhuake.bean.ReceivingAddressListBean;
import com.cynetor.zhuake.module.my.activity.AddAddressActivity;
import com.cynetor.zhuake.module.my.activity.ReceivingAddressListActivity;

import java.util.List;

/**
 * List adapter for the user's addresses. Each row has an edit and a delete button with their own
 * listeners (plain TextViews, not focusable), so a tap elsewhere on the row still reaches the list's item click.
 */
public class ReceivingAddressListAdapter extends MBaseAdapter<ReceivingAddressListBean> {

    public ReceivingAddressListAdapter(List<ReceivingAddressListBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_receiving_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Read once and captured as final, so the edit listener sends this row's bean even after
        // the holder is reused for another row.
        final ReceivingAddressListBean bean = list.get(position);
        viewHolder.tvName.setText(bean.getConsignee());
        viewHolder.tvPhone.setText(bean.getPhone());
        // Address and detail are joined with one space between them.
        viewHolder.tvAddress.setText(bean.getAddress() + " " + bean.getAddressDetail());
        // Edit mode of AddAddressActivity: any type but "1", the bean and its position.
        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends type 2, the bean under the key list, and the row position. putExtra only
                // accepts the bean because its class is Serializable or Parcelable.
                mActivity.startActivity(new Intent(mActivity, AddAddressActivity.class)
                        .putExtra("type", "2")
                        .putExtra("list", bean)
                        .putExtra("position", position));
            }
        });
        // Both listeners are replaced on each call, so a recycled row never keeps the position of
        // the row it showed before. The cast below means this adapter works only inside
        // ReceivingAddressListActivity; any other host throws ClassCastException when delete is
        // tapped.
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReceivingAddressListActivity) mActivity).getDelAddress(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
