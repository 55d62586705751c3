/*
 * Shows a live RTSP stream from the Lechange open SDK inside a frame layout. onCreate inflates the
 * layout, binds the frame view, attaches the play window to it with a listener and starts
 * real-time playback, and onDestroy stops the stream. The listener only logs failures reported
 * through onPlayerResult and ignores the other callbacks.
 */
package com.cynetor.zhuake;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lechange.opensdk.listener.LCOpenSDK_EventListener;
import com.lechange.opensdk.media.LCOpenSDK_PlayWindow;

public class Test2Activity extends AppCompatActivity {

    @BindView(R.id.layout_bg)
    FrameLayout layoutBg;
    LCOpenSDK_PlayWindow mPlayWin1 = new LCOpenSDK_PlayWindow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        // Binding has to come before initPlayWindow; without it layoutBg is still null when it is
        // handed to the play window.
        ButterKnife.bind(this);

        mPlayWin1.initPlayWindow(this, layoutBg, 0);
        mPlayWin1.setWindowListener(new MyBaseWindowListener(0));

        //播放实时
        mPlayWin1.playRtspReal("ACCESS_TOKEN_PLACEHOLDER", "DEVICE_SERIAL_PLACEHOLDER", 0, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayWin1.stopRtspReal();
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
            // Type 99 is logged as a failure whatever the code is; for other types only codes "0",
            // "1", "3" and "7" are logged, and every other code passes silently.
            if (type == 99) {
                Log.e("===错误Code:" + code, "===画面打开失败,请检查网络或秘钥后重试");
            } else if (code.equals("0") || code.equals("1") || code.equals("3") || code.equals("7")) {
                Log.e("===错误Code:" + code, "===画面打开失败,请检查网络或秘钥后重试");
            }
        }

        @Override
        public void onStreamCallback(int windowIndex, byte[] streamData, int length) {

        }

    }
}
