/*
 * Tests the prize screens by putting a signed-in user's unmailed prizes, an address or orders into
 * api.store, then driving MyPrizeActivity and the screens it starts. The first two tests run
 * selection in the not-mailed list, then the address list, then the withdrawal details screen, and
 * check that an accepted apply stores an order, removes the chosen rows and fills the mailed list.
 * The third test seeds orders directly and checks the mailed list rows and the detail screen one
 * of them opens. Every test writes to the store before any screen opens, and then waits for list
 * counts before clicking rows by index.
 */
package com.cynetor.zhuake;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.base.NotMailedBean;
import com.cynetor.zhuake.bean.ReceivingAddressListBean;
import com.cynetor.zhuake.module.my.activity.GameRecordActivity;
import com.cynetor.zhuake.module.my.activity.MailedDetailsActivity;
import com.cynetor.zhuake.module.my.activity.MyPrizeActivity;
import com.cynetor.zhuake.module.my.activity.ReceivingAddressListActivity;
import com.cynetor.zhuake.module.my.activity.WithdrawalsDetailsActivity;
import com.cynetor.zhuake.module.my.fragment.MailedFragment;
import com.cynetor.zhuake.module.my.fragment.NotMailedFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PrizeMailTest extends AppTestBase {
    /**
     * Set by seed or signIn; order() reads its "number" as the owner, so it only works after
     * sign-in.
     */
    private JSONObject user;

    /** Signs in and gives the user the named unmailed prizes (first shown first) and one address. */
    private void seed(String... names) {
        user = signIn("prize");
        // Every read and write of api.store in these tests holds its monitor, and this seeding
        // block does too.
        synchronized (api.store) {
            for (int i = 0; i < names.length; i++) {
                // rwId counts up from 500 and addTime's day from 01, so seed("熊", "鸭", "兔") gives
                // ids 500, 501, 502 and days 01, 02, 03.
                api.store.prizes.add(new JSONObject().fluentPut("owner", user.get("number")).fluentPut("rwId", 500 + i)
                        .fluentPut("img", api.url + "img/p").fluentPut("name", names[i])
                        .fluentPut("addTime", "2024-01-0" + (i + 1)).fluentPut("mailed", false));
            }
            // uaId 77 is the id the second test passes for the apply that succeeds; this is the
            // only address, so the address list in the first test has one row.
            api.store.addresses.add(new JSONObject().fluentPut("owner", user.get("number")).fluentPut("uaId", 77)
                    .fluentPut("consignee", "张三").fluentPut("phone", "13800000000").fluentPut("address", "广东省广州市")
                    .fluentPut("addressDetail", "天河路1号").fluentPut("isDefault", "1"));
        }
    }

    /**
     * Returns the first fragment of class c held by the activity's support manager; the
     * AssertionError carries the class's simple name, so a missing tab fails with a readable
     * message.
     */
    private static <T extends Fragment> T frag(MyPrizeActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c.getSimpleName());
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Throws ClassCastException if id is not a TextView and NullPointerException if it is not
     * under v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The titles shown in a list of rows. */
    private static List<String> titles(ViewGroup list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without tv_title are skipped, so in the mailed list order header rows drop out:
            // five children for two orders with three products give three titles.
            if (t != null) r.add(((TextView) t).getText().toString());
        }
        return r;
    }

    /**
     * Waits until both the laid-out rows and the adapter count equal rows, so later clicks by
     * child index land on rows that exist.
     */
    private MyPrizeActivity openPrizes(int rows) throws Exception {
        MyPrizeActivity a = open(MyPrizeActivity.class);
        ListView lv = frag(a, NotMailedFragment.class).getView().findViewById(R.id.lv_view);
        advanceUntil(() -> lv.getChildCount() == rows && lv.getAdapter().getCount() == rows);
        return a;
    }

    @Test
    public void mailOnePrize() throws Exception {
        seed("泰迪熊");
        MyPrizeActivity a = openPrizes(1);
        View notMailed = frag(a, NotMailedFragment.class).getView();
        ListView lv = notMailed.findViewById(R.id.lv_view);
        assertEquals("[泰迪熊]", titles(lv).toString());
        // With nothing chosen, withdraw only toasts and starts no screen.
        click(notMailed.findViewById(R.id.layout_withdrawals));
        assertEquals("请选择申请提现的娃娃", lastToast());

        click(lv.getChildAt(0).findViewById(R.id.layout_choose));
        click(notMailed.findViewById(R.id.layout_withdrawals));
        Intent toList = nextStarted();
        assertEquals(ReceivingAddressListActivity.class.getName(), toList.getComponent().getClassName());
        // The address list is opened in the mode given by type "1"; picking a row there leads on
        // to the details screen.
        assertEquals("1", toList.getStringExtra("type"));
        ReceivingAddressListActivity list = open(ReceivingAddressListActivity.class, toList);
        ListView addresses = list.findViewById(R.id.lv_view);
        advanceUntil(() -> addresses.getChildCount() == 1);
        // performItemClick goes through the list's item-click listener, which starts the next
        // screen picked up by nextStarted.
        addresses.performItemClick(addresses.getChildAt(0), 0, 0);

        WithdrawalsDetailsActivity details = open(WithdrawalsDetailsActivity.class, nextStarted());
        assertEquals("张三", text(details, R.id.tv_name));
        assertEquals("13800000000", text(details, R.id.tv_phone));
        assertEquals("天河路1号", text(details, R.id.tv_addressDetail));
        assertEquals("10", text(details, R.id.tv_money));
        // Lets the details list lay out its rows before their titles are read.
        idleFor(100);
        assertEquals("[泰迪熊]", titles(details.findViewById(R.id.lv_view)).toString());

        click(details.findViewById(R.id.tv_complaint));
        waitForToast("申请成功，等待发货");
        // A successful apply closes both the details screen and the address list behind it.
        assertTrue(details.isFinishing() && list.isFinishing());
        synchronized (api.store) {
            assertEquals("泰迪熊", api.store.orders.get(0).getJSONArray("list").getJSONObject(0).getString("name"));
        }
        RecyclerView rv = frag(a, MailedFragment.class).getView().findViewById(R.id.recycler_view);
        // The mailed adapter holds one order header plus one product row, hence 2, while the
        // unmailed list is emptied.
        advanceUntil(() -> lv.getAdapter().getCount() == 0 && rv.getAdapter().getItemCount() == 2);

        click(a.findViewById(R.id.toolbar_right));
        assertEquals(GameRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void selectionDecidesWhatIsMailed() throws Exception {
        seed("熊", "鸭", "兔");
        MyPrizeActivity a = openPrizes(3);
        View notMailed = frag(a, NotMailedFragment.class).getView();
        ListView lv = notMailed.findViewById(R.id.lv_view);
        // Select all three, then deselect the middle one: 熊 and 兔 stay chosen.
        for (int i : new int[]{0, 1, 2, 1}) {
            click(lv.getChildAt(i).findViewById(R.id.layout_choose));
        }
        click(notMailed.findViewById(R.id.layout_withdrawals));
        Intent toList = nextStarted();
        List<String> chosen = new ArrayList<>();
        // The chosen prizes travel as a serializable ArrayList under "list", in list order, not in
        // click order.
        for (NotMailedBean b : (ArrayList<NotMailedBean>) toList.getSerializableExtra("list")) chosen.add(b.getName());
        assertEquals("[熊, 兔]", chosen.toString());

        // A refused apply (unknown address) shows the server's msg and changes nothing.
        Intent toDetails = new Intent(toList).setClass(a, WithdrawalsDetailsActivity.class)
                .putExtra("addr", JSONObject.parseObject("{\"uaId\":5,\"consignee\":\"x\"}",
                        ReceivingAddressListBean.class));
        WithdrawalsDetailsActivity bad = open(WithdrawalsDetailsActivity.class, toDetails);
        click(bad.findViewById(R.id.tv_complaint));
        waitForToast("请选择收货地址");
        assertFalse(bad.isFinishing());
        // The refused apply leaves all three unmailed rows in place.
        assertEquals(3, lv.getAdapter().getCount());

        // putExtra replaces the refused address with uaId 77, the seeded one, so this apply is
        // accepted.
        toDetails.putExtra("addr", JSONObject.parseObject("{\"uaId\":77,\"consignee\":\"张三\"}",
                ReceivingAddressListBean.class));
        WithdrawalsDetailsActivity ok = open(WithdrawalsDetailsActivity.class, toDetails);
        click(ok.findViewById(R.id.tv_complaint));
        advanceUntil(ok::isFinishing);
        // The chosen rows leave at once, before the reload.
        assertEquals("鸭", ((NotMailedBean) lv.getAdapter().getItem(0)).getName());
        assertEquals(1, lv.getAdapter().getCount());

        // The second child of layout_mian is the tab that shows the mailed fragment.
        click(((ViewGroup) a.findViewById(R.id.layout_mian)).getChildAt(1));
        RecyclerView rv = frag(a, MailedFragment.class).getView().findViewById(R.id.recycler_view);
        // Three children: one order header and the two mailed products.
        advanceUntil(() -> rv.getChildCount() == 3);
        assertEquals("[熊, 兔]", titles(rv).toString());
        advanceUntil(() -> titles(lv).toString().equals("[鸭]"));
    }

    @Test
    public void mailedOrdersAndDetails() throws Exception {
        user = signIn("mailed");
        synchronized (api.store) {
            // Order 31 has status 1 and two products, order 32 has status 2 and one, so the mailed
            // list reads header, 熊, 鸭, header, 兔.
            api.store.orders.add(order(31, "M31", 1, "熊", "鸭"));
            api.store.orders.add(order(32, "M32", 2, "兔"));
        }
        MyPrizeActivity a = open(MyPrizeActivity.class);
        click(((ViewGroup) a.findViewById(R.id.layout_mian)).getChildAt(1));
        RecyclerView rv = frag(a, MailedFragment.class).getView().findViewById(R.id.recycler_view);
        advanceUntil(() -> rv.getChildCount() == 5);
        // Row 0 is order 31's header, and row 3 is order 32's header, which shows a different
        // status text.
        assertEquals("编号:M31", text(rv.getChildAt(0), R.id.tv_order_number));
        assertEquals("未发货", text(rv.getChildAt(0), R.id.tv_status));
        assertEquals("已发货", text(rv.getChildAt(3), R.id.tv_status));
        assertEquals("[熊, 鸭, 兔]", titles(rv).toString());

        // Row 4 is order 32's product; clicking it starts the details with pmId as the string
        // "32".
        click(rv.getChildAt(4));
        Intent i = nextStarted();
        assertEquals("32", i.getStringExtra("pmId"));
        MailedDetailsActivity d = open(MailedDetailsActivity.class, i);
        // The details scroll view only becomes visible once its data has loaded, so the fields are
        // read after that.
        advanceUntil(() -> d.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("已发货", text(d, R.id.tv_status));
        assertEquals("M32", text(d, R.id.tv_number));
        assertEquals("收件人32", text(d, R.id.tv_name));
        assertEquals("139", text(d, R.id.tv_phone));
        assertEquals("某地32", text(d, R.id.tv_addressDetail));
        idleFor(100);
        assertEquals("[兔]", titles(d.findViewById(R.id.lv_view)).toString());
    }

    /**
     * Builds an order for the signed-in user with one list entry per product; consignee and
     * addressDetail end in pmId, so order 32 shows "收件人32" and "某地32" and the detail screen can be
     * matched to its order.
     */
    private JSONObject order(int pmId, String number, int status, String... products) {
        JSONArray list = new JSONArray();
        for (String p : products) list.add(new JSONObject().fluentPut("img", api.url + "img/p").fluentPut("name", p).fluentPut("time", "2024-02-01"));
        return new JSONObject().fluentPut("owner", user.get("number")).fluentPut("pmId", pmId).fluentPut("number", number)
                .fluentPut("status", status).fluentPut("consignee", "收件人" + pmId).fluentPut("phone", "139")
                .fluentPut("addressDetail", "某地" + pmId).fluentPut("list", list);
    }
}
