/*
 * Launch screen that logs in again in the background with the profile LoginActivity saved, then
 * routes the user after a fixed countdown. initData starts the request only when a saved uid
 * exists. A successful reply sets Constants.token. When the three-second timer ends, onFinish
 * reads that token and opens MainActivity if it is non-empty, or LoginActivity otherwise.
 */
package com.cynetor.zhuake.module.login;

import android.os.CountDownTimer;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.MainActivity;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.afferent.LoginAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.SPUtils;

/**
 * 启动页
 */
public class SplashActivity extends BaseToolbarActivity {

    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar = false;
    }

    @Override
    protected void initData() {

        // A saved uid means an earlier WeChat login succeeded, so the server login is repeated
        // with the stored profile.
        if (!"".equals(spUtils.get("userInfo", "uid", "").toString()))
            getWxPayLogin();

        /** 倒计时 */
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            // Picks the destination from Constants.token at the moment the countdown ends.
            @Override
            public void onFinish() {
                if (!"".equals(Constants.token)) {
                    jumpToActivity(MainActivity.class, true);
                } else {
                    jumpToActivity(LoginActivity.class, true);
                }
            }
        }.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the countdown ends opens nothing.
        countDownTimer.cancel();
    }




    private void getWxPayLogin() {
        String icon = spUtils.get("userInfo", "icon", "").toString();
        String name = spUtils.get("userInfo", "name", "").toString();
        // Any stored value other than "1", including a missing one, is sent as "2", the same
        // mapping LoginActivity used when saving.
        String sex = "1".equals(spUtils.get("userInfo", "sex", "").toString())?"1":"2";
        String uid = spUtils.get("userInfo", "uid", "").toString();

        LoginAfferent loginAfferent = new LoginAfferent(icon, name, sex, uid);

        mSubscription = apiService.getWxPayLogin(loginAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new
                RxSubscriber<JSONObject>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // On success this only refreshes token and number and does not navigate;
                        // the countdown alone decides which screen opens.
                        if (jsonObject.getIntValue("code") == 1) {

                            Constants.token = jsonObject.getJSONObject("data").getString("token");
                            Constants.number = jsonObject.getJSONObject("data").getString("number");

                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
