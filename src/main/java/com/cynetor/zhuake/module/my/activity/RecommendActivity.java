/*
 * Shows the user's invitation code, the reward per invite and a paged list of invited users, and
 * lets them share an invite link. initData sets up a header view and an adapter over
 * recommendBeanList, then schedules a first refresh. The refresh layout's listener sets page and
 * calls getMyRemList, whose response fills the header and replaces or extends the list rows. The
 * page field is shared by the listener, the request and its callbacks, and is rolled back when a
 * request fails. setListener uses viewHolder, so initData must build it first.
 */
package com.cynetor.zhuake.module.my.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.RecommendAdapter;
import com.cynetor.zhuake.afferent.CurrencyAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.bean.RecommendBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.ShareUtil;
import com.cynetor.zhuake.utils.SinaRefreshView;
import com.cynetor.zhuake.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐有礼
 */
public class RecommendActivity extends BaseToolbarActivity {


    /**
     * Current 1-based page. While it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    private int page = 1;

    ViewHolder viewHolder;

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private RecommendAdapter recommendAdapter;
    /**
     * The adapter is given this same instance, so rows change on screen after each mutation
     * followed by notifyDataSetChanged.
     */
    List<RecommendBean> recommendBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initData() {
        initToobar("我要推荐", "输入邀请码", 0);
        View view = LayoutInflater.from(mContext).inflate(R.layout.head_recommend, null);
        viewHolder = new ViewHolder(view);
        // The header is added before setAdapter because older Android versions reject
        // addHeaderView after an adapter is set.
        lvView.addHeaderView(view);
        recommendAdapter = new RecommendAdapter(recommendBeanList, mActivity);
        lvView.setAdapter(recommendAdapter);

        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.chucky9);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more starts off and is turned on only when a response returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        // Deferring by 200 ms keeps the refresh out of initData itself; startRefresh runs
        // onRefresh, which loads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }


    @Override
    public void callbackData(CurrencyEvent<Object> event) {
        super.callbackData(event);
        // An event carrying Constants.RecommendedCode reloads the list from page 1 through the
        // same delayed refresh.
        if (event.getWhat() == Constants.RecommendedCode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getMyRemList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page advances before the request is sent; onError steps it back if the
                // request fails.
                page = page + 1;
                getMyRemList();
            }
        });
        // viewHolder is assigned in initData, so this line needs initData to have run first.
        viewHolder.layoutShar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareUrl();
            }
        });

    }

    /**
     * 获取分享链接
     */
    private void getShareUrl() {
        // On code 1, the data field becomes the link shared with the fixed text; any other code
        // shows the server's msg as a toast.
        apiService.getShareUrl().compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    ShareUtil shareUtil = new ShareUtil(mActivity);
                    shareUtil.publishShare("免费抓娃娃\n福利大放送\n免注册-超简单\n分享就有礼\n", jsonObject.getString("data"));
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // The right toolbar button, labelled 输入邀请码 in initData, opens InvitationCodeActivity.
        jumpToActivity(InvitationCodeActivity.class, false);
    }

    private void getMyRemList() {
        // The request carries the current page and Constants.pageSize; the third argument is an
        // empty string.
        CurrencyAfferent currencyAfferent = new CurrencyAfferent(page, Constants.pageSize, "");
        apiService.getMyRemList(currencyAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    // The list is cleared only after a successful page-1 response, so a failed
                    // refresh leaves the old rows on screen.
                    if (page == 1) {
                        recommendBeanList.clear();
                    }
                    // Expected shape: data holds remCode, remGold and list, and list holds the
                    // records array.
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    JSONObject resultObject = dataJson.getJSONObject("list");
                    JSONArray arr = resultObject.getJSONArray("records");
                    // A full page means more rows may follow. With a page size of 10, a response
                    // with 10 records enables load-more and one with 9 disables it.
                    if (arr.size() >= Constants.pageSize) {
                        layoutRefreshLayout.setEnableLoadmore(true);
                    } else {
                        layoutRefreshLayout.setEnableLoadmore(false);
                    }
                    // The code and reward text are rewritten on every page, not only the first.
                    viewHolder.tvCode.setText(dataJson.getString("remCode"));
                    viewHolder.tvRemGold.setText("每成功邀请一个人可获得" + dataJson.getString("remGold") + "游戏币");
                    // The records are turned back into a JSON string and parsed as RecommendBean
                    // objects before being appended.
                    recommendBeanList.addAll(JSONArray.parseArray(arr.toJSONString(), RecommendBean.class));
                    recommendAdapter.notifyDataSetChanged();
                    // Makes sure the list is visible once data has loaded.
                    lvView.setVisibility(View.VISIBLE);
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                // Completion and error both pass the current page to Utils.onStopLoad, so the same
                // stop step runs whichever way the request ends.
                Utils.onStopLoad(page, layoutRefreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Utils.onStopLoad(page, layoutRefreshLayout);
                // Undoes the increment from onLoadMore. If page 3 fails, page goes back to 2, so
                // the next load-more asks for page 3 again; page 1 stays 1.
                page = (page == 1) ? 1 : page - 1;
            }
        });
    }


    /**
     * Holds the header's views; ButterKnife.bind fills them through
     * RecommendActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_remGold)
        TextView tvRemGold;
        @BindView(R.id.layout_shar)
        LinearLayout layoutShar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
