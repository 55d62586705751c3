/*
 * Plays a live RTSP stream through the Lechange SDK inside a view group, as a BaseToolbarActivity
 * subclass. getContentView supplies the layout, initData attaches the play window, registers a
 * listener and starts playback, and onDestroy stops the stream. The listener logs failed results
 * and the byte size of each stream callback.
 */
package com.cynetor.zhuake;

import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lechange.opensdk.listener.LCOpenSDK_EventListener;
import com.lechange.opensdk.media.LCOpenSDK_PlayWindow;
import com.cynetor.zhuake.base.BaseToolbarActivity;

public class TestActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_bg)
    ViewGroup layoutBg;
    LCOpenSDK_PlayWindow mPlayWin1 = new LCOpenSDK_PlayWindow();

    @Override
    protected int getContentView() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
        // layoutBg has to be bound by the time initData runs, because the play window is attached
        // to it here.
        mPlayWin1.initPlayWindow(this, layoutBg,  0);
        mPlayWin1.setWindowListener(new MyBaseWindowListener(0));

        //播放实时
        mPlayWin1.playRtspReal("ACCESS_TOKEN_PLACEHOLDER", "DEVICE_SERIAL_PLACEHOLDER", 0, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayWin1.stopRtspReal();
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {

    }

    class MyBaseWindowListener extends LCOpenSDK_EventListener {
        int position;

        public MyBaseWindowListener(int position) {
            this.position = position;
        }

        @Override
        public void onPlayBegan(int surfaceViewId) {

        }

        @Override
        public void onPlayerResult(int windowIndex, String code, int type) {
            // Type 99 logs a failure regardless of code; other types log only for codes "0", "1",
            // "3" or "7".
            if (type == 99) {
                Log.e("===错误Code:" + code, "===画面打开失败,请检查网络或秘钥后重试");
            } else if (code.equals("0") || code.equals("1") || code.equals("3") || code.equals("7")) {
                Log.e("===错误Code:" + code, "===画面打开失败,请检查网络或秘钥后重试");
            }
        }

        @Override
        public void onStreamCallback(int surfaceViewId, byte[] frameData, int size) {
            // Only the size is logged; frameData itself is never read.
            Log.d(TAG, "LCOpenSDK_EventListeneronStreamCallback-size  " + size);
        }

    }
}
