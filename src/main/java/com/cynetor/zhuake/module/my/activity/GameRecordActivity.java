/*
 * Shows the user's game records in a paged ListView inside a pull-to-refresh layout. A pull-down,
 * or the startRefresh posted 200 ms after initData, sets page to 1 and calls getGameRecord, while
 * load-more raises page first. A successful reply replaces the list when page is 1 and appends
 * otherwise, and load-more is enabled only after a reply returns a full page. page is the state
 * shared by the listener and the reply handler, so a failed request moves it back one step.
 */
package com.cynetor.zhuake.module.my.activity;

import android.os.Handler;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.GameRecordAdapter;
import com.cynetor.zhuake.afferent.CurrencyAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.base.GameRecordBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.SinaRefreshView;
import com.cynetor.zhuake.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//游戏记录
public class GameRecordActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private GameRecordAdapter gameRecordAdapter;
    /**
     * 1-based page to request; the reply handler reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * Backing list shared with gameRecordAdapter; it is only cleared and added to in place, and
     * the adapter is then notified.
     */
    private List<GameRecordBean> gameRecordBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_game_record;
    }


    @Override
    protected void initData() {
        initToobar("游戏记录");
        gameRecordAdapter = new GameRecordAdapter(gameRecordBeanList, mActivity);
        lvView.setAdapter(gameRecordAdapter);
        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.chucky9);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a reply brings a full page.
        layoutRefreshLayout.setEnableLoadmore(false);
        // The first load goes through startRefresh, which fires the onRefresh callback, so it
        // follows the same page-1 path as a pull-down.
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
                page = 1;
                getGameRecord();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request, so a failed load must undo it; onError and a non-1
                // code do that.
                page++;
                getGameRecord();
            }
        });
    }

    private void getGameRecord() {
        // Sends the current page with Constants.pageSize as the page size and an empty third
        // argument.
        CurrencyAfferent currencyAfferent = new CurrencyAfferent(page, Constants.pageSize, "");
        apiService.getGameRecord(currencyAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // A refresh (page 1) clears the old rows first; for page 2 and later
                            // the new rows are appended.
                            if (page == 1) {
                                gameRecordBeanList.clear();
                            }
                            JSONArray ja = jsonObject.getJSONObject("data").getJSONArray("records");

                            // A reply with fewer rows than Constants.pageSize counts as the last
                            // page and turns load-more off; a full page leaves it on for the next
                            // page++.
                            if (ja.size() >= Constants.pageSize) {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            }
                            // The records array is turned back into a JSON string and parsed into
                            // GameRecordBean objects before it is added.
                            gameRecordBeanList.addAll(JSONArray.parseArray(ja.toJSONString(), GameRecordBean.class));
                            gameRecordAdapter.notifyDataSetChanged();
                        } else {
                            // For a non-1 code the list and the load-more state are left
                            // unchanged, and the page goes back as in onError.
                            ShowToast(jsonObject.getString("msg"));
                            Utils.onStopLoad(page, layoutRefreshLayout);
                            page = page == 1 ? 1 : page - 1;
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more indicator once the stream completes.
                        Utils.onStopLoad(page, layoutRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Utils.onStopLoad(page, layoutRefreshLayout);
                        // A failed load of page 3 leaves page at 2, so the next load-more asks for
                        // 3 again; page 1 stays at 1.
                        page = page == 1 ? 1 : page - 1;
                    }

                });
    }
}
