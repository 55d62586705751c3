/*
 * Home screen fragment that shows a banner header above a grid of rooms, with pull-to-refresh and
 * paged load-more. initData builds the header, the refresh views and the adapter, then starts a
 * refresh shortly afterwards. The refresh listener set in setListener resets or advances page and
 * calls getApissPrele. That method posts the current page and fills mainListBeanList and
 * mainImageBeanList from the JSON response. A page-1 result replaces both lists; later pages
 * append rooms. The shared page counter is stepped back when a request fails, so the next
 * load-more asks for the same page again.
 */
package com.cynetor.zhuake.module.home.fragment;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.pelroto.rvbanner.lib.RecyclerViewBanner;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.WebActivity;
import com.cynetor.zhuake.adapter.HomeAdapter;
import com.cynetor.zhuake.afferent.CurrencyAfferent;
import com.cynetor.zhuake.base.BaseFragment;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.bean.MainImageBean;
import com.cynetor.zhuake.bean.MainListBean;
import com.cynetor.zhuake.module.home.activity.HomeDetailsActivity;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.L;
import com.cynetor.zhuake.utils.SinaRefreshView;
import com.cynetor.zhuake.utils.Utils;
import com.cynetor.zhuake.view.HeaderGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.head_gr_view)
    HeaderGridView headGrView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * Holds mainListBeanList by reference, so filling or clearing that list and then calling
     * notifyDataSetChanged updates the grid.
     */
    private HomeAdapter homeAdapter;
    private List<MainListBean> mainListBeanList = new ArrayList<>();
    private List<MainImageBean> mainImageBeanList = new ArrayList<>();
    private RecyclerViewBanner recyclerViewBanner;
    /**
     * One-based page index sent with each request. Refresh sets it to 1 and load-more increments
     * it before the call.
     */
    private int page = 1;

    @Override
    protected void initData() {
        // Inflated with a null parent, so the header's own root layout attributes are not applied
        // from a container.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_home, null);
        recyclerViewBanner = headView.findViewById(R.id.recycler_banner_view);
        headGrView.addHeaderView(headView);
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.chucky9);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more stays off until a response returns a full page of rooms.
        layoutRefreshLayout.setEnableLoadmore(false);
        homeAdapter = new HomeAdapter(mainListBeanList, mActivity);
        headGrView.setAdapter(homeAdapter);
        // The delay lets the view settle before the refresh animation starts. Starting a refresh
        // runs the listener from setListener, which loads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void callbackData(CurrencyEvent<Object> currencyEvent) {
        super.callbackData(currencyEvent);
        // Only events carrying Constants.HomeCode reload the list and delete the data file. Any
        // other event is left to the base class.
        if (currencyEvent.getWhat() == Constants.HomeCode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutRefreshLayout.startRefresh();
                }
            }, 200);
            // Deletes inptdata.dav directly under the external storage directory and logs whether
            // the delete succeeded.
            L.e("===="+deleteFile(Environment.getExternalStorageDirectory().toString()+"/inptdata.dav"));
        }

    }
    /**
     * Returns true only when the path names an existing regular file and delete succeeds.
     * Directories and missing paths return false without any attempt.
     */
    public boolean deleteFile(String path_file) {
        // path_file ："storage/sdcard0/Download/2585.pdf"  绝对路径
        File file = new File(path_file);
       L.e("===="+file.getPath()+"===============file:"+file.isFile()+"-----------"+file.exists());
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
    /**
     * Checks for inptdata.dav in the parent of the external storage directory, which is a
     * different folder from the one callbackData deletes from. Any exception while building or
     * checking the path gives false.
     */
    public  boolean fileIsExists(){
        try{
            File f=new File(Environment.getExternalStorageDirectory().getParentFile()+"/inptdata.dav");
            L.e("===="+f.getPath());
            if(!f.exists())
            {
                return false;
            }

        }catch (Exception e) {

            return false;
        }

        return true;
    }

    @Override
    public void setListener() {
        super.setListener();
        headGrView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The first two adapter positions are not rooms. For example, i = 2 maps to
                // mainListBeanList index 0, and i = 0 or 1 is ignored.
                int pos = i - 2;
                if (pos >= 0)
                    startActivity(new Intent(mActivity, HomeDetailsActivity.class)
                            .putExtra("id", "" + mainListBeanList.get(pos).getRoomId())
                            .putExtra("equipmentId",""+mainListBeanList.get(pos).getEquipmentId())
                            .putExtra("price",mainListBeanList.get(pos).getPrice())
                    );
            }
        });
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always starts again from the first page, and the response then
                // replaces both lists.
                page = 1;
                getApissPrele();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raised before the request; onError or a non-1 code rolls it back.
                page++;
                getApissPrele();
            }
        });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_home;
    }

    private void getApissPrele() {
        // Sends the current page and Constants.pageSize as the page size, with an empty string as
        // the third argument.
        CurrencyAfferent homeAfferent = new CurrencyAfferent(page, Constants.pageSize, "");
        apiService.getApissPrele(homeAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 counts as success. Any other code shows msg and rolls the
                        // page back.
                        if (jsonObject.getIntValue("code") == 1) {
                            // Only page 1 rebuilds the banner: its list is cleared and reloaded
                            // from data.bannerList, and both banner listeners are set again,
                            // replacing the previous ones.
                            if (page == 1) {
                                mainListBeanList.clear();
                                mainImageBeanList.clear();
                                mainImageBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("bannerList").toJSONString(), MainImageBean.class));
                                recyclerViewBanner.setRvBannerData(mainImageBeanList);
                                recyclerViewBanner.isShowIndicator(false);
                                recyclerViewBanner.setIndicatorInterval(2000);
                                recyclerViewBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                                    @Override
                                    public void switchBanner(int currentIndex, AppCompatImageView imageView) {
                                        // Images are loaded per index as the banner switches, by
                                        // looking up the URL of that index in mainImageBeanList.
                                        Utils.setImag(mActivity, mainImageBeanList.get(currentIndex).getImgUrl(), imageView);
                                    }
                                });
                                recyclerViewBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
                                    @Override
                                    public void onClick(int currentIndex) {
                                        // Opens the banner's targetUrl in WebActivity unless
                                        // targetType is exactly "1". A null targetType also opens
                                        // the web page.
                                        if (!"1".equals(mainImageBeanList.get(currentIndex).getTargetType())){
                                            startActivity(new Intent(mActivity, WebActivity.class)
                                                    .putExtra("title", "抓客Chucky")
                                                    .putExtra("url", mainImageBeanList.get(currentIndex).getTargetUrl())
                                            );
                                        }

                                    }
                                });
                            }
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("roomList").getJSONArray("records");
                            // A full page suggests that more may follow. If records holds at least
                            // Constants.pageSize items, load-more is enabled; a shorter page
                            // disables it.
                            if (jsonArray.size() >= Constants.pageSize) {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            }
                            // Rooms are appended, so on page 1 the clear above keeps results from
                            // earlier pages out of the grid.
                            mainListBeanList.addAll(JSONArray.parseArray(jsonArray.toJSONString(), MainListBean.class));
                            homeAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            // The page goes back as in onError.
                            Utils.onStopLoad(page, layoutRefreshLayout);
                            // For example, page 3 goes back to 2, while page 1 stays at 1.
                            page = page != 1 ? page - 1 : 1;
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation after a response has been
                        // handled. On the non-1 path this runs with the page already stepped back.
                        Utils.onStopLoad(page, layoutRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Utils.onStopLoad(page, layoutRefreshLayout);
                        // Mirrors the non-1 code branch, so a failed load-more is retried for the
                        // same page next time.
                        page = page != 1 ? page - 1 : 1;
                    }
                });
    }
}
