// Plain stand-in for the LeChange camera SDK's play window (SDK not served): no video is decoded.
package com.lechange.opensdk.media;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lechange.opensdk.listener.LCOpenSDK_EventListener;

/**
 * Shows a black view in the container. A live play reports its start from another thread when a
 * token and a device id are given, else a failure of type 99.
 */
public class LCOpenSDK_PlayWindow {

    private int index;
    private LCOpenSDK_EventListener listener;
    /** Raised by every play and stop; a pending report only goes out if it is still current. */
    private volatile int generation;

    public void initPlayWindow(Context context, ViewGroup container, int index) {
        this.index = index;
        View video = new View(context);
        video.setBackgroundColor(Color.BLACK);
        container.addView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setWindowListener(LCOpenSDK_EventListener windowListener) {
        listener = windowListener;
    }

    public void playRtspReal(final String token, final String deviceId, int channel, int definition) {
        final int current = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (current != generation) {
                    return;
                }
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(deviceId)) {
                    listener.onPlayBegan(index);
                } else {
                    listener.onPlayerResult(index, "-1", 99);
                }
            }
        }).start();
    }

    public void stopRtspReal() {
        generation++;
    }
}
