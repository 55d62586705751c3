/*
 * Sends the text of edContent to apiService.getFeedback when tvComplaint is tapped. Empty text
 * gets a toast and no request. Otherwise the server's msg is toasted, and a code of 1 closes the
 * screen.
 */
package com.cynetor.zhuake.module.my.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.afferent.FeedbackAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;

//意见反馈
public class FeedbackActivity extends BaseToolbarActivity {


    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }


    @Override
    protected void initData() {
        initToobar("意见反馈");

    }


    @OnClick(R.id.tv_complaint)
    public void onClick() {
        getFeedback();
    }

    public void getFeedback() {
        // Only the exact empty string is refused here; text made only of spaces is still sent.
        if ("".equals(edContent.getText().toString())) {
            ShowToast("请输入内容");
        } else {
            FeedbackAfferent content = new FeedbackAfferent(edContent.getText().toString());
            mSubscription = apiService.getFeedback(content)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new RxSubscriber<JSONObject>() {
                        @Override
                        public void _onNext(JSONObject jsonObject) {
                            ShowToast(jsonObject.getString("msg"));
                            // Any code other than 1 keeps the screen open with the text intact, so
                            // the user can resend it.
                            if (jsonObject.getIntValue("code") == 1) {
                                finish();
                            }
                        }
                    });
        }
    }
}
