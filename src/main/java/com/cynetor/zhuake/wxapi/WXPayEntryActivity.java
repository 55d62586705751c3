/*
 * Opened by the WeChat SDK after a pay request. handleIntent reads the result from the intent and
 * calls back onReq or onResp, and the activity closes after any response.
 */
package com.cynetor.zhuake.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.Utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the WeChat pay result: posts WeiXinCode when paid, toasts otherwise, then finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same APP_ID as Utils.genPayReq, so responses to those requests are accepted
        // here.
        api = WXAPIFactory.createWXAPI(this, Utils.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip both branches and just finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is the SDK's success code; cancelled or failed payments take the toast
            // branch.
            if (resp.errCode == 0) {
                // Screens subscribed on the default EventBus pick up the payment through
                // WeiXinCode; the event carries an empty string.
                EventBus.getDefault().post(new CurrencyEvent<>("", Constants.WeiXinCode));
            } else {
                Toast.makeText(this, "付款失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Finishes whatever the response was, so the activity never stays on screen.
        finish();
    }
}
