/*
 * Shows the user's account records as a paged list with pull-to-refresh and load-more. initData
 * connects the adapter to billDetailsBeanList and schedules the first refresh. The listener set in
 * setListener resets or advances page and then calls getAccountList. getAccountList requests that
 * page and appends the parsed records to the list the adapter reads. Both gestures share the page
 * counter, and it is rolled back when a request fails.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.os.Handler;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.BillDetailsAdapter;
import com.cynetor.zhuake.afferent.CurrencyAfferent;
import com.cynetor.zhuake.base.BaseFragment;
import com.cynetor.zhuake.bean.BillDetailsBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.SinaRefreshView;
import com.cynetor.zhuake.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单明细
 */

public class BillDetailsFragment extends BaseFragment {


    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * Page number sent with the next request; 1 means the list is rebuilt from scratch.
     */
    private int page = 1;
    private BillDetailsAdapter billDetailsAdapter;
    /**
     * Owned here and read by billDetailsAdapter, so it is cleared and appended in place and the
     * adapter notified, never replaced.
     */
    private List<BillDetailsBean> billDetailsBeanList = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_bill_details;
    }

    @Override
    protected void initData() {
        billDetailsAdapter = new BillDetailsAdapter(billDetailsBeanList, mActivity);
        lvView.setAdapter(billDetailsAdapter);
        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.chucky9);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a response shows a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        // The first refresh is posted 200 ms later instead of being started here, so it runs after
        // initData returns; it goes through onRefresh, which sets page to 1.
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
                // A pull-down always restarts at page 1 so the response handler clears the old
                // rows.
                page = 1;
                getAccountList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request is sent; onError rolls it back if the request fails.
                page++;
                getAccountList();
            }

        });
    }

    /**
     * 用戶资金列表
     */
    private void getAccountList() {
        CurrencyAfferent currencyAfferent = new CurrencyAfferent(page, Constants.pageSize, "");
        apiService.getAccountList(currencyAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject result) {
                        if (result.getIntValue("code") == 1) {
                            if (page == 1) {
                                billDetailsBeanList.clear();
                            }
                            // A full page means more may follow: with a page size of 10, 10
                            // records turn load-more on, while 7 or an empty page turn it off.
                            int size = result.getJSONObject("data").getJSONArray("records").size();
                            if (size >= Constants.pageSize) {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            }
                            // Records are serialized back to text and parsed into beans, then
                            // appended after any earlier pages.
                            billDetailsBeanList.addAll(JSONArray.parseArray(result.getJSONObject("data").getJSONArray("records").toJSONString(), BillDetailsBean.class));
                            billDetailsAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(result.getString("msg"));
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
                        // Undoes the increment from onLoadMore so the same page is asked for
                        // again: a failed load of page 3 leaves page at 2, and the next load-more
                        // requests 3 again; page 1 stays 1.
                        page = page != 1 ? page - 1 : 1;
                    }
                });
    }
}
