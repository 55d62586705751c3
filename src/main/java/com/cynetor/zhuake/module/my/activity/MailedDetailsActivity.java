/*
 * Shows the shipping details of a prize named by the "pmId" intent extra. initData attaches
 * mailedDetailsAdapter to the list and makes one getMyPrizeDetail request. On code 1 the reply's
 * list rows fill the adapter, its fields fill the tracking number, status, consignee, phone and
 * address views, and scrollView is made visible. Any other code only toasts the reply's msg.
 */
package com.cynetor.zhuake.module.my.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.MailedDetailsAdapter;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.bean.MailedBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.view.MyListView;

import java.util.ArrayList;
import java.util.List;

//邮寄详情
public class MailedDetailsActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lv_view)
    MyListView lvView;
    private MailedDetailsAdapter mailedDetailsAdapter;

    /**
     * Backing list for mailedDetailsAdapter; it is only appended to, and only initData calls
     * getMyPrizeDetail, so it is filled at most once.
     */
    List<MailedBean> mailedBeanArrayList = new ArrayList<MailedBean>();

    @Override
    protected int getContentView() {
        return R.layout.activity_mailed_details_fragment;
    }

    @Override
    protected void initData() {
        initToobar("邮寄详情");
        mailedDetailsAdapter = new MailedDetailsAdapter(mailedBeanArrayList, mActivity);
        lvView.setAdapter(mailedDetailsAdapter);
        getMyPrizeDetail();
    }


    private void getMyPrizeDetail() {
        // The pmId extra is passed to the API call unchanged.
        apiService.getMyPrizeDetail(getIntent().getStringExtra("pmId"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            mailedBeanArrayList.addAll(JSONArray.parseArray(data.getJSONArray("list").toJSONString(), MailedBean.class));
                            mailedDetailsAdapter.notifyDataSetChanged();
                            tvNumber.setText(data.getString("number"));
                            // Status 1 puts one label on both tvStatus and tvInfo; every other
                            // status, including a missing one that getIntValue reads as 0, shows
                            // the other label.
                            if (data.getIntValue("status") == 1) {
                                tvStatus.setText("未发货");
                                tvInfo.setText("未发货");
                            } else {
                                tvStatus.setText("已发货");
                                tvInfo.setText("已发货");
                            }
                            tvName.setText(data.getString("consignee"));
                            tvPhone.setText(data.getString("phone"));
                            tvAddressDetail.setText(data.getString("addressDetail"));
                            // Visibility is set only here, after the fields are filled, so a
                            // failed reply leaves scrollView as the layout defines it.
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

}
