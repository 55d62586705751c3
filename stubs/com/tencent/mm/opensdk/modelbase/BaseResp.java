// Plain stand-in for the WeChat open SDK's BaseResp (SDK not served).
package com.tencent.mm.opensdk.modelbase;

/**
 * errCode: 0 ok, -1 error, -2 cancelled.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
