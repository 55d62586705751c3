package com.cynetor.zhuake;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmokeTest extends AppTestBase {
    @Test
    public void everyActivityOpens() throws Exception {
        signIn("smoke");
        String[] names = {"MainActivity", "WebActivity", "TestActivity", "Test2Activity",
                "module.login.SplashActivity", "module.login.LoginActivity",
                "module.home.activity.HomeDetailsActivity", "module.my.activity.AboutActivity",
                "module.my.activity.AddAddressActivity", "module.my.activity.AppealActivity",
                "module.my.activity.FeedbackActivity", "module.my.activity.GameRecordActivity",
                "module.my.activity.InvitationCodeActivity", "module.my.activity.MailedDetailsActivity",
                "module.my.activity.MyGoldActivity", "module.my.activity.MyPrizeActivity",
                "module.my.activity.ReceivingAddressListActivity", "module.my.activity.RecommendActivity",
                "module.my.activity.WithdrawalsDetailsActivity", "wxapi.WXPayEntryActivity"};
        for (String n : names) {
            Class<? extends Activity> c = Class.forName("com.cynetor.zhuake." + n).asSubclass(Activity.class);
            Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("id", "1").putExtra("type", "1")
                    .putExtra("url", api.url + "page/x").putExtra("title", "t").putExtra("price", 10)
                    .putExtra("list", new java.util.ArrayList<>())
                    .putExtra("addr", new com.cynetor.zhuake.bean.ReceivingAddressListBean());
            System.out.println("opening " + n);
            open(c, i);
            idleFor(500);
        }
    }
}
