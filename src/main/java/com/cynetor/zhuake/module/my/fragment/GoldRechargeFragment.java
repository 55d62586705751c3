/*
 * Shows the user's gold balance in a list header above recharge options fetched from the server,
 * and carries out a recharge through WeChat or Alipay. A PayCode event carries the chosen option.
 * callbackData stores its amount in money and calls getRechargeAddOrder, which creates the order
 * and hands it to WeChat through Utils.genPayReq or to Alipay through PayMain. On success,
 * signalled by a WeiXinCode event or the Alipay callback, the pending money is added to goldNum
 * and shown.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.GoldRechargAdapter;
import com.cynetor.zhuake.afferent.RechargeAddOrderAfferent;
import com.cynetor.zhuake.alipay.CallBack;
import com.cynetor.zhuake.alipay.PayMain;
import com.cynetor.zhuake.alipay.PayResult;
import com.cynetor.zhuake.base.BaseFragment;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.bean.GoldRechargeBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoldRechargeFragment extends BaseFragment {

    @BindView(R.id.lv_view)
    ListView lvView;
    private List<GoldRechargeBean> goldRechargeBeanList = new ArrayList<>();
    private GoldRechargAdapter goldRechargAdapter;
    /**
     * Balance as last loaded from the server, plus any recharges confirmed since then.
     */
    private int goldNum = 0;
    /**
     * Amount of the order in progress; it is added to goldNum only on confirmed success, then
     * reset to 0 so a repeated success event adds nothing.
     */
    private int money = 0;
    /**
     * Lives in the inflated header, not in the fragment layout, so it is looked up by hand in
     * initData rather than bound.
     */
    TextView tvMoney;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_gold_recharge;
    }

    @Override
    protected void initData() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.head_gold_recharge, null);
        tvMoney = view.findViewById(R.id.tv_money);
        // Added before setAdapter, which older ListView versions require; the header then sits at
        // position 0 ahead of the adapter rows.
        lvView.addHeaderView(view);
        goldRechargAdapter = new GoldRechargAdapter(goldRechargeBeanList, mActivity);
        lvView.setAdapter(goldRechargAdapter);
        getRechargeSystem();
    }

    @Override
    public void callbackData(CurrencyEvent<Object> event) {
        super.callbackData(event);
        if (event.getWhat() == Constants.PayCode) {
            // The message is expected to be a map of strings with money, type and rid; parseInt
            // throws NumberFormatException if money is missing or not an integer.
            HashMap<String, String> map = (HashMap<String, String>) event.getMsg();
            money = Integer.parseInt(map.get("money"));
            getRechargeAddOrder(map.get("type"), map.get("rid"));
        } else if (event.getWhat() == Constants.WeiXinCode) {
            ShowToast("充值成功");
            // Example: a balance of 50 with 30 pending shows 80.
            goldNum += money;
            money = 0;
            tvMoney.setText("" + goldNum);
        }
    }

    private void getRechargeSystem() {
        apiService.getRechargeSystem()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject result) {
                        if (result.getIntValue("code") == 1) {
                            // The balance from the server replaces any value accumulated locally.
                            goldNum = result.getJSONObject("data").getIntValue("goldNum");
                            tvMoney.setText("" + goldNum);
                            goldRechargeBeanList.addAll(JSONArray.parseArray(result.getJSONObject("data").getJSONArray("list").toJSONString(), GoldRechargeBean.class));
                            goldRechargAdapter.notifyDataSetChanged();
                            // The list is made visible only after a successful load.
                            lvView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(result.getString("msg"));
                        }
                    }
                });
    }


    private void getRechargeAddOrder(final String type, String rid) {
        RechargeAddOrderAfferent rechargeAddOrderAfferent = new RechargeAddOrderAfferent(type, rid);
        apiService.getRechargeAddOrder(rechargeAddOrderAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject result) {
                        if (result.getIntValue("code") == 1) {
                            // Type "2" selects WeChat, whose prepayId and nonceStr go to
                            // Utils.genPayReq; any other type is handled as Alipay.
                            if ("2".equals(type)) {
                                JSONObject stateJson = result.getJSONObject("data").getJSONObject("wechatPay");
                                Utils.genPayReq(mActivity, stateJson.getString("prepayId"), stateJson.getString("nonceStr"));
                            } else {
                                String notifyUrl = result.getJSONObject("data").getJSONObject("alipayPay").getString("notifyUrl");
                                String price = result.getJSONObject("data").getJSONObject("alipayPay").getString("orderPrice");
                                String orderSn = result.getJSONObject("data").getJSONObject("alipayPay").getString("orderSn");
                                // PayMain reports its result through callBack, which settles the
                                // pending money.
                                PayMain payMain = new PayMain(mActivity, callBack, notifyUrl);
                                payMain.Pay(price, orderSn);
                            }
                        } else {
                            ShowToast(result.getString("msg"));
                        }
                    }
                });
    }


    CallBack callBack = new CallBack(mActivity) {
        @Override
        public void call(int code, Object content) {

        }


        @Override
        public void call(PayResult payResult) {

            // Only the result status "9000" counts as paid; any other status leaves the balance
            // unchanged and money still pending.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ShowToast("充值成功");
                goldNum += money;
                money = 0;
                tvMoney.setText("" + goldNum);
            } else {
                ShowToast("付款失败");
            }
        }
    };

}
