/*
 * Runs the app once, starting from SplashActivity, against local API and game servers, then prints
 * the class of the screen the splash opened and each visible, non-empty text on it. The server
 * addresses go into Constants before the splash is built, so every request the app makes reaches
 * loopback.
 */
package com.cynetor.zhuake;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynetor.zhuake.module.login.SplashActivity;
import com.cynetor.zhuake.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ApiServer;
import standin.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -B test -Dtest=Start): starts both stand-in servers on loopback, runs the
 * app from SplashActivity and prints the screen that opened with its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiServer api = ApiServer.start();
        // The game server shares the API server's store, so both serve the same users and records.
        GameServer game = GameServer.start(api.store, 20000);
        Constants.apiUrl = api.url;
        Constants.gameHost = "127.0.0.1";
        Constants.gamePort = game.port;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the main looper four seconds on, so the splash countdown ends and it starts the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Gives null when nothing was started, and the next line then throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + screen.getName());
        print(activity.getWindow().getDecorView());
        game.stop();
        api.stop();
    }

    /**
     * Walks the views depth first; buttons are TextViews too, so their labels print as well.
     */
    private static void print(View v) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        // For a view that is not a group, the loop condition fails at once, so leaves end the
        // recursion.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i));
        }
    }
}
