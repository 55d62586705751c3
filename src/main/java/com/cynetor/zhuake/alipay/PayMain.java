package com.cynetor.zhuake.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through Alipay off the UI thread and hands the result to the CallBack on the
 * main thread. The order string is unsigned: the server gives only notifyUrl, price and number.
 */
public class PayMain {

    private Activity activity;
    private CallBack callBack;
    private String notifyUrl;

    public PayMain(Activity activity, CallBack callBack, String notifyUrl) {
        this.activity = activity;
        this.callBack = callBack;
        this.notifyUrl = notifyUrl;
    }

    public void Pay(String orderPrice, String orderSn) {
        final String order = "out_trade_no=" + orderSn + "&total_amount=" + orderPrice + "&notify_url=" + notifyUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> map = new PayTask(activity).payV2(order, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.call(new PayResult(map));
                    }
                });
            }
        }).start();
    }
}
