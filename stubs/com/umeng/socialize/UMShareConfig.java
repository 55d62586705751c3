// Plain stand-in for the Umeng social SDK's share config (SDK not served); holds nothing.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
