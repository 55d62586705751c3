/*
 * Lists the user's saved receiving addresses in a pull-to-refresh ListView and keeps that list in
 * step with the server and with app events. Every load goes through a refresh: starting the
 * refresh layout calls getAddress, whose success replaces the whole list and whose end, normal or
 * failed, stops the refresh animation. receivingAddressListBeanList is the one list the adapter
 * shows, and each change to it is followed by notifyDataSetChanged. When the screen is opened with
 * extra type "1", tapping an address passes it on to WithdrawalsDetailsActivity together with the
 * postage and list extras it was given.
 */
package com.cynetor.zhuake.module.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.ReceivingAddressListAdapter;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.bean.ReceivingAddressListBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressListActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.layout_rolling)
    LinearLayout layoutRolling;
    @BindView(R.id.layout_add)
    RelativeLayout layoutAdd;
    @BindView(R.id.layout_close)
    RelativeLayout layoutClose;

    /**
     * Backs the adapter and is changed in place (clear, addAll, remove), so positions from the
     * ListView index straight into it.
     */
    private List<ReceivingAddressListBean> receivingAddressListBeanList = new ArrayList<>();
    private ReceivingAddressListAdapter addressListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_receiving_address_list;
    }

    @Override
    protected void initData() {
        initToobar("我的地址", "邮寄规则", 0);
        addressListAdapter = new ReceivingAddressListAdapter(receivingAddressListBeanList, mActivity);
        lvView.setAdapter(addressListAdapter);

        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.chucky9);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Only pull-down refresh is active, though onLoadMore would run the same full reload.
        layoutRefreshLayout.setEnableLoadmore(false);   //禁止上拉加载

        // The first load is a refresh started 200 ms later through a Handler on the calling
        // thread; it reaches onRefresh, which calls getAddress.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // Shows the mailing rules as a message whose single button only closes the dialog.
        new AlertDialog.Builder(mActivity)
                .setMessage("抓到娃娃就归你所有了哦，但是这里是有一定规则的哦每人每七天可以免费申请邮寄一次，第二次则需要收取相应费用，所以在这里相信大家都明白了，抓到娃娃一起邮寄，更划算~~~~~")
                .setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getAddress();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                getAddress();
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without type "1" in the launching intent a tap does nothing. With it, the tapped
                // address bean is sent as "addr", and the postage and list extras from the
                // launching intent are passed on.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    startActivity(new Intent(mActivity, WithdrawalsDetailsActivity.class)
                            .putExtra("postage", getIntent().getStringExtra("postage"))
                            .putExtra("list", getIntent().getSerializableExtra("list"))
                            .putExtra("addr", receivingAddressListBeanList.get(position)));
                }
            }
        });
    }

    @Override
    public void callbackData(CurrencyEvent<Object> event) {
        super.callbackData(event);
        // AddressCode triggers a full reload through the same delayed refresh used at start.
        if (event.getWhat() == Constants.AddressCode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
        } else if (event.getWhat() == Constants.DeleteAddressCode) {
            // For DeleteAddressCode the message must be an Integer list index, and the row is
            // removed locally with no server call; for example, 0 drops the first address.
            int position = (Integer) event.getMsg();
            receivingAddressListBeanList.remove(position);
            addressListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.layout_close, R.id.layout_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_close:
                // Hides the layoutRolling panel; nothing in this class shows it again.
                layoutRolling.setVisibility(View.GONE);
                break;
            case R.id.layout_add:
                startActivity(new Intent(mContext, AddAddressActivity.class)
                        .putExtra("type", "1"));
                break;
        }
    }

    /**
     * 收货地址列表
     */
    private void getAddress() {
        apiService.getAddress()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject object) {
                        // Only code 1 counts as success: the list is then cleared and refilled
                        // from the data array, so the server's list fully replaces the local one.
                        // Any other code shows the server's msg and leaves the list as it was.
                        if (object.getIntValue("code") == 1) {
                            receivingAddressListBeanList.clear();
                            receivingAddressListBeanList.addAll(JSONArray.parseArray(object.getJSONArray("data").toJSONString(), ReceivingAddressListBean.class));
                            addressListAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Completion and error both end the refresh, so the header stops whether
                        // or not the load succeeded.
                        layoutRefreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        layoutRefreshLayout.finishRefreshing();
                    }
                });
    }

    /**
     * 删除地址
     */
    public void getDelAddress(final int position) {
        // The request carries the uaId of the bean at position as text. On reply the msg is always
        // toasted, and only code 1 removes the row at that same position; for example, position 2
        // removes the third address.
        apiService.getDelAddress(receivingAddressListBeanList.get(position).getUaId() + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            receivingAddressListBeanList.remove(position);
                            addressListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
