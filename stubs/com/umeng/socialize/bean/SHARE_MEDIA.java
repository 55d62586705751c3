// Plain stand-in for the Umeng social SDK's platform enum (SDK not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
