/*
 * Runs top-ups from the room screen and from the gold screen against the local API server. Tapping
 * a recharge option's price opens a dialog of two pay methods, and the chosen method goes through
 * a server order. The payment result then decides whether the shown balance changes. WeChat
 * results arrive by opening WXPayEntryActivity with the intent the app started; its error-code
 * extra is set to 0 where a paid result is wanted. Alipay is replaced by the PaidPayTask shadow
 * only in the test whose @Config lists it. Activities opened through start() are collected in
 * screens and torn down after each test.
 */
package com.cynetor.zhuake;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cynetor.zhuake.bean.BillDetailsBean;
import com.cynetor.zhuake.module.home.activity.HomeDetailsActivity;
import com.cynetor.zhuake.module.my.activity.MyGoldActivity;
import com.cynetor.zhuake.module.my.fragment.BillDetailsFragment;
import com.cynetor.zhuake.module.my.fragment.GoldRechargeFragment;
import com.cynetor.zhuake.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Top-up in the room and on the gold screen (J9, J14): recharge options, pay method, server order,
 * the Alipay and WeChat results, and the bill list.
 */
public class PaymentTest extends AppTestBase {
    /**
     * Error-code extra of the WeChat intent. The app starts it with -2, and the tests treat 0 as
     * paid.
     */
    private static final String ERR = "_wxapi_baseresp_errcode";
    /**
     * Controllers of screens opened by start(), so closeScreens can pause, stop and destroy them
     * before the next test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Alipay that pays: stands in for a user who completes the payment; keeps the order string. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static, because the test cannot reach the shadow instance; it holds the last order
         * string for the total_amount check.
         */
        static String order;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            order = orderInfo;
            Map<String, String> m = new HashMap<>();
            m.put("resultStatus", "9000");
            return m;
        }
    }

    @After
    public void closeScreens() {
        // Clearing afterwards makes a second call do nothing. refusedCallsToastTheServerMessage
        // calls this mid-test, and @After calls it again.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        screens.clear();
    }

    private <T extends Activity> T start(Class<T> c, Intent i) {
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        screens.add(ac);
        return ac.get();
    }

    private HomeDetailsActivity room() throws Exception {
        // The seeded user starts with 100 gold, which the wait below checks.
        signIn("payer");
        HomeDetailsActivity a = start(HomeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeDetailsActivity.class).putExtra("id", "1").putExtra("equipmentId", "E1001").putExtra("price", 10));
        waitUntil(() -> "我的金币:100".equals(text(a, R.id.tv_money)));
        // bt_up opens the recharge options dialog that callers read from ShadowDialog.
        a.findViewById(R.id.bt_up).performClick();
        return a;
    }

    private MyGoldActivity gold() throws Exception {
        MyGoldActivity a = start(MyGoldActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGoldActivity.class));
        idleFor(300);
        return a;
    }

    private static View page(MyGoldActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static View row(ListView lv, int pos) {
        // Idling lets the list lay out. The child index is taken relative to the first visible
        // position.
        idleFor(100);
        return lv.getChildAt(pos - lv.getFirstVisiblePosition());
    }

    /** Taps the price of recharge row pos in lv, then pay method m (0 WeChat, 1 Alipay). */
    private static void pay(ListView lv, int pos, int m) {
        row(lv, pos).findViewById(R.id.tv_money).performClick();
        // The price tap opens a second dialog, the pay methods, which is now the latest one.
        ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.lv_view);
        assertEquals(2, methods.getCount());
        View r = row(methods, m);
        assertEquals(m == 0 ? "微信支付" : "支付宝支付", text(r, R.id.tv_title));
        // Position and id are both m.
        methods.performItemClick(r, m, m);
    }

    /** The intent the WeChat stand-in started for the order. */
    private static Intent weChat() throws Exception {
        Intent[] i = {null};
        waitUntil(() -> (i[0] = nextStarted()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), i[0].getComponent().getClassName());
        // Both checks make sure the polled intent is the WeChat pay entry before a test reuses it.
        assertEquals(5, i[0].getIntExtra("_wxapi_command_type", 0));
        return i[0];
    }

    /**
     * Moves in five equal MOVE steps, 20 ms apart. For example, (100,300) to (100,50) passes y
     * 250, 200, 150 and 100 before UP at 50 and t+120.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int s = 1; s <= 5; s++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * s, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * s / 5, y0 + (y1 - y0) * s / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        idleFor(100);
    }

    @Test
    public void roomTopUpUnpaidLeavesBalance() throws Exception {
        HomeDetailsActivity a = room();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lv_view);
        // The room dialog lists 3 options, while the gold screen lists 4.
        assertEquals(3, options.getCount());
        assertEquals("￥6", text(row(options, 0), R.id.tv_money));
        // Without the shadow, Alipay does not report paid, so the toast is 付款失败 and the balance
        // stays 100.
        pay(options, 0, 1);
        assertFalse(options.isShown());
        waitForToast("付款失败");
        assertEquals("我的金币:100", text(a, R.id.tv_money));

        a.findViewById(R.id.bt_up).performClick();
        pay(ShadowDialog.getLatestDialog().findViewById(R.id.lv_view), 0, 0);
        Intent wx = weChat();
        // The intent is left as started, with -2, so WeChat reports a failure.
        assertEquals(-2, wx.getIntExtra(ERR, 0));
        // The reset clears the earlier 付款失败, so waitForToast cannot match the stale one.
        ShadowToast.reset();
        assertTrue(open(WXPayEntryActivity.class, wx).isFinishing());
        waitForToast("付款失败");
        assertEquals("我的金币:100", text(a, R.id.tv_money));
    }

    @Test
    public void roomWeChatPaidAddsCoinsOnce() throws Exception {
        HomeDetailsActivity a = room();
        pay(ShadowDialog.getLatestDialog().findViewById(R.id.lv_view), 1, 0);
        // putExtra changes and returns the same intent, now carrying 0, meaning paid.
        Intent paid = weChat().putExtra(ERR, 0);
        open(WXPayEntryActivity.class, paid);
        waitForToast("充值成功");
        // 430 − 100 = 330 coins for option 1 of the room dialog.
        assertEquals("我的金币:430", text(a, R.id.tv_money));
        // Replaying the same paid result leaves 430, so an order is credited once.
        open(WXPayEntryActivity.class, paid);
        assertEquals("我的金币:430", text(a, R.id.tv_money));
    }

    @Test
    public void goldRechargeAndPagedBills() throws Exception {
        JSONObject u = signIn("gold");
        synchronized (api.store) {
            for (int i = 1; i <= 12; i++) {
                // Each bill goes in at the front, so the newest bill, 12, is listed first and bill
                // 1 ends up last.
                api.store.bills.add(0, new JSONObject().fluentPut("owner", u.get("number"))
                        .fluentPut("content", "游戏消费-" + i).fluentPut("gold", -10).fluentPut("addTime", "2024-05-01"));
            }
        }
        MyGoldActivity a = gold();
        View recharge = page(a, GoldRechargeFragment.class);
        ListView options = recharge.findViewById(R.id.lv_view);
        waitUntil(() -> "100".equals(text(recharge, R.id.tv_money)) && options.getCount() == 4);
        View r = row(options, 2);
        // Option 2 buys 300 coins plus a 30-coin bonus for ￥30.
        assertEquals("300", text(r, R.id.tv_number));
        assertEquals("赠送30金币", text(r, R.id.tv_give));
        assertEquals("￥30", text(r, R.id.tv_money));
        pay(options, 2, 0);
        // The intent is passed unchanged (-2), so the result is 付款失败 and the balance stays at 100.
        open(WXPayEntryActivity.class, weChat());
        waitForToast("付款失败");
        assertEquals("100", text(recharge, R.id.tv_money));

        ViewGroup tabs = a.findViewById(R.id.layout_mian);
        ViewPager pager = a.findViewById(R.id.view_pager);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        View bills = page(a, BillDetailsFragment.class);
        ListView lv = bills.findViewById(R.id.lv_view);
        // The first page of bills holds 10 of the 12. The pull-up below fetches the remaining 2.
        waitUntil(() -> lv.getCount() == 10);
        View first = row(lv, 0);
        assertEquals("游戏消费-12", text(first, R.id.tv_content));
        assertEquals("-10", text(first, R.id.tv_gold));
        lv.setSelection(9);
        idleFor(100);
        drag(bills, 100, 300, 100, 50);
        waitUntil(() -> lv.getCount() == 12);
        assertEquals("游戏消费-1", ((BillDetailsBean) lv.getItemAtPosition(11)).getContent());

        // A left-to-right swipe on the pager goes back to page 0, and the tab selection follows
        // the page.
        drag(pager, 30, 200, pager.getWidth() - 30, 200);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(1).isSelected());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void goldAlipayPaidAddsCoins() throws Exception {
        signIn("alipay");
        View recharge = page(gold(), GoldRechargeFragment.class);
        ListView options = recharge.findViewById(R.id.lv_view);
        waitUntil(() -> options.getCount() == 4);
        pay(options, 3, 1);
        waitForToast("充值成功");
        // 1200 − 100 gives 1100 coins for option 3, and the order string carries its total_amount
        // of 98.
        assertEquals("1200", text(recharge, R.id.tv_money));
        assertTrue(PaidPayTask.order.contains("total_amount=98"));
    }

    @Test
    public void refusedCallsToastTheServerMessage() throws Exception {
        // With no signIn, the token is the empty one from setup. The server refuses with 请先登录, and
        // the options list stays invisible.
        View recharge = page(gold(), GoldRechargeFragment.class);
        waitForToast("请先登录");
        assertEquals(View.INVISIBLE, recharge.findViewById(R.id.lv_view).getVisibility());
        // The unsigned gold screen is torn down before the signed-in one opens.
        closeScreens();

        signIn("late");
        View again = page(gold(), GoldRechargeFragment.class);
        ListView options = again.findViewById(R.id.lv_view);
        waitUntil(() -> options.getCount() == 4);
        synchronized (api.store) {
            // After the options have loaded, the server's first option is removed, so the row
            // tapped next no longer matches the server. Its refusal message is toasted, and the
            // balance stays at 100.
            api.store.seed.getJSONArray("recharge").remove(0);
        }
        pay(options, 1, 1);
        waitForToast("充值选项不存在");
        assertEquals("100", text(again, R.id.tv_money));
    }
}
