// Plain stand-in for the Umeng social SDK's sign-in entry (SDK not served).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers with the signed-in WeChat account, read from the system properties "umeng.wx.unionid",
 * "umeng.wx.name", "umeng.wx.gender" and "umeng.wx.profile_image_url"; no unionid means no account.
 */
public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (System.getProperty("umeng.wx.unionid") == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no signed-in account"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (String key : new String[]{"unionid", "name", "gender", "profile_image_url"}) {
            data.put(key, System.getProperty("umeng.wx." + key));
        }
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
