package com.cynetor.zhuake;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.module.home.activity.HomeDetailsActivity;
import com.cynetor.zhuake.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home tab (J4 room list, J5 banner): paging, badges, room and banner taps, HomeCode reload. */
public class HomeListTest extends AppTestBase {
    private GridView grid;
    private View refresh;

    /** Opens MainActivity on the home tab and waits for page 1 with the given number of rooms. */
    private void openHome(int rooms) throws Exception {
        signIn("home");
        MainActivity main = open(MainActivity.class);
        grid = main.findViewById(R.id.head_gr_view);
        refresh = main.findViewById(R.id.layout_refreshLayout);
        idleFor(200);
        waitForRows(rooms);
    }

    private void waitForRows(int n) throws Exception {
        waitUntil(() -> grid.getCount() == 2 + n);
    }

    private View row(int i) {
        return grid.getAdapter().getView(2 + i, null, grid);
    }

    private String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    /** A finger drag over the refresh layout, from y0 to y1. */
    private void drag(float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y1, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    /** Scrolls to the end of the grid and pulls up. */
    private void pullUp() {
        grid.setSelection(grid.getCount() - 1);
        idleFor(100);
        drag(400, 50);
    }

    private void pullDown() {
        grid.setSelection(0);
        idleFor(100);
        drag(50, 400);
    }

    /** The refresh layout's bottom (load-more) view, shown while a load-more runs. */
    private View bottom() {
        return ((ViewGroup) refresh).getChildAt(2);
    }

    private void addRooms(int n) {
        synchronized (api.store) {
            for (int i = 4; i < 4 + n; i++) {
                api.store.rooms.add(new JSONObject().fluentPut("roomId", i).fluentPut("equipmentId", "E" + i)
                        .fluentPut("price", 5).fluentPut("roomName", "R" + i).fluentPut("status", "1")
                        .fluentPut("coverImg", api.url + "img/r" + i));
            }
        }
    }

    @Test
    public void roomListShowsRowsAndOpensRoom() throws Exception {
        openHome(3);
        assertEquals("泰迪熊", text(0, R.id.tv_title));
        assertEquals("20/次", text(1, R.id.tv_number));
        // Status 1, 2, other → index_pic1, index_pic3, index_pic2.
        int[] badges = {R.mipmap.index_pic1, R.mipmap.index_pic3, R.mipmap.index_pic2};
        for (int i = 0; i < 3; i++) {
            ImageView badge = row(i).findViewById(R.id.iv_status);
            assertEquals(badges[i], shadowOf(badge.getDrawable()).getCreatedFromResId());
        }
        // A short page leaves pull-up off.
        pullUp();
        assertEquals(View.GONE, bottom().getVisibility());

        grid.performItemClick(row(1), 3, 0);
        Intent i = nextStarted();
        assertEquals(HomeDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("id"));
        assertEquals("E1002", i.getStringExtra("equipmentId"));
        assertEquals(20, i.getIntExtra("price", 0));
    }

    @Test
    public void bannerSwitchesAndOpensWebPages() throws Exception {
        openHome(3);
        View banner = grid.getAdapter().getView(0, null, grid).findViewById(R.id.recycler_banner_view);
        // Tap the banner as time passes; record each change of what a tap opens.
        List<String> seen = new ArrayList<>();
        for (int k = 0; k < 30; k++) {
            banner.performClick();
            Intent i = nextStarted();
            if (i != null) assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
            String url = i == null ? "nothing" : i.getStringExtra("url");
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(url)) seen.add(url);
            idleFor(300);
            Thread.sleep(20);
        }
        // Banner 1 (type "1") opens nothing, banners 2 and 3 their pages, then it starts over.
        assertEquals(Arrays.asList("nothing", api.url + "page/event", api.url + "page/news", "nothing"),
                seen.subList(0, 4));
    }

    @Test
    public void pagingAppendsRollsBackAndReloads() throws Exception {
        addRooms(20);
        openHome(10);
        // A load-more that fails before reaching the server rolls the page back to 1.
        Constants.token = "坏";
        pullUp();
        assertEquals(View.VISIBLE, bottom().getVisibility());
        waitUntil(() -> bottom().getVisibility() == View.GONE);
        Constants.token = "t-home";
        pullUp();
        waitForRows(20);
        assertEquals("R11", text(10, R.id.tv_title));
        pullUp();
        waitForRows(23);
        assertEquals("R21", text(20, R.id.tv_title));
        // The short page 3 turned pull-up off.
        pullUp();
        assertEquals(View.GONE, bottom().getVisibility());

        // Pull down replaces the list with page 1.
        pullDown();
        waitForRows(10);
        assertEquals("泰迪熊", text(0, R.id.tv_title));
    }

    @Test
    public void closingRoomReloadsList() throws Exception {
        openHome(3);
        synchronized (api.store) {
            api.store.rooms.get(0).put("roomName", "新名");
        }
        grid.performItemClick(row(0), 2, 0);
        idleFor(500);
        assertEquals("泰迪熊", text(0, R.id.tv_title));
        Robolectric.buildActivity(HomeDetailsActivity.class, nextStarted()).setup().pause().stop().destroy();
        idleFor(200);
        waitUntil(() -> "新名".equals(text(0, R.id.tv_title)));
    }
}
