/*
 * Exercises the game record list and the appeal screen against the local API server. seedRecords
 * stores records owned by the signed-in user. The list pages ten at a time through a pull-up, and
 * a row's appeal button starts AppealActivity with that record's grId. A submitted appeal lands in
 * api.store.appeals. advanceUntil is used where a screen loads after a delay, since it moves the
 * main looper clock as well as polling.
 */
package com.cynetor.zhuake;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.module.my.activity.AppealActivity;
import com.cynetor.zhuake.module.my.activity.GameRecordActivity;
import com.cynetor.zhuake.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GameRecordTest extends AppTestBase {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Gives the signed-in user n game records, grId 1..n shown in that order, odd ones won. */
    private void seedRecords(int n) {
        // Signing in here makes the seeded records belong to the user the app sends requests as.
        JSONObject user = signIn("records");
        synchronized (api.store) {
            for (int i = 1; i <= n; i++) {
                // Odd i gives status "1". Record 1 therefore shows 抓取成功 and record 2 shows 抓取失败,
                // as recordsPagedThenAppeal checks.
                api.store.records.add(new JSONObject().fluentPut("owner", user.get("number")).fluentPut("grId", i)
                        .fluentPut("roomId", 1).fluentPut("img", api.url + "img/p").fluentPut("name", "娃娃" + i)
                        .fluentPut("addTime", "2024-01-01").fluentPut("status", i % 2 == 1 ? "1" : "0"));
            }
        }
    }

    /**
     * grId is passed as a string extra, the same form the list puts in its intent ("11").
     */
    private AppealActivity appeal(String grId) {
        return open(AppealActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppealActivity.class).putExtra("grId", grId));
    }

    /** A finger drag over v from y0 to y1. */
    private static void drag(View v, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The MOVE sits halfway, so 400 to 100 passes 250.
        float[] ys = {y0, (y0 + y1) / 2, y1};
        // Events are 50 ms apart at x 10.
        for (int i = 0; i < 3; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 10, ys[i], 0));
    }

    @Test
    public void recordsPagedThenAppeal() throws Exception {
        // With 11 records, page 1 shows 10 and the 11th needs a second page.
        seedRecords(11);
        GameRecordActivity a = open(GameRecordActivity.class);
        ListView lv = a.findViewById(R.id.lv_view);
        // The test also waits for laid-out children, so that getChildAt returns real rows.
        advanceUntil(() -> lv.getAdapter().getCount() == 10 && lv.getChildCount() > 1);
        assertEquals("娃娃1", text(lv.getChildAt(0), R.id.tv_title));
        assertEquals("抓取成功", text(lv.getChildAt(0), R.id.tv_status));
        assertEquals("抓取失败", text(lv.getChildAt(1), R.id.tv_status));

        // A full page lets a pull up at the end load page 2.
        lv.setSelection(9);
        // The pull-up only loads more once the list cannot scroll further down.
        advanceUntil(() -> !lv.canScrollVertically(1));
        // A refused load more asks for the same page again on the next pull.
        String token = Constants.token;
        // An unknown token makes the server refuse with 请先登录. The retry with the real token still
        // brings record 11, so the refused load did not move the page on.
        Constants.token = "expired";
        drag(a.findViewById(R.id.layout_refreshLayout), 400, 100);
        waitForToast("请先登录");
        Constants.token = token;
        drag(a.findViewById(R.id.layout_refreshLayout), 400, 100);
        advanceUntil(() -> lv.getAdapter().getCount() == 11);
        lv.setSelection(10);
        advanceUntil(() -> lv.getLastVisiblePosition() == 10);

        // ListView children are indexed from the first visible position, not from 0.
        View last = lv.getChildAt(10 - lv.getFirstVisiblePosition());
        assertEquals("娃娃11", text(last, R.id.tv_title));
        click(last.findViewById(R.id.tv_complaint));
        Intent i = nextStarted();
        assertEquals("11", i.getStringExtra("grId"));

        AppealActivity appeal = open(AppealActivity.class, i);
        click(appeal.findViewById(R.id.tv_confirm));
        assertEquals("请选择申诉的原因", lastToast());
        ViewGroup tabs = appeal.findViewById(R.id.layout_table);
        click(tabs.getChildAt(3));
        ((EditText) appeal.findViewById(R.id.ed_content)).setText("没有掉落");
        click(appeal.findViewById(R.id.tv_confirm));
        advanceUntil(appeal::isFinishing);
        assertEquals("申诉已提交", lastToast());
        synchronized (api.store) {
            JSONObject s = api.store.appeals.get(0);
            // The empty middle field shows that reason 3 sends no reason text and keeps the typed
            // content instead.
            assertEquals("11//没有掉落", s.getString("grId") + "/" + s.getString("reason") + "/" + s.getString("content"));
        }
    }

    @Test
    public void appealReasons() throws Exception {
        seedRecords(1);
        // Tab 0 must send its own label as the reason with empty content. Tab 3 must send an empty
        // reason with the typed text.
        for (int tab : new int[]{0, 3}) {
            AppealActivity appeal = appeal("1");
            ViewGroup tabs = appeal.findViewById(R.id.layout_table);
            EditText content = appeal.findViewById(R.id.ed_content);
            // Text typed under reason 3 is dropped when another reason is chosen after it.
            click(tabs.getChildAt(3));
            content.setText("详情");
            click(tabs.getChildAt(tab));
            // The content box is only focusable while reason 3 is chosen.
            assertEquals(tab == 3, content.isFocusable());
            click(appeal.findViewById(R.id.tv_confirm));
            advanceUntil(appeal::isFinishing);
            JSONObject sent;
            synchronized (api.store) {
                // The last entry in the store is the appeal that was just sent.
                sent = api.store.appeals.get(api.store.appeals.size() - 1);
            }
            assertEquals(tab == 3 ? "" : ((TextView) tabs.getChildAt(tab)).getText().toString(), sent.getString("reason"));
            assertEquals(tab == 3 ? "详情" : "", sent.getString("content"));
        }

        // An appeal for a record the user does not have: the server's msg, the screen stays.
        AppealActivity appeal = appeal("99");
        click(((ViewGroup) appeal.findViewById(R.id.layout_table)).getChildAt(0));
        click(appeal.findViewById(R.id.tv_confirm));
        waitForToast("游戏记录不存在");
        assertFalse(appeal.isFinishing());
        synchronized (api.store) {
            // Two appeals come from the loop; the refused appeal for grId 99 added none.
            assertEquals(2, api.store.appeals.size());
        }
    }
}
