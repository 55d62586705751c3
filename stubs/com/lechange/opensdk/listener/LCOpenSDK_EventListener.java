// Plain stand-in for the LeChange camera SDK's player event listener (SDK not served).
package com.lechange.opensdk.listener;

public abstract class LCOpenSDK_EventListener {
    public void onPlayBegan(int index) {
    }

    public void onPlayerResult(int index, String code, int type) {
    }

    public void onStreamCallback(int index, byte[] data, int size) {
    }
}
