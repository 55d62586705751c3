/*
 * Signs the user in with WeChat through the Umeng social SDK, then registers that profile with the
 * app's backend. A tap on the login button checks for the WeChat client and asks the SDK for the
 * WeChat profile. umAuthListener passes the returned map to getWxPayLogin. A successful reply
 * stores the token in Constants and the profile in userInfo preferences, then opens MainActivity.
 */
package com.cynetor.zhuake.module.login;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cynetor.zhuake.MainActivity;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.afferent.LoginAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.network.LoadingDialog;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.L;
import com.cynetor.zhuake.utils.SPUtils;
import com.cynetor.zhuake.utils.Utils;

import java.util.Map;

public class LoginActivity extends BaseToolbarActivity {


    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Created in initData and null until then, so onClick and onActivityResult depend on initData
     * having run first.
     */
    private UMShareAPI mShareAPI = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
       mShareAPI = UMShareAPI.get(mContext);
        UMShareConfig config = new UMShareConfig();
        // Makes getPlatformInfo go through WeChat authorization when it fetches profile data.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
    }

    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar = false;
    }

    @OnClick(R.id.bt_login)
    public void onClick() {
        // Without the WeChat client only a toast asking to install WeChat appears; otherwise the
        // profile request starts and its outcome arrives in umAuthListener.
        if (!Utils.isQqOrWeixinClientAvailable(mContext, 2)) {
            ShowToast("请安装微信");
        }else {
            mShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }


    /**
     * Opens the loading dialog when the SDK request starts; the error and cancel paths log and
     * close it.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LoadingDialog.showDialog(mContext);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null map stops the flow here; a non-null one is sent to the backend.
            if (data != null) {
                // values may carry access tokens, so only the keys are logged
                for (String key : data.keySet()) {
                    L.e("xxxxxx" + " key = " + key);
                }
                getWxPayLogin(data);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            L.e("========onError" + t.toString());
            LoadingDialog.closeDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            L.e("========onCancel" + platform.toString());
            LoadingDialog.closeDialog();
        }
    };



    private void getWxPayLogin(Map<String, String> data) {
        // Gender "男" (male) becomes "1"; any other value, or none, becomes "2", e.g. "女" gives
        // "2".
        LoginAfferent loginAfferent = new LoginAfferent(data.get("profile_image_url"),
                data.get("name"), "男".equals(data.get("gender")) ? "1" : "2",
                data.get("unionid"));

        mSubscription = apiService.getWxPayLogin(loginAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new
                RxSubscriber<JSONObject>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 counts as success. The saved userInfo entries are what
                        // SplashActivity reads back on the next launch to log in again. Any other
                        // code shows the server's msg.
                        if (jsonObject.getIntValue("code") == 1) {

                            Constants.token = jsonObject.getJSONObject("data").getString("token");
                            Constants.number = jsonObject.getJSONObject("data").getString("number");

                            spUtils.put("userInfo", "icon", loginAfferent.getHeader());
                            spUtils.put("userInfo", "name", loginAfferent.getNickname());
                            spUtils.put("userInfo", "sex", loginAfferent.getSex());
                            spUtils.put("userInfo", "uid", loginAfferent.getUnionid());

                            jumpToActivity(MainActivity.class,true);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK needs the activity result forwarded to it to deliver the authorization
        // outcome to umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
