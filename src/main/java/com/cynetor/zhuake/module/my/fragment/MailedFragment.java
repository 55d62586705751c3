/*
 * Lists shipped prize orders in a paged RecyclerView with pull-to-refresh and load-more,
 * flattening each order into rows. Each order becomes one header row followed by one row per
 * product, all stored in mailedBeanArrayList, which MailedAdapter reads. The row type tells the
 * adapter which kind each row is. The refresh listener resets or advances page and calls
 * getMyPrizeYesMail, and an ApplyGoodsCode event starts a new refresh. Tapping any row opens
 * MailedDetailsActivity for that row's order.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.MailedAdapter;
import com.cynetor.zhuake.afferent.CurrencyAfferent;
import com.cynetor.zhuake.base.BaseFragment;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.bean.MailedBean;
import com.cynetor.zhuake.module.my.activity.MailedDetailsActivity;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.SinaRefreshView;
import com.cynetor.zhuake.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已邮寄
 */

public class MailedFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private MailedAdapter mailedAdapter;
    /**
     * Flat list of order and product rows; adapter positions index it directly because there is no
     * header view.
     */
    List<MailedBean> mailedBeanArrayList = new ArrayList<>();
    /**
     * Page to request next; 1 makes the response handler clear the existing rows.
     */
    private int page = 1;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_mailed;
    }

    @Override
    protected void initData() {
        //垂直列表
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mailedAdapter = new MailedAdapter(mActivity, mailedBeanArrayList);
        recyclerView.setAdapter(mailedAdapter);

        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.chucky9);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        layoutRefreshLayout.setEnableLoadmore(false);

        // Posted 200 ms later so the first refresh starts after initData returns; it runs
        // onRefresh and loads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1 so old rows are cleared before the new
                // ones arrive.
                page = 1;
                getMyPrizeYesMail();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getMyPrizeYesMail();
            }

        });

        // Dereferences mailedAdapter, so initData must already have created it.
        mailedAdapter.setOnItemClickListener(new MailedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Every row, whether order or product, carries its order's pmId, so a tap anywhere
                // in an order opens the same details.
                startActivity(new Intent(mActivity, MailedDetailsActivity.class).putExtra("pmId", mailedBeanArrayList.get(position).getPmId()));
            }
        });
    }

    @Override
    public void callbackData(CurrencyEvent<Object> event) {
        super.callbackData(event);
        // After goods are applied for, the list reloads from page 1 through the same delayed
        // refresh.
        if (event.getWhat() == Constants.ApplyGoodsCode) {//申请提货
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
        }
    }

    /**
     * 已发货
     */
    private void getMyPrizeYesMail() {
        CurrencyAfferent currencyAfferent = new CurrencyAfferent(page, Constants.pageSize, "");
        apiService.getMyPrizeYesMail(currencyAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            if (page == 1) {
                                mailedBeanArrayList.clear();
                            }

                            int size = object.getJSONObject("data").getJSONArray("records").size();
                            // The count is of orders, not of the rows they expand to: with a page
                            // size of 10, 10 orders enable load-more and 6 disable it.
                            if (size >= Constants.pageSize) {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            }
                            // Flattening example: an order with two products adds rows of type 1,
                            // 2, 3; with one product 1, 3; with no products only the type 1 row.
                            for (int i = 0; i < size; i++) {
                                JSONObject orderJson = object.getJSONObject("data").getJSONArray("records").getJSONObject(i);
                                MailedBean mailedBean = new MailedBean();
                                mailedBean.setNumber(orderJson.getString("number"));
                                mailedBean.setStatus(orderJson.getString("status"));
                                mailedBean.setPmId(orderJson.getString("pmId"));
                                // Type 1 marks the order header row, which holds number and status
                                // but no product fields.
                                mailedBean.setType(1);
                                mailedBeanArrayList.add(mailedBean);
                                for (int j = 0; j < orderJson.getJSONArray("list").size(); j++) {
                                    JSONObject productJsonObject = orderJson.getJSONArray("list").getJSONObject(j);
                                    MailedBean productBean = new MailedBean();
                                    productBean.setImg(productJsonObject.getString("img"));
                                    productBean.setName(productJsonObject.getString("name"));
                                    // Product rows copy the order's pmId so a click on them
                                    // resolves to the order.
                                    productBean.setPmId(orderJson.getString("pmId"));
                                    productBean.setTime(productJsonObject.getString("time"));
                                    // The last product of an order gets type 3 and the earlier
                                    // ones type 2.
                                    if (orderJson.getJSONArray("list").size() - 1 == j) {
                                        productBean.setType(3);
                                    } else {
                                        productBean.setType(2);
                                    }
                                    mailedBeanArrayList.add(productBean);
                                }
                            }
                            mailedAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(object.getString("msg"));
                        }

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        Utils.onStopLoad(page, layoutRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Utils.onStopLoad(page, layoutRefreshLayout);
                        // Rolls back the load-more increment after a failure so the same page is
                        // retried: a failed page 2 leaves page at 1, and page 1 stays 1.
                        page = page != 1 ? page - 1 : 1;
                    }
                });
    }

}
