/*
 * Submits the invitation code typed in edCode to apiService.getRemUser when tvComplaint is tapped.
 * Empty input gets a toast and no request. The server's msg is always toasted. On code 1, a
 * CurrencyEvent tagged Constants.RecommendedCode is posted on the default EventBus so that any
 * subscriber to it hears of the accepted code, and then the screen finishes.
 */
package com.cynetor.zhuake.module.my.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.afferent.RemUserAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;

import org.greenrobot.eventbus.EventBus;

//输入邀请码
public class InvitationCodeActivity extends BaseToolbarActivity {


    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;

    @Override
    protected int getContentView() {
        return R.layout.activity_invitation_code;
    }


    @Override
    protected void initData() {
        initToobar("输入邀请码");

    }


    @OnClick(R.id.tv_complaint)
    public void onClick() {
        getRemUser();
    }

    public void getRemUser() {
        // Only an exactly empty code is rejected here; any other text goes to the server to be
        // checked.
        if ("".equals(edCode.getText().toString())) {
            ShowToast("请输入内容");
        } else {
            RemUserAfferent remUserAfferent = new RemUserAfferent(edCode.getText().toString());
            apiService.getRemUser(remUserAfferent)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new RxSubscriber<JSONObject>() {
                        @Override
                        public void _onNext(JSONObject jsonObject) {
                            ShowToast(jsonObject.getString("msg"));
                            if (jsonObject.getIntValue("code") == 1) {
                                // Posted only for code 1 and before finish, so subscribers get it
                                // while this screen still exists.
                                EventBus.getDefault().post(new CurrencyEvent<>("", Constants.RecommendedCode));
                                finish();
                            }
                        }
                    });
        }
    }
}
