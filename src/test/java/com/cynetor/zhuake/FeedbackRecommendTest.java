/*
 * Drives the feedback, recommend and invitation-code screens against AppTestBase's local API
 * server. Each test signs in first, so Constants.token and number belong to a user in api.store.
 * friend() links extra users to an inviter's number, and the recommend list reads them back from
 * the server. Every tap or gesture is followed by looper idling or waitUntil, because the screens
 * load through background work that posts its results to the main looper.
 */
package com.cynetor.zhuake;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.bean.RecommendBean;
import com.cynetor.zhuake.module.my.activity.FeedbackActivity;
import com.cynetor.zhuake.module.my.activity.InvitationCodeActivity;
import com.cynetor.zhuake.module.my.activity.RecommendActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackRecommendTest extends AppTestBase {

    /**
     * Down time and event time are both the current uptime, at x 50. A gesture is built by sending
     * DOWN, MOVE and UP in that order.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, y, 0));
    }

    /** A user of the store whom inviter invited. */
    private void friend(String name, JSONObject inviter) {
        // The lock keeps this write apart from the server thread that reads the users list.
        synchronized (api.store) {
            // The "F-" prefix keeps friend numbers apart from the "9…" numbers that signIn makes.
            // invitedBy holds the inviter's number, which ties the friend to that inviter's
            // recommend list.
            api.store.users.add(new JSONObject().fluentPut("number", "F-" + name).fluentPut("name", name)
                    .fluentPut("header", api.url + "img/" + name).fluentPut("invitedBy", inviter.get("number"))
                    .fluentPut("invitedAt", "2024-06-01 10:00:00"));
        }
    }

    /** Types the code on the invitation screen, sends it and waits for the server's msg. */
    private static void enterCode(InvitationCodeActivity a, String code, String msg) throws Exception {
        ((TextView) a.findViewById(R.id.ed_code)).setText(code);
        // On the invitation screen tv_complaint is the send button. waitForToast then polls until
        // the server's reply is the latest toast.
        click(a.findViewById(R.id.tv_complaint));
        waitForToast(msg);
    }

    @Test
    public void feedbackIsSentAndCloses() throws Exception {
        JSONObject me = signIn("fb");
        FeedbackActivity fb = open(FeedbackActivity.class);
        click(fb.findViewById(R.id.tv_complaint));
        // The empty-content refusal is read without waiting, so it is raised on the tap itself,
        // before any request.
        assertEquals("请输入内容", lastToast());
        ((TextView) fb.findViewById(R.id.ed_content)).setText("排队太久了，希望多开几台娃娃机");
        click(fb.findViewById(R.id.tv_complaint));
        waitForToast("感谢您的反馈");
        assertTrue(fb.isFinishing());
        // Index 0 is this test's only feedback entry.
        JSONObject stored = api.store.feedback.get(0);
        assertEquals("排队太久了，希望多开几台娃娃机", stored.getString("content"));
        assertEquals(me.get("number"), stored.get("owner"));
    }

    @Test
    public void recommendShowsCodeFriendsPagedAndShares() throws Exception {
        JSONObject me = signIn("rec");
        // Eleven friends overflow a ten-item first page. The adapter then holds the header row
        // plus 10 friends, which is 11 items. Page 2 adds 好友10, which makes 12.
        for (int i = 0; i < 11; i++) friend("好友" + i, me);
        RecommendActivity rec = open(RecommendActivity.class);
        ListView lv = rec.findViewById(R.id.lv_view);
        // The recommend screen loads a moment after opening, so the clock is moved before polling.
        idleFor(300);
        waitUntil(() -> lv.getAdapter().getCount() == 11);
        // Position 0 is the header row, built fresh with no convert view.
        View head = lv.getAdapter().getView(0, null, lv);
        assertEquals(me.get("number"), ((TextView) head.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("每成功邀请一个人可获得20游戏币", ((TextView) head.findViewById(R.id.tv_remGold)).getText().toString());

        click(head.findViewById(R.id.layout_shar));
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polled.
        waitUntil(() -> (started[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must end with the share page URL, whose code parameter is the user's own
        // number.
        assertTrue(text, text.startsWith("免费抓娃娃") && text.endsWith(api.url + "page/share?code=" + me.get("number")));

        // A full first page lets a pull-up at the end of the list fetch page 2.
        lv.setSelection(10);
        idleFor(100);
        View layout = rec.findViewById(R.id.layout_refreshLayout);
        // A drag from y 400 up to 100 at the end of the list is the pull-up that asks for the next
        // page.
        touch(layout, MotionEvent.ACTION_DOWN, 400);
        touch(layout, MotionEvent.ACTION_MOVE, 100);
        touch(layout, MotionEvent.ACTION_UP, 100);
        waitUntil(() -> lv.getAdapter().getCount() == 12);
        // The eleventh friend at index 11 shows that page 2 was appended after page 1 in order.
        assertEquals("好友10", ((RecommendBean) lv.getAdapter().getItem(11)).getName());

        click(rec.findViewById(R.id.toolbar_right));
        InvitationCodeActivity inv = open(InvitationCodeActivity.class, nextStarted());
        click(inv.findViewById(R.id.tv_complaint));
        assertEquals("请输入内容", lastToast());
    }

    @Test
    public void invitationCodeRules() throws Exception {
        JSONObject first = signIn("inv-first");
        // The later signIn becomes the current user. The first user's number serves as a valid
        // code.
        JSONObject me = signIn("inv-me");
        RecommendActivity rec = open(RecommendActivity.class);
        ListView lv = rec.findViewById(R.id.lv_view);
        idleFor(300);
        TextView code = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_code);
        waitUntil(() -> me.get("number").equals(code.getText().toString()));
        // A count of 1 is the header row alone: the user has no friends yet.
        assertEquals(1, lv.getAdapter().getCount());

        // A refused code: the server's msg, the screen stays.
        InvitationCodeActivity inv = open(InvitationCodeActivity.class);
        enterCode(inv, "F-nobody", "邀请码不存在");
        assertFalse(inv.isFinishing());

        // Someone joins through my code meanwhile; the refresh after binding shows them.
        friend("新朋友", me);
        // The friend is stored before binding, so reaching 2 rows proves that the list is fetched
        // again when binding succeeds.
        enterCode(inv, first.getString("number"), "填写成功");
        assertTrue(inv.isFinishing());
        idleFor(300);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
    }
}
