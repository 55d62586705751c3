/*
 * Robolectric tests for the receiving-address screens, driven through their views as a user would.
 * The first test takes one signed-in user from a seeded list through the rules dialog, each
 * add-form check in turn, the region picker, saving, editing and both ways of deleting. It checks
 * each result on screen and in api.store. The second opens the edit form straight from an intent
 * and shows that its checks reject bad input without changing the stored record.
 */
package com.cynetor.zhuake;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.bean.ReceivingAddressListBean;
import com.cynetor.zhuake.module.my.activity.AddAddressActivity;
import com.cynetor.zhuake.module.my.activity.ReceivingAddressListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressTest extends AppTestBase {

    /**
     * Seeds one fixed address owned by the signed-in user's number and returns the same object, so
     * a test can later check whether it changed.
     */
    private JSONObject address(JSONObject owner, int uaId) {
        JSONObject a = new JSONObject().fluentPut("uaId", uaId).fluentPut("owner", owner.get("number"))
                .fluentPut("consignee", "王小明").fluentPut("phone", "13912345678")
                .fluentPut("address", "浙江-杭州-西湖区").fluentPut("addressDetail", "文三路8号");
        // Appends under the store's lock, the same lock the assertions take when reading it.
        synchronized (api.store) {
            api.store.addresses.add(a);
        }
        return a;
    }

    private static TextView text(View v, int id) {
        return (TextView) v.findViewById(id);
    }

    /**
     * Each rejected save shows one toast, so asserting the last toast identifies which check
     * stopped it.
     */
    private static void save(AddAddressActivity a, String toast) {
        click(a.findViewById(R.id.tv_save));
        assertEquals(toast, lastToast());
    }

    /** The row at position i as laid out on screen. */
    private static View row(ListView lv, int i) {
        // Lets pending layout run first; getChildAt counts visible rows, which match adapter
        // positions only while the list sits at its top.
        idleFor(100);
        return lv.getChildAt(i);
    }

    /** Turns a region wheel as a user would: the value changes and the picker's listener hears it. */
    private static void spin(View popup, int id, int value) {
        // setValueInternal with true notifies the picker's OnValueChangeListener, which the public
        // setValue does not, so dependent wheels refill.
        ReflectionHelpers.callInstanceMethod(popup.findViewById(id), "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void listRulesAddEditAndDelete() throws Exception {
        JSONObject me = signIn("addr");
        address(me, 901);
        ReceivingAddressListActivity list = open(ReceivingAddressListActivity.class);
        ListView lv = list.findViewById(R.id.lv_view);
        idleFor(300);
        // The seeded 901 record is the only row before anything is added.
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("王小明", text(row(lv, 0), R.id.tv_name).getText().toString());

        click(list.findViewById(R.id.toolbar_right));
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(rules.getWindow().getDecorView(), android.R.id.message).getText().toString().startsWith("抓到娃娃就归你所有了哦"));
        click(rules.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(rules.isShowing());
        click(list.findViewById(R.id.layout_close));
        assertEquals(View.GONE, list.findViewById(R.id.layout_rolling).getVisibility());

        // Add: every check in its order, then the region picker and the save.
        click(list.findViewById(R.id.layout_add));
        AddAddressActivity add = open(AddAddressActivity.class, nextStarted());
        View form = add.getWindow().getDecorView();
        // The checks run in a fixed order: consignee, phone present, phone format, region, detail.
        save(add, "收货人不能为空");
        text(form, R.id.ed_name).setText("赵子龙");
        save(add, "联系电话不能为空");
        // Ten digits fail RegularUtil.isMobileNO, which needs 1, then 3 to 9, then nine more
        // digits (11 in all).
        text(form, R.id.ed_phone).setText("1371234567");
        save(add, "请输入正确的联系电话");
        text(form, R.id.ed_phone).setText("13712345678");
        save(add, "请选择地区");
        click(add.findViewById(R.id.layout_choose_area));
        PopupWindow picker = ReflectionHelpers.getField(add, "provinceWindow");
        assertTrue(picker.isShowing());
        View pop = picker.getContentView();
        // Index 2 of the province wheel is 浙江, the province the later confirm lands on.
        assertEquals("浙江", ((NumberPicker) pop.findViewById(R.id.id_province)).getDisplayedValues()[2]);
        spin(pop, R.id.id_province, 1);
        spin(pop, R.id.id_city, 1);
        // A new province starts again at its first city, whose areas are shown.
        spin(pop, R.id.id_province, 2);
        click(pop.findViewById(R.id.tv_confirm));
        assertEquals("浙江-杭州-西湖区", text(form, R.id.tv_address).getText().toString());
        // Reopening reuses the same popup, so pop still points at the wheels.
        click(add.findViewById(R.id.layout_choose_area));
        spin(pop, R.id.id_province, 1);
        spin(pop, R.id.id_city, 1);
        spin(pop, R.id.id_district, 1);
        click(pop.findViewById(R.id.tv_confirm));
        assertFalse(picker.isShowing());
        assertEquals("广东-深圳-福田区", text(form, R.id.tv_address).getText().toString());
        // The store still holds only the seeded address, showing the rejected saves sent nothing.
        save(add, "请输入详细地址");
        synchronized (api.store) {
            assertEquals(1, api.store.addresses.size());
        }
        text(form, R.id.ed_address).setText("科技园南路1号");
        click(add.findViewById(R.id.tv_save));
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // The new record lands at index 1 with the form's values and the signed-in user's number
        // as owner.
        JSONObject added = api.store.addresses.get(1);
        assertEquals("赵子龙 13712345678 广东-深圳-福田区 科技园南路1号 " + me.get("number"), added.getString("consignee") + " "
                + added.get("phone") + " " + added.get("address") + " " + added.get("addressDetail") + " " + added.get("owner"));
        idleFor(300);
        waitUntil(() -> lv.getAdapter().getCount() == 2);

        // Edit the first row: the form comes prefilled; the saved change shows after the reload.
        text(row(lv, 0), R.id.tv_edit).performClick();
        AddAddressActivity edit = open(AddAddressActivity.class, nextStarted());
        form = edit.getWindow().getDecorView();
        assertEquals("王小明|13912345678|浙江-杭州-西湖区|文三路8号", text(form, R.id.ed_name).getText() + "|"
                + text(form, R.id.ed_phone).getText() + "|" + text(form, R.id.tv_address).getText() + "|" + text(form, R.id.ed_address).getText());
        text(form, R.id.ed_address).setText("文三路10号");
        click(edit.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        idleFor(300);
        // The row shows region and detail joined by a space, so the edit appears only once the
        // list reloads.
        waitUntil(() -> "浙江-杭州-西湖区 文三路10号".equals(text(row(lv, 0), R.id.tv_address).getText().toString()));

        // Delete the second address from its edit screen, then the first from its row.
        text(row(lv, 1), R.id.tv_edit).performClick();
        AddAddressActivity del = open(AddAddressActivity.class, nextStarted());
        assertEquals(View.VISIBLE, del.findViewById(R.id.tv_clean).getVisibility());
        click(del.findViewById(R.id.tv_clean));
        waitForToast("删除成功");
        assertTrue(del.isFinishing());
        // Only the seeded 901 address is left, both in the list and in the store.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("王小明", text(row(lv, 0), R.id.tv_name).getText().toString());
        assertEquals(901, api.store.addresses.get(0).getIntValue("uaId"));
        // The row's delete goes straight through, with no confirming dialog, since the count
        // reaches 0 after just the click.
        text(row(lv, 0), R.id.tv_delete).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 0);
        assertEquals("删除成功", lastToast());
        assertTrue(api.store.addresses.isEmpty());
    }

    @Test
    public void phoneRuleAndEditChecks() {
        // The edit form is opened directly from an intent here instead of from the list.
        JSONObject me = signIn("addr-rule");
        // The edit form runs the same checks before sending anything.
        JSONObject a = address(me, 902);
        ReceivingAddressListBean bean = a.toJavaObject(ReceivingAddressListBean.class);
        // type "2" with the bean under "list" opens the form in edit mode, prefilled from that
        // record.
        AddAddressActivity edit = open(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", "2").putExtra("list", bean));
        View form = edit.getWindow().getDecorView();
        text(form, R.id.ed_name).setText("");
        save(edit, "收货人不能为空");
        text(form, R.id.ed_name).setText("孙悟空");
        text(form, R.id.ed_phone).setText("1391234567");
        save(edit, "请输入正确的联系电话");
        text(form, R.id.ed_phone).setText("13912345678");
        text(form, R.id.ed_address).setText("");
        save(edit, "请输入详细地址");
        // The seeded record is unchanged, so none of the rejected saves reached the store.
        assertEquals("王小明", a.getString("consignee"));
    }
}
