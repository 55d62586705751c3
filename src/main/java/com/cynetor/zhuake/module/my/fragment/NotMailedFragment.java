/*
 * Lists the user's prizes that have not been mailed, one page at a time, lets the user pick some,
 * and sends the picks to the address screen to apply for mailing. Paging state lives in page: a
 * pull refresh resets it to 1, load-more adds one, and getMyPrizeNoMail reads it both to build the
 * request and to decide whether to replace or append to notMailedBeanList. Each successful reply
 * also updates the static isMail and postage, and onClick passes postage on with the picked items.
 * onClick records the picked indices in selectedPositions; when callbackData later gets
 * ApplyGoodsCode, it removes those rows and refreshes.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.content.Intent;
import android.os.Handler;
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
import com.cynetor.zhuake.adapter.NotMailedAdapter;
import com.cynetor.zhuake.afferent.CurrencyAfferent;
import com.cynetor.zhuake.base.BaseFragment;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.base.NotMailedBean;
import com.cynetor.zhuake.module.my.activity.ReceivingAddressListActivity;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.SinaRefreshView;
import com.cynetor.zhuake.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotMailedFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_withdrawals)
    RelativeLayout layoutWithdrawals;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private int page = 1;
    private NotMailedAdapter notMailedAdapter;
    /**
     * Static, so it keeps the last isMail value from the server across instances; it is 1 before
     * any reply arrives.
     */
    public static int isMail = 1;
    private List<NotMailedBean> notMailedBeanList = new ArrayList<>();
    /**
     * Postage text from the latest successful reply; it stays empty until one arrives and is sent
     * unchanged with the picks.
     */
    private String postage = "";

    @Override
    protected void initData() {
        // notMailedBeanList is only cleared and added to, never replaced, so the list given to the
        // adapter here is the one later calls change.
        notMailedAdapter = new NotMailedAdapter(notMailedBeanList, mActivity);
        lvView.setAdapter(notMailedAdapter);

        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.chucky9);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a reply returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        // The first load goes through startRefresh after 200 ms, not through a direct call, so it
        // runs by way of onRefresh with page reset to 1.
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
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                getMyPrizeNoMail();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // If this load fails, onError or a non-1 code steps page back, so a retry asks for
                // the same page.
                page++;
                getMyPrizeNoMail();
            }
        });
    }

    @Override
    public void callbackData(CurrencyEvent<Object> event) {
        super.callbackData(event);
        if (event.getWhat() == Constants.ApplyGoodsCode) {
            // selectedPositions holds the indices chosen at the last click in ascending order.
            // Each removal shifts later items down by one, hence the -i. Example: [1, 3, 4]
            // removes positions 1, 2, 2.
            for (int i = 0; i < selectedPositions.size(); i++) {
                notMailedBeanList.remove(selectedPositions.get(i) - i);
            }
            notMailedAdapter.notifyDataSetChanged();

            // The removed rows disappear at once; the delayed refresh then reloads page 1 from the
            // server.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_not_mailed;
    }

    /**
     * Indices into notMailedBeanList that were picked at the last onClick, in ascending order;
     * callbackData relies on them matching the list as it stood at that click.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    @OnClick(R.id.layout_withdrawals)
    public void onClick() {
        // Picked items and their indices are collected in one pass, so both lists keep list order.
        // Example: picks at rows 0 and 2 of three rows give two items and [0, 2].
        ArrayList<NotMailedBean> notMailedBeen = new ArrayList<>();
        selectedPositions.clear();
        for (int i = 0; i < notMailedBeanList.size(); i++) {
            if (notMailedBeanList.get(i).getSelected()) {
                notMailedBeen.add(notMailedBeanList.get(i));
                selectedPositions.add(i);
            }
        }
        // With nothing picked, only a toast shows and no screen opens.
        if (notMailedBeen.size() == 0) {
            ShowToast("请选择申请提现的娃娃");
        } else {
            // The address screen receives type "1", the picked items and the last known postage.
            startActivity(new Intent(mActivity, ReceivingAddressListActivity.class)
                    .putExtra("type", "1")
                    .putExtra("list", notMailedBeen)
                    .putExtra("postage", postage));
        }
    }

    private void getMyPrizeNoMail() {
        // The request is built from page and Constants.pageSize, with an empty string as the third
        // value.
        CurrencyAfferent currencyAfferent = new CurrencyAfferent(page, Constants.pageSize, "");
        apiService.getMyPrizeNoMail(currencyAfferent).compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            isMail = jsonObject.getJSONObject("data").getIntValue("isMail");
                            postage = jsonObject.getJSONObject("data").getString("postage");

                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1)
                                notMailedBeanList.clear();
                            JSONArray arr = jsonObject.getJSONObject("data").getJSONObject("prizeList")
                                    .getJSONArray("records");
                            // A full page means more may follow, so load-more is turned on; a
                            // short page, including an empty one, turns it off. Example: if
                            // pageSize were 10, 10 records enable it and 7 disable it.
                            if (arr.size() >= Constants.pageSize) {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            }

                            notMailedBeanList.addAll(JSONArray.parseArray(arr.toJSONString(), NotMailedBean.class));
                            // Every row, old ones included, is unpicked after each load, so picks
                            // never carry over across pages or refreshes.
                            for (int i = 0; i < notMailedBeanList.size(); i++) {
                                notMailedBeanList.get(i).setSelected(false);
                            }
                            notMailedAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            // The page goes back as in onError.
                            Utils.onStopLoad(page, layoutRefreshLayout);
                            page = page!=1?page-1:1;
                        }

                    }

                    // Empty override: nothing extra runs when this request starts.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation for the current page after a
                        // normal finish.
                        Utils.onStopLoad(page, layoutRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Utils.onStopLoad(page, layoutRefreshLayout);
                        // Steps back one page but never below 1, so onLoadMore retries the failed
                        // page. Example: a failed load of page 3 leaves page at 2; a failed page 1
                        // stays 1.
                        page = page!=1?page-1:1;
                    }
                });
    }
}
