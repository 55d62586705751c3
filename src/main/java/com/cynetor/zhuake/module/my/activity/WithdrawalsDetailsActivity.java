/*
 * Shows a mailing address and the items to be mailed, both passed in through intent extras, and
 * sends a pickup request when tv_complaint is tapped. initData reads the extras and fills the
 * views. getApplyCarryGoods sends the address id together with each item's rwId. On success it
 * posts an event carrying the caller's position and Constants.ApplyGoodsCode, closes
 * ReceivingAddressListActivity and finishes this screen.
 */
package com.cynetor.zhuake.module.my.activity;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.WithdrawalsDetailsAdapter;
import com.cynetor.zhuake.afferent.ApplyCarryGoodsAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.base.NotMailedBean;
import com.cynetor.zhuake.bean.ReceivingAddressListBean;
import com.cynetor.zhuake.module.my.fragment.NotMailedFragment;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.ActivityUtil;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalsDetailsActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.lv_view)
    MyListView lvView;
    private ArrayList<NotMailedBean> notMailedBeanArrayList;
    private ReceivingAddressListBean receivingAddressListBean;
    private WithdrawalsDetailsAdapter withdrawalsDetailsAdapter;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawals_details;
    }

    @Override
    protected void initData() {
        initToobar("邮寄详情");
        // Both extras are required: the address is read just below, and the list is read again
        // when the request is built.
        receivingAddressListBean = (ReceivingAddressListBean) getIntent().getSerializableExtra("addr");
        notMailedBeanArrayList = (ArrayList<NotMailedBean>) getIntent().getSerializableExtra("list");
        withdrawalsDetailsAdapter = new WithdrawalsDetailsAdapter(notMailedBeanArrayList, mActivity);
        lvView.setAdapter(withdrawalsDetailsAdapter);
        tvName.setText(receivingAddressListBean.getConsignee());
        tvPhone.setText(receivingAddressListBean.getPhone());
        tvAddressDetail.setText(receivingAddressListBean.getAddressDetail());
        // Postage is shown only when NotMailedFragment's static isMail equals 1; otherwise
        // tv_money keeps the text from its layout.
        if (NotMailedFragment.isMail == 1) {
            tvMoney.setText(getIntent().getStringExtra("postage"));
        }
    }

    @OnClick(R.id.tv_complaint)
    public void onClick() {
        getApplyCarryGoods();
    }

    /**
     * 申请提货
     */
    public void getApplyCarryGoods() {
        List<Integer> integerList = new ArrayList<>();
        // One id is added per item, in list order, and duplicates are kept.
        for (int i = 0; i < notMailedBeanArrayList.size(); i++) {
            integerList.add(notMailedBeanArrayList.get(i).getRwId());
        }
        ApplyCarryGoodsAfferent applyCarryGoodsAfferent = new ApplyCarryGoodsAfferent(receivingAddressListBean.getUaId(), integerList);
        apiService.getApplyCarryGoods(applyCarryGoodsAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                // The server message is shown on success and on failure alike.
                ShowToast(jsonObject.getString("msg"));
                // On success, the event tells the list at the given position to update; position
                // falls back to 0 when the extra is absent.
                if (jsonObject.getIntValue("code") == 1) {
                    //通知列表更新
                    EventBus.getDefault().post(new CurrencyEvent<Object>(getIntent().getIntExtra("position", 0), Constants.ApplyGoodsCode));
                    // Asks ActivityUtil to close ReceivingAddressListActivity as well as this
                    // screen.
                    ActivityUtil.finishActivity(ReceivingAddressListActivity.class);
                    finish();
                }
            }
        });
    }
}
