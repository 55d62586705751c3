package com.cynetor.zhuake;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.ApiServer;
import standin.GameServer;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts both stand-in servers on loopback for each test and points the app's settings at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer api;
    protected GameServer game;

    @Before
    public void startServers() throws Exception {
        api = ApiServer.start();
        game = GameServer.start(api.store, 20000);
        Constants.apiUrl = api.url;
        Constants.gameHost = "127.0.0.1";
        Constants.gamePort = game.port;
        Constants.token = "";
        Constants.number = "";
        // The room's sounds (assets/*.mp3) play through Robolectric's media player, a minute long so
        // that the looping track never laps in a test: each lap doubles the player's queued events.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // ButterKnife's click guard stays shut if an earlier test ended before its reopening ran.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Screens of earlier tests are never destroyed: a fresh EventBus keeps their events apart.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Taps v; the idle lets ButterKnife's click guard reopen, as the next frame would. */
    protected static void click(View v) {
        v.performClick();
        idleFor(0);
    }

    @After
    public void stopServers() throws Exception {
        game.stop();
        api.stop();
    }

    /** Makes a user on the server and signs the app in as that user; returns the user. */
    protected JSONObject signIn(String unionid) {
        JSONObject user = new JSONObject();
        user.put("unionid", unionid);
        user.put("token", "t-" + unionid);
        user.put("number", "9" + unionid.hashCode() % 1000);
        user.put("gold", 100);
        user.put("header", api.url + "img/" + unionid);
        user.put("name", "用户" + unionid);
        user.put("sex", "1");
        synchronized (api.store) {
            api.store.users.add(user);
        }
        Constants.token = user.getString("token");
        Constants.number = user.getString("number");
        return user;
    }

    /** Runs the main looper until the condition holds (background work posts to it), or fails. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("condition not reached");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** waitUntil that also moves the clock, for screens that load a moment after they open. */
    protected static void advanceUntil(Callable<Boolean> condition) throws Exception {
        waitUntil(() -> {
            idleFor(50);
            return condition.call();
        });
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The intent of the next activity started from anywhere in the app. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
