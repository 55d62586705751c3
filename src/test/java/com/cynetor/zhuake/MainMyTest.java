/*
 * Checks the main screen's home and my tabs, the screens the my tab's rows open, and logout.
 * main() signs in and writes the "userInfo" shared preferences that the my tab shows, then opens
 * MainActivity. fragment() finds a tab's fragment by class, and rows are tapped by their position
 * in layout_table.
 */
package com.cynetor.zhuake;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynetor.zhuake.module.home.fragment.HomeFragment;
import com.cynetor.zhuake.module.login.LoginActivity;
import com.cynetor.zhuake.module.my.activity.AboutActivity;
import com.cynetor.zhuake.module.my.activity.FeedbackActivity;
import com.cynetor.zhuake.module.my.activity.MyGoldActivity;
import com.cynetor.zhuake.module.my.activity.MyPrizeActivity;
import com.cynetor.zhuake.module.my.activity.ReceivingAddressListActivity;
import com.cynetor.zhuake.module.my.activity.RecommendActivity;
import com.cynetor.zhuake.module.my.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 main screen, J11 my tab, J17 game instructions with J6 web page, J19 about. */
public class MainMyTest extends AppTestBase {

    /** Signs "me" in with the given stored sex and opens the main screen. */
    private MainActivity main(String sex) {
        signIn("me");
        // commit() writes the profile synchronously, before the activity that reads it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("uid", "me")
                .putString("name", "阿猫").putString("icon", api.url + "img/me").putString("sex", sex).commit();
        return open(MainActivity.class);
    }

    /**
     * Returns the first attached fragment of the class, or null when there is none.
     */
    private static <T extends Fragment> T fragment(MainActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int imageRes(View root, int id) {
        // Compares the resource the drawable was loaded from, not its pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchBetweenHomeAndMy() {
        MainActivity a = main("1");
        HomeFragment home = fragment(a, HomeFragment.class);
        MyFragment my = fragment(a, MyFragment.class);
        // At start, home's view is the one placed in content_frame.
        assertSame(a.findViewById(R.id.content_frame), home.getView().getParent());
        assertTrue(home.isVisible());
        assertFalse(my.isVisible());
        assertEquals("首页", text(a.getWindow().getDecorView(), R.id.tv_title));

        ((LinearLayout) a.findViewById(R.id.main_tabhost)).getChildAt(1).performClick();
        // Idling lets the tab switch's fragment change run.
        idleFor(100);
        assertFalse(home.isVisible());
        assertTrue(my.isVisible());
        assertEquals("我的", text(a.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void myTabShowsUserOpensRowsAndLogsOut() throws Exception {
        MainActivity a = main("1");
        View v = fragment(a, MyFragment.class).getView();
        assertEquals("阿猫", text(v, R.id.tv_name));
        // Stored sex "1" selects icon_gender_b; "2" selects icon_gender_g, as checked at the end.
        assertEquals(R.mipmap.icon_gender_b, imageRes(v, R.id.iv_sex));
        ImageView avatar = v.findViewById(R.id.iv_image);
        // The avatar loads from the server's image URL in the background and is shown as a rounded
        // drawable.
        waitUntil(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);

        LinearLayout rows = v.findViewById(R.id.layout_table);
        // Array index equals row index, and the null slot skips row 4.
        Class<?>[] screens = {MyPrizeActivity.class, MyGoldActivity.class, ReceivingAddressListActivity.class,
                FeedbackActivity.class, null, RecommendActivity.class, AboutActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue; // row 4: gameInstructionsOpenWebPage
            rows.getChildAt(i).performClick();
            // These rows start their screen on the tap itself, so nextStarted is read without
            // waiting.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        v.findViewById(R.id.bt_out).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Logout leaves the "userInfo" preferences empty.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getAll().isEmpty());

        // A second main() signs in again and rewrites the profile with sex "2".
        View girl = fragment(main("2"), MyFragment.class).getView();
        assertEquals(R.mipmap.icon_gender_g, imageRes(girl, R.id.iv_sex));
    }

    @Test
    public void gameInstructionsOpenWebPage() throws Exception {
        MainActivity a = main("1");
        ((LinearLayout) fragment(a, MyFragment.class).getView().findViewById(R.id.layout_table)).getChildAt(4).performClick();
        Intent[] web = new Intent[1];
        // This start is polled rather than read at once, because it can come after work posted to
        // the main looper.
        waitUntil(() -> (web[0] = nextStarted()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());

        WebActivity w = open(WebActivity.class, web[0]);
        assertEquals("游戏说明", text(w.getWindow().getDecorView(), R.id.toolbar_title));
        // The web view loads the server's intro page.
        assertEquals(api.url + "page/intro", shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aboutOpensWithTitle() {
        AboutActivity a = open(AboutActivity.class);
        assertEquals("关于我们", text(a.getWindow().getDecorView(), R.id.toolbar_title));
    }
}
