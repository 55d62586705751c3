/*
 * Tests the splash screen and the WeChat login. The splash waits about three seconds, then opens
 * the login screen when no uid is stored. With a stored uid it first logs that user in through the
 * server and then opens MainActivity. The login button checks that WeChat is installed, then asks
 * for the signed-in account, which UMShareAPI reads from "umeng.wx.*" system properties. On
 * success it saves the profile and opens MainActivity.
 */
package com.cynetor.zhuake;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.module.login.LoginActivity;
import com.cynetor.zhuake.module.login.SplashActivity;
import com.cynetor.zhuake.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start (splash) and J2 WeChat login. */
public class StartLoginTest extends AppTestBase {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0);
    }

    /** Opens the splash with uid stored (sex "1"), or with no user when uid is null. */
    private SplashActivity splash(String uid) {
        // Cleared first, so values left by an earlier test never reach the splash.
        SharedPreferences.Editor e = prefs().edit().clear();
        if (uid != null) {
            e.putString("uid", uid).putString("name", "小明").putString("icon", api.url + "img/a").putString("sex", "1");
        }
        // commit writes at once, so the splash reads the new values when it opens.
        e.commit();
        return open(SplashActivity.class);
    }

    private JSONObject user(String unionid) {
        synchronized (api.store) {
            return Store.find(api.store.users, "unionid", unionid);
        }
    }

    /**
     * Only for use where a screen must have started; when nothing started, nextStarted gives null
     * and this throws.
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginOrLogsStoredUserIn() throws Exception {
        // Left before the countdown ends: nothing opens.
        prefs().edit().clear().commit();
        // The splash is destroyed before its countdown ends, and 3.1 s later nothing has started,
        // so destroying it cancels the countdown.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        idleFor(3100);
        assertNull(nextStarted());

        SplashActivity a = splash(null);
        // Nothing at 2.5 s but the login screen by 3.1 s puts the countdown between those two
        // times.
        idleFor(2500);
        assertNull(nextStarted());
        idleFor(600);
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(a.isFinishing());

        splash("u-splash");
        // Constants.token stays "" until the auto login answers.
        waitUntil(() -> !"".equals(Constants.token));
        JSONObject u = user("u-splash");
        assertEquals(u.getString("token"), Constants.token);
        assertEquals(u.getString("number"), Constants.number);
        assertEquals("小明", u.getString("name"));
        assertEquals("1", u.getString("sex")); // stored "1" reaches the server unchanged
        // MainActivity opens only when the countdown ends, not as soon as the login succeeds.
        idleFor(3100);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void refusedAutoLoginToastsAndOpensLogin() throws Exception {
        // The server refuses this uid with the frozen-account message; the token stays "" and the
        // splash still opens the login screen.
        splash("blocked-user");
        waitForToast("该账号已被冻结");
        idleFor(3100);
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals("", Constants.token);
    }

    @Test
    public void weChatLogin() throws Exception {
        prefs().edit().clear().commit();
        LoginActivity a = open(LoginActivity.class);
        Button login = a.findViewById(R.id.bt_login);
        login.performClick();
        assertEquals("请安装微信", lastToast());
        idleFor(10); // ButterKnife takes a next click only after the looper ran

        // Registering the "com.tencent.mm" package makes WeChat count as installed.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(wx);
        // Without a unionid, UMShareAPI reports an error instead of an account.
        System.clearProperty("umeng.wx.unionid");
        login.performClick(); // no signed-in account: sign-in error
        idleFor(10);
        // One dialog was shown for the attempt and is closed again after the error.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
        assertFalse(a.isFinishing());

        String[][] account = {{"unionid", "wx-1"}, {"name", "小红"}, {"gender", "男"}, {"profile_image_url", api.url + "img/h"}};
        for (String[] p : account) System.setProperty("umeng.wx." + p[0], p[1]);
        // The properties are cleared in finally, so a failed wait leaves no account behind for
        // later tests.
        try {
            login.performClick();
            waitUntil(a::isFinishing);
        } finally {
            for (String[] p : account) System.clearProperty("umeng.wx." + p[0]);
        }
        assertEquals(MainActivity.class.getName(), started());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JSONObject u = user("wx-1");
        assertEquals(u.getString("token"), Constants.token);
        assertEquals("1", u.getString("sex"));
        assertEquals("wx-1", prefs().getString("uid", ""));
        assertEquals("小红", prefs().getString("name", ""));
        assertEquals("1", prefs().getString("sex", ""));
        assertEquals(api.url + "img/h", prefs().getString("icon", ""));
    }
}
