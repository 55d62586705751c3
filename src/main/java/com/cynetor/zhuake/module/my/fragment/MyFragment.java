/*
 * Builds the profile screen: initData fills the avatar, gender icon and name from the values
 * stored under "userInfo", puts a click listener on each child of the option row, and sets up
 * logout. Each row child gets a TabHostClickListener that holds its child index, and that index
 * picks the screen to open. Index 4 instead asks the server for the game-description address and
 * opens it in WebActivity. Logout clears the stored "userInfo" values, then starts LoginActivity
 * and finishes the host activity. The bound view fields must already be set when initData runs,
 * because it reads them directly.
 */
package com.cynetor.zhuake.module.my.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.WebActivity;
import com.cynetor.zhuake.base.BaseFragment;
import com.cynetor.zhuake.module.login.LoginActivity;
import com.cynetor.zhuake.module.my.activity.AboutActivity;
import com.cynetor.zhuake.module.my.activity.FeedbackActivity;
import com.cynetor.zhuake.module.my.activity.MyGoldActivity;
import com.cynetor.zhuake.module.my.activity.MyPrizeActivity;
import com.cynetor.zhuake.module.my.activity.ReceivingAddressListActivity;
import com.cynetor.zhuake.module.my.activity.RecommendActivity;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Utils;

public class MyFragment extends BaseFragment {
    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bt_out)
    Button btOut;

    @Override
    protected void initData() {
        //设置选项卡点击监听
        for (int i = 0; i < layoutTable.getChildCount(); i++) {
            // The listener keeps i as its index, so the order of children in layout_table decides
            // which screen each child opens.
            layoutTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // Each lookup falls back to an empty string, so a missing entry gives an empty icon path
        // or name, not null.
        Utils.setCircularImag(mActivity, spUtils.get("userInfo", "icon", "").toString(), ivImage);//用户头像
        // Only the stored value "1" shows icon_gender_b; any other value, including a missing one,
        // shows icon_gender_g.
        if ("1".equals(spUtils.get("userInfo", "sex", "").toString())) {
            ivSex.setImageResource(R.mipmap.icon_gender_b);
        } else {
            ivSex.setImageResource(R.mipmap.icon_gender_g);
        }
        tvName.setText(spUtils.get("userInfo", "name", "").toString());
        btOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are cleared before LoginActivity starts, so it sees no saved user.
                // Finishing the host activity keeps Back from returning to it.
                spUtils.clear("userInfo");
                startActivity(new Intent(mActivity, LoginActivity.class));
                getActivity().finish();
            }
        });

    }

    //选项卡监听
    class TabHostClickListener implements View.OnClickListener {
        /**
         * Position of the clicked child in layout_table, fixed when the listener is built.
         */
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Cases 0 to 6 follow the child order of layout_table; any other index falls to
            // default and does nothing.
            switch (index) {
                case 0:
                    jumpToActivity(MyPrizeActivity.class);//我的奖品
                    break;
                case 1:
                    jumpToActivity(MyGoldActivity.class);//我的娃币
                    break;
                case 2:
                    jumpToActivity(ReceivingAddressListActivity.class);//收货地址
                    break;
                case 3:
                    jumpToActivity(FeedbackActivity.class);//意见反馈
                    break;
                case 4:
                    gameIntroduction();//游戏说明
                    break;
                case 5:
                    jumpToActivity(RecommendActivity.class);//推荐给好友
                    break;
                case 6:
                    jumpToActivity(AboutActivity.class);//关于我们
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The request runs through RxSchedulersHelper.io_main, and its reply is handled in _onNext.
     */
    private void gameIntroduction() {
        apiService.gameIntroduction().compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // A code of 1 opens WebActivity with a fixed title and the url from
                        // data.url; any other code shows the server's msg as a toast.
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mActivity, WebActivity.class).putExtra("title", "游戏说明")
                                    .putExtra("url", jsonObject.getJSONObject("data").getString("url")));
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_my;
    }
}
