// Plain stand-in for the WeChat open SDK's BaseReq (SDK not served).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
