package com.cynetor.zhuake.alipay;

import android.app.Activity;

/**
 * Receives the Alipay result on the main thread. The Activity may be null and is not used.
 */
public abstract class CallBack {

    public CallBack(Activity activity) {
    }

    public abstract void call(PayResult payResult);

    public abstract void call(int what, Object obj);
}
