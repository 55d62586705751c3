/*
 * Runs one room of a remote prize-grabbing game. Over HTTP it loads the room's coins, stream
 * token, two camera feeds, prize records and top-up offers, and it exchanges JSON messages with
 * the game server through a TCP thread. statusCode moves the main button through idle (0), queued
 * (1), ready to start (2) and playing (3). The TCP handler sets it to 2 when this user heads the
 * queue, and a result message opens the win or lose dialog, which either leaves the queue or
 * returns to the ready state. Direction and grab presses go out as instruction messages, and the
 * direction mapping depends on which camera is in view.
 */
package com.cynetor.zhuake.module.home.activity;

import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lechange.opensdk.listener.LCOpenSDK_EventListener;
import com.lechange.opensdk.media.LCOpenSDK_PlayWindow;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.GoldRechargAdapter;
import com.cynetor.zhuake.adapter.IconAdapter;
import com.cynetor.zhuake.adapter.WinningRecordAdapter;
import com.cynetor.zhuake.afferent.RechargeAddOrderAfferent;
import com.cynetor.zhuake.afferent.RoomDetailAfferent;
import com.cynetor.zhuake.alipay.CallBack;
import com.cynetor.zhuake.alipay.PayMain;
import com.cynetor.zhuake.alipay.PayResult;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.bean.CameraBean;
import com.cynetor.zhuake.bean.GoldRechargeBean;
import com.cynetor.zhuake.bean.QueueBean;
import com.cynetor.zhuake.bean.WinningRecordBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.L;
import com.cynetor.zhuake.utils.SPUtils;
import com.cynetor.zhuake.utils.SceneAnimation;
import com.cynetor.zhuake.utils.SocThread;
import com.cynetor.zhuake.utils.Utils;
import com.cynetor.zhuake.view.HorizontalListView;
import com.cynetor.zhuake.view.MyListView;
import com.cynetor.zhuake.view.MyScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * initData builds the page once the layout is bound. The HTTP callback, the TCP handler, the touch
 * listeners and the timers all share the fields below on the main thread. onDestroy closes the
 * socket thread, stops both streams and releases both media players.
 */
public class HomeDetailsActivity extends BaseToolbarActivity {
    /**
     * Main-button state. 0 is idle and a tap queues. 1 is queued and a tap leaves. 2 means the
     * user is first in the queue and may start within a 15 s window. 3 means a game is running.
     * The touch handlers, the TCP handler, the result dialog and the timers all read and write it.
     */
    private int statusCode = 0;
    /**
     * Coin balance shown in tvMoney. It is loaded from the room details, reduced by price when a
     * game starts, and increased by money after a successful top-up.
     */
    private int gold = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_game_palye_time)
    TextView tvGamePalyeTime;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_waiting)
    TextView tvWaiting;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.lv_h_view)
    HorizontalListView lvHView;
    @BindView(R.id.bt_up)
    Button btUp;
    @BindView(R.id.iv_graphic)
    ImageView ivGraphic;
    @BindView(R.id.lv_view)
    MyListView lvView;
    @BindView(R.id.layout_mian)
    LinearLayout layoutMian;
    @BindView(R.id.iv_left)
    GifImageView ivLeft;
    @BindView(R.id.iv_right)
    GifImageView ivRight;
    @BindView(R.id.iv_top)
    GifImageView ivTop;
    @BindView(R.id.iv_below)
    GifImageView ivBelow;
    @BindView(R.id.iv_catch)
    GifImageView ivCatch;
    @BindView(R.id.layout_operation)
    LinearLayout layoutOperation;
    @BindView(R.id.iv_starting)
    ImageView ivStarting;
    @BindView(R.id.layout_start_model)
    RelativeLayout layoutStartModel;
    @BindView(R.id.layout_start)
    ViewGroup layoutStart;
    @BindView(R.id.layout_view)
    RelativeLayout layoutView;
    @BindView(R.id.layout_again)
    RelativeLayout layoutAgain;
    /**
     * Stream token from the room details. Every playRtspReal call needs it, including the retry
     * from layoutAgain.
     */
    private String token = "";
    @BindView(R.id.my_sc)
    MyScrollView mySc;
    @BindView(R.id.layout_video1)
    RelativeLayout layoutVideo1;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.layout_bg2)
    ViewGroup layoutBg2;
    @BindView(R.id.layout_video2)
    RelativeLayout layoutVideo2;
    /**
     * Index 0 is the first camera and index 1 the second; cameraIndex and
     * MyBaseWindowListener.position use the same numbering. A status of 1 marks a stream that
     * failed to open.
     */
    List<CameraBean> cameraBeanList = new ArrayList<>();
    /**
     * Play windows for camera 0 and camera 1. They are created only after the room details arrive
     * and stay null until then, which is why onDestroy checks them.
     */
    LCOpenSDK_PlayWindow mPlayWin1;
    LCOpenSDK_PlayWindow mPlayWin2;
    @BindView(R.id.iv_home_loading)
    ImageView ivHomeLoading;
    /**
     * Sent as equipment_id in every TCP message. If the extra is missing it stays null, and
     * String.valueOf then sends the text "null".
     */
    private String equipment_id = "";
    private String pid = "";
    /**
     * header and name come from the stored user info. buildUserMessage sends them with the queue,
     * start and leave messages.
     */
    private String header = "";
    private String name = "";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_icon)
    RelativeLayout layoutIcon;
    List<WinningRecordBean> winningRecordBeanList = new ArrayList<>();
    private WinningRecordAdapter winningRecordAdapter; //==========获奖记录
    private IconAdapter iconAdapter; //=========头像适配器
    private List<GoldRechargeBean> goldRechargeBeanList = new ArrayList<>();//===充值金币列表
    /**
     * Amount of the top-up in progress. It is added to gold only when a success callback arrives,
     * then reset to 0, so a repeated callback adds nothing.
     */
    private int money = 0;
    /**
     * One field is shared by the 15 s start window and the 30 s play timer. It is set to null
     * whenever a timer is cancelled or finishes, so a null check tells whether a start window is
     * still open before a new one is made.
     */
    private CountDownTimer countDownTimer;
    private List<QueueBean> queueBeanArrayList = new ArrayList<>();//========等待列表
    private AlertDialog alertDialog; //=========弹出框
    /**
     * Plays short effect sounds, and getPlayMusic replaces it with a fresh instance on every call.
     * playerbg loops the background track until onDestroy.
     */
    MediaPlayer player = new MediaPlayer();
    MediaPlayer playerbg;

    /**
     * Frame lists that getEnd hands to SceneAnimation: successfuls for a win, failures for a loss.
     */
    private int[] successfuls = {R.mipmap.pic_success_1, R.mipmap.pic_success_2, R.mipmap.pic_success_3,
            R.mipmap.pic_success_4, R.mipmap.pic_success_5, R.mipmap.pic_success_6,
            R.mipmap.pic_success_7, R.mipmap.pic_success_8, R.mipmap.pic_success_9};
    private int[] failures = {R.mipmap.pic_fail_1, R.mipmap.pic_fail_2, R.mipmap.pic_fail_3,
            R.mipmap.pic_fail_4, R.mipmap.pic_fail_5, R.mipmap.pic_fail_6,
            R.mipmap.pic_fail_7, R.mipmap.pic_fail_8, R.mipmap.pic_fail_9};

    /**
     * Cost of one game in coins. It is compared with gold before queueing and before starting.
     */
    private int price = 0; //=========价格

    @Override
    protected int getContentView() {
        return R.layout.activity_home_details;
    }

    @Override
    protected void initData() {
        // All room parameters come from the starting intent. A missing "price" means 0, so every
        // coin check passes.
        equipment_id = getIntent().getStringExtra("equipmentId");
        price = getIntent().getIntExtra("price", 0);
        pid = getIntent().getStringExtra("id");
        header = SPUtils.get("userInfo", "icon", "").toString();
        name = SPUtils.get("userInfo", "name", "").toString();

        // Each panel is screenWidth − 30 wide (see setLayouSize), and heights use integer
        // division. On a 1080 px screen this gives 1050 wide, 1400 tall at 4:3 and 1866 tall at
        // 16:9.
        setLayouSize(layoutBg, (sizeUtils.screenWidth() - 30) * 4 / 3);
        setLayouSize(layoutBg2, (sizeUtils.screenWidth() - 30) * 4 / 3);
        setLayouSize(layoutStart, (sizeUtils.screenWidth() - 30) * 4 / 3);
        setLayouSize(layoutVideo1, (sizeUtils.screenWidth() - 30) * 16 / 9);
        setLayouSize(layoutVideo2, (sizeUtils.screenWidth() - 30) * 16 / 9);


        // The loading frames run until a stream begins or fails, when MyBaseWindowListener hides
        // layoutStart.
        getStartAnimation(ivHomeLoading, R.drawable.drawoble_home_details_loading_animation);

        winningRecordAdapter = new WinningRecordAdapter(winningRecordBeanList, mActivity);
        lvView.setAdapter(winningRecordAdapter);

        iconAdapter = new IconAdapter(queueBeanArrayList, mActivity);
        lvHView.setAdapter(iconAdapter);

        // Each child of layoutMian gets its own index, so the tab listener can switch between the
        // room picture and the prize list. Tab 0 starts selected.
        for (int i = 0; i < layoutMian.getChildCount(); i++) {
            layoutMian.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        layoutMian.getChildAt(0).setSelected(true);

        // The HTTP request, the TCP thread and the music start independently. startSocket has to
        // run before any SendText call, because SendText uses socketThread.
        getRoomDetail();
        startSocket();
        getPlayMusicBg(); //=======播放背景音乐

    }

    /**
     * 播放背景音乐
     */
    private void getPlayMusicBg() {
        try {
            // Opens the asset bg.mp3 in a fresh player and loops it. Any failure is only printed,
            // and the page then has no background music.
            playerbg = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("bg.mp3");
            playerbg.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            playerbg.setLooping(true);
            playerbg.prepare();
            playerbg.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing rather than releasing lets onResume continue the track. onDestroy does the
        // release.
        if (playerbg != null && playerbg.isPlaying()) {
            playerbg.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the track if it was paused by onStop. The null check covers a failed setup in
        // getPlayMusicBg.
        if (playerbg != null && playerbg.isPlaying() == false) {
            playerbg.start();
        }
    }

    /**
     * 播放音乐
     *
     * @param msg
     */
    private void getPlayMusic(String msg) {
        // Each call releases the previous effect player and creates a new one, so a new sound cuts
        // off the one still playing instead of overlapping. msg names an asset without its
        // extension: "anniu" opens anniu.mp3.
        AssetFileDescriptor afd;
        try {
            if (player != null) {
                player.release(); //======释放当前音乐资源
                player = new MediaPlayer();
            }

            AssetManager assetManager = getAssets();
            afd = assetManager.openFd(msg + ".mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置layout的大小
     *
     * @param layout
     * @param height
     */
    private void setLayouSize(ViewGroup layout, int height) {
        // The width is always screenWidth − 30, and only the height changes per caller. The layout
        // must already carry LayoutParams from the inflated layout.
        ViewGroup.LayoutParams mLayoutParams = layout.getLayoutParams();
        mLayoutParams.width = sizeUtils.screenWidth() - 30;
        mLayoutParams.height = height;
        layout.setLayoutParams(mLayoutParams);
    }

    /**
     * 显示可以充值的列表
     */
    private void getPayList() {
        // Builds the top-up dialog from goldRechargeBeanList and keeps it in alertDialog, so a
        // later PayUpCode event can close it. The window content and width are set after show().
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(mActivity, R.layout.dialog_pay_list, null);
        ListView listView = v.findViewById(R.id.lv_view);
        GoldRechargAdapter goldRechargAdapter = new GoldRechargAdapter(goldRechargeBeanList, mActivity);
        listView.setAdapter(goldRechargAdapter);
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager windowManager = mActivity.getWindowManager();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // The width is the display width less 100 px, for example 980 on a 1080 px display.
        lParams.width = (display.getWidth() - 100);
        window.setAttributes(lParams);
        window.setContentView(v);
    }

    /**
     * 显示抓取结果弹出框
     *
     * @param index
     */
    private void getEnd(final int index) {
        // Reset so that dismissing the dialog leaves the queue unless "play again" sets playAgain
        // to 1.
        playAgain = -1;

        // index 1 shows the win frames and buttons. Any other value shows the lose ones; the TCP
        // handler passes 2.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawoble_transparent));
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(mActivity, R.layout.dialog_successful, null);
        final ViewHolder viewHolder = new ViewHolder(v);
        final SceneAnimation sceneAnimation;
        if (index == 1) {
            sceneAnimation = new SceneAnimation(viewHolder.ivIcon, successfuls, 200);  //==========播放帧序列动画
            viewHolder.ivCome.setImageResource(R.mipmap.btn_ufo_success_again);
            viewHolder.ivGo.setImageResource(R.mipmap.btn_ufo_success_other);
        } else {
            sceneAnimation = new SceneAnimation(viewHolder.ivIcon, failures, 200);  //==========播放帧序列动画
            viewHolder.ivCome.setImageResource(R.mipmap.btn_ufo_playagain);
            viewHolder.ivGo.setImageResource(R.mipmap.btn_ufo_closegame);
        }
        // Closes the result dialog after 30 s and shows the remaining whole seconds, for example
        // 29,400 ms left shows "29S". Closing this way goes through the dismiss listener and so
        // leaves the queue.
        final CountDownTimer resultCountDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                viewHolder.tvTime.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                alertDialog.dismiss();
            }
        }.start();
        // Runs however the dialog closes: a button, an outside touch or the timer. It always stops
        // the animation and the 30 s timer. Unless play again was chosen, it resets the page to
        // idle and sends a type 5 leave message.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sceneAnimation.setStop(false);
                resultCountDownTimer.cancel();
                if (playAgain == -1) {
                    tvGamePalyeTime.setText("");
                    layoutStartModel.setVisibility(View.VISIBLE);
                    layoutOperation.setVisibility(View.GONE);
                    layoutTime.setVisibility(View.GONE);
                    statusCode = 0;
                    ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe);
                    L.e("======弹出框消失打印的退出队列");
                    SendText(buildUserMessage(5));
                }
            }
        });

        // This button only closes the dialog. playAgain stays -1, so the dismiss listener takes
        // the user out of the queue.
        viewHolder.ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                tvGamePalyeTime.setText("");

            }
        });
        // Play again puts the page straight back into the ready state (statusCode 2). It opens the
        // same 15 s start window as the TCP "ready" message. If that window runs out, the page
        // goes idle and sends a type 5 leave message.
        viewHolder.ivCome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                tvGamePalyeTime.setText("");
                // When coins are short, playAgain stays -1, so the dismiss listener leaves the
                // queue.
                if (gold < price) {
                    ShowToast("金币数量不足请充值");
                    return;
                }
                playAgain = 1;

                layoutStartModel.setVisibility(View.VISIBLE);
                layoutOperation.setVisibility(View.GONE);
                statusCode = 2;
                ivStarting.setImageResource(R.mipmap.btn_ufo_startgame);


                //======只能点击开始按钮
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(15 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvTime.setText(millisUntilFinished / 1000 + "S");
                        }

                        @Override
                        public void onFinish() {
                            tvTime.setText("0S");
                            statusCode = 0;
                            ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe);
                            layoutTime.setVisibility(View.GONE);
                            countDownTimer = null;
                            L.e("======弹出框再来一次时间结束的退出队列");
                            SendText(buildUserMessage(5));
                        }
                    }.start();
                }
                layoutTime.setVisibility(View.VISIBLE);
            }
        });
        // Same sizing as getPayList: the display width less 100 px, with the dialog layout as the
        // window content.
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager windowManager = mActivity.getWindowManager();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        lParams.width = (display.getWidth() - 100);
        window.setAttributes(lParams);
        window.setContentView(v);
    }

    /**
     * 充值回调
     */
    @Override
    public void callbackData(CurrencyEvent<Object> currencyEvent) {
        super.callbackData(currencyEvent);
        if (currencyEvent.getWhat() == Constants.PayCode) {
            HashMap<String, String> map = (HashMap<String, String>) currencyEvent.getMsg();
            money = Integer.parseInt(map.get("money"));
            getRechargeAddOrder(map.get("type"), map.get("rid"));
        } else if (currencyEvent.getWhat() == Constants.WeiXinCode) {
            ShowToast("充值成功");
            gold = gold + money;
            money = 0;
            tvMoney.setText("我的金币:" + gold);
        } else if (currencyEvent.getWhat() == Constants.PayUpCode) {
            alertDialog.dismiss();
        }
    }

    /**
     * 下单接口
     */
    private void getRechargeAddOrder(String type, String rid) {
        // type "2" passes the wechatPay prepayId and nonceStr to Utils.genPayReq. Any other type
        // passes the alipayPay notifyUrl, orderPrice and orderSn to PayMain, which reports back
        // through callBack. A code other than 1 shows the server's msg and starts no payment.
        RechargeAddOrderAfferent rechargeAddOrderAfferent =
                new RechargeAddOrderAfferent(type, rid);

        apiService.getRechargeAddOrder(rechargeAddOrderAfferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            if ("2".equals(type)) {
                                JSONObject object = jsonObject.getJSONObject("data").getJSONObject("wechatPay");
                                Utils.genPayReq(mActivity, object.getString("prepayId"), object.getString("nonceStr"));
                            } else {
                                PayMain payMain = new PayMain(mActivity, callBack, jsonObject.getJSONObject("data").getJSONObject("alipayPay").getString("notifyUrl"));
                                payMain.Pay(jsonObject.getJSONObject("data").getJSONObject("alipayPay").getString("orderPrice"), jsonObject.getJSONObject("data").getJSONObject("alipayPay").getString("orderSn"));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    //====回调
    CallBack callBack = new CallBack(mActivity) {
        @Override
        public void call(PayResult payResult) {
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ShowToast("充值成功");
                gold = gold + money;
                money = 0;
                tvMoney.setText("我的金币:" + gold);
            } else {
                ShowToast("付款失败");

            }
        }

        @Override
        public void call(int what, Object obj) {

        }
    };

    @Override
    public void setListener() {
        super.setListener();
        // The scroll callbacks only log and do not change cameraIndex; only ivSwitch does that.
        mySc.setOnScrollListener(new MyScrollView.OnScrollListener1() {
            @Override
            public void onScroll() {
                Log.d(TAG, "在中间滑动");
            }

            @Override
            public void onRight() {
                Log.d(TAG, "滑动到了最右边");
            }

            @Override
            public void onLeft() {
                Log.d(TAG, "滑动到了最左边");
            }
        });
        btUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top-up list arrives with the room details, so until it has loaded this
                // button does nothing.
                if (goldRechargeBeanList.size() > 0) {
                    getPayList();
                }
            }
        });
        layoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Press (ACTION_DOWN) shows the pressed image for the current state, and release
        // (ACTION_UP) performs the state change. Returning true on the press keeps the release
        // coming to this listener.
        ivStarting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //======按下的过程
                        // In state 3 (playing) a press changes nothing.
                        if (statusCode == 0) {
                            ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe_pre);
                        } else if (statusCode == 1) {
                            ivStarting.setImageResource(R.mipmap.btn_ufo_unsubscribe_pre);
                        } else if (statusCode == 2) {
                            ivStarting.setImageResource(R.mipmap.btn_ufo_unsubscribe_pre);
                        }
                        break;

                    case MotionEvent.ACTION_UP: //=======弹起来的过程
                        if (statusCode == 0) {
                            // Queueing needs at least one game's price. For example, gold 20
                            // against price 30 is refused and the button returns to its idle
                            // image.
                            if (gold < price) {
                                ShowToast("金币数量不足请充值");
                                ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe);
                                return true;
                            }
                            // The button is marked as queued before the server answers. The queue
                            // itself comes back in a type 2 TCP message.
                            statusCode = 1; //========正在预约
                            ivStarting.setImageResource(R.mipmap.btn_ufo_unsubscribe);

                            //=======请求排队
                            SendText(buildUserMessage(2));
                        } else if (statusCode == 1) {
                            // Leaving the queue while waiting sets the state back to idle and
                            // sends type 5.
                            statusCode = 0;
                            ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe);
                            SendText(buildUserMessage(5));
                        } else if (statusCode == 2) {   //======可以开始游戏
                            // Coins are deducted locally before the server confirms: gold 100 with
                            // price 30 leaves 70. The type 3 message asks the server to start, and
                            // the control pad replaces the start panel.
                            if (gold >= price) {
                                gold = gold - price;
                                tvMoney.setText("我的金币:" + gold);
                                statusCode = 3;
                                ivStarting.setImageResource(R.mipmap.btn_ufo_startgame_pre);

                                //=========发送开始游戏
                                SendText(buildUserMessage(3));

                                layoutStartModel.setVisibility(View.GONE);
                                layoutTime.setVisibility(View.GONE);
                                layoutOperation.setVisibility(View.VISIBLE);
                                ivLeft.setImageResource(R.mipmap.btn_key_left);
                                ivRight.setImageResource(R.mipmap.btn_key_right);
                                ivTop.setImageResource(R.mipmap.btn_key_up);
                                ivBelow.setImageResource(R.mipmap.btn_key_down);
                                ivCatch.setImageResource(R.mipmap.btn_ufo_grab);

                                // The 15 s start window is cancelled, and the same field then
                                // holds the 30 s play timer. Releasing the grab button cancels
                                // that timer.
                                if (countDownTimer != null)
                                    countDownTimer.cancel();

                                countDownTimer = null;

                                countDownTimer = new CountDownTimer(30 * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        tvGamePalyeTime.setText(millisUntilFinished / 1000 + "S");
                                    }

                                    @Override
                                    public void onFinish() {
                                        tvGamePalyeTime.setText("0S");
                                        tvGamePalyeTime.setText("");
                                    }
                                }.start();

                                //======模拟调整位置
                                new Handler().postDelayed(new Runnable() {
                                    // 500 ms after the start an RR command is sent, and 500 ms
                                    // later an ST. This is the same pair the right key sends on
                                    // camera 0.
                                    public void run() {
                                        setPrizeOperation("RR");
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                setPrizeOperation("ST");
                                            }
                                        }, 500);
                                    }
                                }, 500);

                            } else {
                                // If coins ran short by the time the window is used, the window is
                                // dropped, the page goes idle and the user leaves the queue with
                                // type 5.
                                ShowToast("金币数量不足请充值");
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                                countDownTimer = null;
                                statusCode = 0;
                                ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe);
                                layoutTime.setVisibility(View.GONE);
                                L.e("======金币不足打印的退出队列");
                                SendText(buildUserMessage(5));
                            }
                        }
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        // Press plays the grab sound. Release sends CT, shows a waiting text and stops the play
        // timer. The result arrives later as a type 3 TCP message, which opens getEnd.
        ivCatch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //======按下的过程

                        getPlayMusic("xiazhua");
                        break;

                    case MotionEvent.ACTION_UP: //=======弹起来的过程

                        ivCatch.setImageResource(R.mipmap.btn_ufo_grab);
                        setPrizeOperation("CT");
                        tvGamePalyeTime.setText("等待游戏结果.....");
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = null;
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        // Each direction key sends its command on press and ST on release, so the machine moves
        // only while the key is held. Every release resets all four key images.
        ivLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //======按下的过程
                        // The command depends on the camera in view. On camera 0, left, right, up
                        // and down send LL, RR, FF and BB. On camera 1 they send BB, FF, LL and
                        // RR. For example, up sends FF on camera 0 but LL on camera 1.
                        if (cameraIndex == 0) {
                            setPrizeOperation("LL");
                        } else {
                            setPrizeOperation("BB");
                        }
                        getPlayMusic("anniu");
                        ivLeft.setImageResource(R.mipmap.btn_key_left2_pre);

                        break;

                    case MotionEvent.ACTION_UP: //=======弹起来的过程
                        ivLeft.setImageResource(R.mipmap.btn_key_left);
                        ivRight.setImageResource(R.mipmap.btn_key_right);
                        ivTop.setImageResource(R.mipmap.btn_key_up);
                        ivBelow.setImageResource(R.mipmap.btn_key_down);
                        setPrizeOperation("ST");
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        ivRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //======按下的过程
                        // The mapping follows the left key: RR on camera 0, FF on camera 1.
                        if (cameraIndex == 0) {
                            setPrizeOperation("RR");
                        } else {
                            setPrizeOperation("FF");
                        }
                        getPlayMusic("anniu");
                        ivRight.setImageResource(R.mipmap.btn_key_right2_pre);

                        break;

                    case MotionEvent.ACTION_UP: //=======弹起来的过程
                        ivLeft.setImageResource(R.mipmap.btn_key_left);
                        ivRight.setImageResource(R.mipmap.btn_key_right);
                        ivTop.setImageResource(R.mipmap.btn_key_up);
                        ivBelow.setImageResource(R.mipmap.btn_key_down);
                        setPrizeOperation("ST");
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        ivTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //======按下的过程
                        // The mapping follows the left key: FF on camera 0, LL on camera 1.
                        if (cameraIndex == 0) {
                            setPrizeOperation("FF");
                        } else {
                            setPrizeOperation("LL");
                        }
                        getPlayMusic("anniu");
                        ivTop.setImageResource(R.mipmap.btn_key_up2_pre);
                        break;

                    case MotionEvent.ACTION_UP: //=======弹起来的过程
                        ivLeft.setImageResource(R.mipmap.btn_key_left);
                        ivRight.setImageResource(R.mipmap.btn_key_right);
                        ivTop.setImageResource(R.mipmap.btn_key_up);
                        ivBelow.setImageResource(R.mipmap.btn_key_down);
                        setPrizeOperation("ST");
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        ivBelow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //======按下的过程
                        // The mapping follows the left key: BB on camera 0, RR on camera 1.
                        if (cameraIndex == 0) {
                            setPrizeOperation("BB");
                        } else {
                            setPrizeOperation("RR");
                        }
                        getPlayMusic("anniu");
                        ivBelow.setImageResource(R.mipmap.btn_key_down2_pre);
                        break;

                    case MotionEvent.ACTION_UP: //=======弹起来的过程
                        ivLeft.setImageResource(R.mipmap.btn_key_left);
                        ivRight.setImageResource(R.mipmap.btn_key_right);
                        ivTop.setImageResource(R.mipmap.btn_key_up);
                        ivBelow.setImageResource(R.mipmap.btn_key_down);
                        setPrizeOperation("ST");
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retries the camera in view. It hides the overlay, shows the loading panel again and
        // restarts that stream with the stored token. MyBaseWindowListener then hides the panel or
        // shows the overlay again.
        layoutAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutView.setVisibility(View.GONE);
                layoutAgain.setVisibility(View.GONE);
                layoutStart.setVisibility(View.VISIBLE);
                getStartAnimation(ivHomeLoading, R.drawable.drawoble_home_details_loading_animation);
                if (cameraIndex == 1) {
                    mPlayWin2.playRtspReal(token, cameraBeanList.get(1).getCaIdStr(), Integer.parseInt(cameraBeanList.get(1).getCaPassageway()),
                            1);
                } else {
                    mPlayWin1.playRtspReal(token, cameraBeanList.get(0).getCaIdStr(), Integer.parseInt(cameraBeanList.get(0).getCaPassageway()),
                            1);
                }
            }
        });
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Toggles cameraIndex and scrolls to the matching panel. Panel 1 starts at x = screenWidth
        // − 30, the width given to each video layout. The retry overlay follows the status of the
        // camera now shown, and the size check covers a camera list that has not loaded yet.
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraIndex == 0) {
                    cameraIndex = 1;
                    mySc.scrollTo(sizeUtils.screenWidth() - 30, 0);
                } else {
                    cameraIndex = 0;
                    mySc.scrollTo(0, sizeUtils.screenWidth() - 30);
                }
                if (cameraBeanList.size() > cameraIndex && cameraBeanList.get(cameraIndex).getStatus() == 1) {
                    layoutAgain.setVisibility(View.VISIBLE);
                } else {
                    layoutAgain.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Wraps an operation code as {"app":{"type":4,"equipment_id":…,"instructions":{"opr":msg}}}.
     * new JSONObject(true) keeps the keys in insertion order.
     */
    private void setPrizeOperation(String msg) {
        JSONObject instructions = new JSONObject(true);
        instructions.put("opr", msg);
        SendText(buildAppMessage(4, "instructions", instructions));
    }

    /**
     * Only the first two children are toggled. Index 0 shows the room picture, and any other index
     * shows the prize-record list.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            layoutMian.getChildAt(0).setSelected(index == 0);
            layoutMian.getChildAt(1).setSelected(index == 1);
            if (index == 0) {
                ivGraphic.setVisibility(View.VISIBLE);
                lvView.setVisibility(View.INVISIBLE);
            } else {
                ivGraphic.setVisibility(View.INVISIBLE);
                lvView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Shuts down in this order: the socket thread, both streams if they were created, a
        // HomeCode event on the bus, then both media players, each set to null after release.
        super.onDestroy();
        socketThread.close();
        if (mPlayWin1 != null) {
            mPlayWin1.stopRtspReal();
        }
        if (mPlayWin2 != null) {
            mPlayWin2.stopRtspReal();
        }

        EventBus.getDefault().post(new CurrencyEvent<>("", Constants.HomeCode));
        if (player != null) {
            player.pause();
            player.release();
            player = null;
        }
        if (playerbg != null) {
            playerbg.pause();
            playerbg.release();
            playerbg = null;
        }
    }

    @Override
    protected void initBase() {
        // Sets a transparent status colour before the base initialisation runs, and turns the
        // toolbar off after it.
        stateColor = R.color.transparent;
        super.initBase();
        isShowToolBar = false;
    }

    private void getRoomDetail() {
        // Page 1 (pageSize records) of the room's prize records, keyed by the "id" intent extra.
        RoomDetailAfferent roomDetailAfferent = new RoomDetailAfferent(1, Constants.pageSize, getIntent().getStringExtra("id"), "");
        // On code 1 this fills gold, token and the three lists, loads the room picture and creates
        // both play windows. Both streams start at once, so cameraList must hold at least two
        // entries. Any other code leaves the loading panel showing.
        mSubscription = apiService.getRoomDetail(roomDetailAfferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            gold = object.getIntValue("gold");
                            tvMoney.setText("我的金币:" + gold);
                            token = object.getString("token");
                            // addAll appends to the lists that the adapters and the listeners
                            // already hold. This method is called once, from initData.
                            cameraBeanList.addAll(JSON.parseArray(object.getJSONArray("cameraList").toJSONString(), CameraBean.class));

                            winningRecordBeanList.addAll(JSON.parseArray(object.getJSONObject("prizeList").getJSONArray("records").toJSONString(), WinningRecordBean.class));

                            goldRechargeBeanList.addAll(JSON.parseArray(object.getJSONArray("rechargeSystemList").toJSONString(), GoldRechargeBean.class));

                            Utils.setImag(mActivity, object.getString("url"), ivGraphic);

                            // Each window gets a listener with its own position, so stream results
                            // update the matching cameraBeanList entry.
                            mPlayWin1 = new LCOpenSDK_PlayWindow();
                            mPlayWin1.initPlayWindow(mActivity, layoutVideo1, 0);
                            mPlayWin1.setWindowListener(new MyBaseWindowListener(0));
                            // The camera channel arrives as text and is parsed here, so a
                            // non-numeric value throws inside this callback.
                            mPlayWin1.playRtspReal(token, cameraBeanList.get(0).getCaIdStr(), Integer.parseInt(cameraBeanList.get(0).getCaPassageway()),
                                    1);

                            mPlayWin2 = new LCOpenSDK_PlayWindow();
                            mPlayWin2.initPlayWindow(mActivity, layoutVideo2, 0);
                            mPlayWin2.setWindowListener(new MyBaseWindowListener(1));
                            mPlayWin2.playRtspReal(token, cameraBeanList.get(1).getCaIdStr(), Integer.parseInt(cameraBeanList.get(1).getCaPassageway()),
                                    1);


                        }
                    }
                });
    }

    /**
     * The resource must be an animation-list drawable. The background is cast to AnimationDrawable
     * and started.
     */
    private void getStartAnimation(ImageView imageView, int resource) {
        imageView.setBackgroundResource(resource);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
    }


    /**
     * mhandler receives TCP data from SocThread. It is created in initSocket on the main thread,
     * so handleMessage runs there and may touch views.
     */
    private Handler mhandler; //=======TCP回调
    private Handler mhandlerSend = new Handler();
    private SocThread socketThread;   //=============TCP多线程类

    /**
     * initSocket must run first, because SocThread receives mhandler when it is constructed.
     */
    private void startSocket() {
        initSocket();
        socketThread = new SocThread(mhandler, mhandlerSend, mActivity);
        socketThread.start(); //==============开启TCP线程
    }

    /**
     * Counts type 6 pings for the life of the activity. From the second ping on, each one shows
     * the unstable-network dialog and resets the game UI to idle.
     */
    private int pingCount = 0;

    private void initSocket() {
        mhandler = new Handler() {
            // Each message is one JSON text. Code 1 messages are routed by type. Other messages
            // are sent back unchanged unless their "xingtiao" field is exactly empty; a missing
            // field also leads to the echo. Any exception is logged, so one bad message does not
            // stop later ones.
            public void handleMessage(Message msg) {
                try {
                    L.e("TCP返回数据回调");
                    if (msg.obj != null) {
                        final String s = msg.obj.toString();
                        L.e("TCP返回数据:" + s);
                        if (s.trim().length() > 0) {
                            final JSONObject object = JSON.parseObject(s);
                            if (object.getIntValue("code") == 1) {

                                if (object.getIntValue("type") == 1) {//=====观看人数
                                    tvWatch.setText("观看人数:" + object.getJSONObject("data").getString("count"));
                                } else if (object.getIntValue("type") == 2) {//=====排队人数
                                    // Keeps entries up to and including this user's own, matched
                                    // by rem_code, so the waiting count shows this user's place.
                                    // For [A, B, me, C] the list becomes [A, B, me] and shows 3.
                                    // If the user is absent, the whole list is kept.
                                    List<QueueBean> queueBeen = JSON.parseArray(object.getJSONObject("data").getJSONArray("userList").toJSONString(), QueueBean.class);
                                    queueBeanArrayList.clear();
                                    for (int i = 0; i < queueBeen.size(); i++) {
                                        if (Constants.number.equals(queueBeen.get(i).getRem_code())) {
                                            queueBeanArrayList.add(queueBeen.get(i));
                                            break;
                                        } else {
                                            queueBeanArrayList.add(queueBeen.get(i));
                                        }
                                    }
                                    iconAdapter.notifyDataSetChanged();

                                    tvWaiting.setText("等待人数:" + queueBeanArrayList.size());
                                } else if (object.getIntValue("type") == 3) {  //=====抓取结果
                                    // back_status "0" is a loss and "1" a win, each with its own
                                    // sound. Any other value is ignored and no dialog appears.
                                    if ("0".equals(object.getJSONObject("data").getString("back_status"))) {//=====失败
                                        getPlayMusic("shibai");
                                        getEnd(2);
                                    } else if ("1".equals(object.getJSONObject("data").getString("back_status"))) {//====成功
                                        getPlayMusic("shengli");
                                        getEnd(1);
                                    }
                                } else if (object.getIntValue("type") == 6) {    //========ping
                                    pingCount++;
                                    if (pingCount > 1) {
                                        // The warning also cancels any timer and resets the page
                                        // to idle. It sends no leave message.
                                        new AlertDialog.Builder(mContext).setTitle("提示")
                                                .setMessage("你当前网络不太稳定，请在网络畅通的情况下使用").
                                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        countDownTimer = null;
                                        tvGamePalyeTime.setText("");
                                        layoutStartModel.setVisibility(View.VISIBLE);
                                        layoutOperation.setVisibility(View.GONE);
                                        layoutTime.setVisibility(View.GONE);
                                        statusCode = 0;
                                        ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe);
                                    }
                                    // Every ping, including the first, is answered with a type 1
                                    // message that carries only type and equipment_id.
                                    SendText(buildAppMessage(1, null, null));
                                } else if (object.getIntValue("type") == 7) {//=======改变排队状况
                                    // The start window opens only when status is "ready" and this
                                    // user heads the queue list from the last type 2 message. If
                                    // either check fails, the message has no effect.
                                    if ("ready".equals(object.getJSONObject("data").getString("status"))) {
                                        if (queueBeanArrayList.size() > 0 && Constants.number.equals(queueBeanArrayList.get(0).getRem_code())) {
                                            statusCode = 2; //=======已经排到第一位可以开始
                                            ivStarting.setImageResource(R.mipmap.btn_ufo_startgame);
                                            //======只能点击开始按钮
                                            if (countDownTimer == null) {
                                                countDownTimer = new CountDownTimer(15 * 1000, 1000) {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                        tvTime.setText(millisUntilFinished / 1000 + "S");
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        tvTime.setText("0S");
                                                        statusCode = 0;
                                                        ivStarting.setImageResource(R.mipmap.btn_ufo_subscribe);
                                                        layoutTime.setVisibility(View.GONE);
                                                        countDownTimer = null;
                                                        L.e("======倒计时结束打印的退出队列");
                                                        SendText(buildUserMessage(5));
                                                    }
                                                }.start();
                                            }
                                            layoutTime.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                // Non-code-1 messages are returned to the server as they came.
                                if (!"".equals(object.getString("xingtiao"))) {
                                    SendText(s);
                                }
                            }
                            Log.e(TAG, "mhandler接收到obj=" + s);
                        } else {
                            Log.i(TAG, "没有数据返回不更新");
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "加载过程出现异常");
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * TCP发送数据
     *
     * @param msg
     */
    private void SendText(String msg) {
        // All outgoing traffic goes through socketThread, so this works only after startSocket has
        // run.
        L.e("TCP返回数据===========发送JSON：" + msg);
        socketThread.sendText(msg);
    }

    /**
     * Builds {"app":{"type":type,"equipment_id":id} and adds key: value when key is not null},
     * with keys in insertion order. With key null only type and id are sent, as in the ping reply
     * {"app":{"type":1,"equipment_id":"…"}}.
     */
    private String buildAppMessage(int type, String key, Object value) {
        JSONObject app = new JSONObject(true);
        app.put("type", type);
        app.put("equipment_id", String.valueOf(equipment_id));
        if (key != null) {
            app.put(key, value);
        }
        JSONObject root = new JSONObject(true);
        root.put("app", app);
        return root.toJSONString();
    }

    /**
     * Adds a userInfo object with header, name and rem_code (Constants.number). It is used with
     * type 2 to queue, 3 to start and 5 to leave.
     */
    private String buildUserMessage(int type) {
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("header", String.valueOf(header));
        userInfo.put("name", String.valueOf(name));
        userInfo.put("rem_code", String.valueOf(Constants.number));
        return buildAppMessage(type, "userInfo", userInfo);
    }


    /**
     * Views of the result dialog layout. ButterKnife.bind fills them through the generated
     * binding, and all four ids must exist in the inflated view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_come)
        ImageView ivCome;
        @BindView(R.id.iv_go)
        ImageView ivGo;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the camera index (0 or 1) whose cameraBeanList entry and retry overlay this
     * listener updates. View changes are posted with runOnUiThread.
     */
    class MyBaseWindowListener extends LCOpenSDK_EventListener {
        int position;

        public MyBaseWindowListener(int position) {
            this.position = position;
        }

        @Override
        public void onPlayerResult(int windowId, final String code, int type) {
            // Type 99, or codes "0", "1", "3" and "7", count as a failed open. The camera is
            // marked status 1 and the loading panel is hidden. The retry overlay appears only if
            // the failed camera is the one in view.
            if (type == 99) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutStart.setVisibility(View.GONE);
                        cameraBeanList.get(position).setStatus(1);
                        if (cameraIndex == 1) {
                            if (position == 1)
                                layoutAgain.setVisibility(View.VISIBLE);
                        } else {
                            if (position == 0)
                                layoutAgain.setVisibility(View.VISIBLE);
                        }
                    }
                });
                Log.e("===错误Code:" + code, "===画面打开失败,请检查网络或秘钥后重试");
            } else if (code.equals("0") || code.equals("1") || code.equals("3") || code.equals("7")) {
                Log.e("===错误Code:" + code, "===画面打开失败,请检查网络或秘钥后重试");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutStart.setVisibility(View.GONE);
                        if (cameraIndex == 1) {
                            if (position == 1)
                                layoutAgain.setVisibility(View.VISIBLE);
                        } else {
                            if (position == 0)
                                layoutAgain.setVisibility(View.VISIBLE);
                        }
                        cameraBeanList.get(position).setStatus(1);

                    }
                });

            }
        }

        @Override
        public void onPlayBegan(int windowId) {
            // The status is cleared on the calling thread, and only the view change is posted to
            // the UI thread. Status 0 lets ivSwitch hide the overlay for this camera.
            cameraBeanList.get(position).setStatus(0);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layoutStart.setVisibility(View.GONE);
                }
            });
            L.e(count + "====开始播放回调" + windowId);
        }
    }

    private int count = 0;
    /**
     * -1 makes the result dialog's dismissal leave the queue. 1 means play again was chosen and
     * the user stays queued.
     */
    int playAgain = -1;

    /**
     * Set only by the switch button. It selects the camera used by the retry, the overlay checks
     * and the direction-key mapping.
     */
    private int cameraIndex = 0; //===0代表第一个摄像头画面

}
