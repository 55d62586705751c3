/*
 * Tests the room screen HomeDetailsActivity through its TCP game connection. One test plays
 * against GameServer on api.store. The others open a loopback ServerSocket, write its port to
 * Constants.gamePort and record each line the app sends. Tests write JSON lines such as
 * {"code":1,"type":N,"data":...} and read replies with next() and expect(), checking the start
 * button image, watch, waiting and coin texts, the result dialog and arrow instructions. Order
 * matters: the port must be set, and signIn done, before openRoom, since the room connects on
 * setup and expect compares rem_code with Constants.number.
 */
package com.cynetor.zhuake;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.module.home.activity.HomeDetailsActivity;
import com.cynetor.zhuake.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Room screen play over TCP (J8) and the rules of the start button, result dialog and messages. */
public class RoomPlayTest extends AppTestBase {
    /**
     * Filled by the server thread and drained by next() on the test thread; the blocking queue
     * makes that handoff thread-safe and keeps the app's message order.
     */
    private final BlockingQueue<String> got = new LinkedBlockingQueue<>();
    /**
     * Volatile because the server thread sets it after accept while send() polls it from the test
     * thread.
     */
    private volatile Writer out;
    private ActivityController<HomeDetailsActivity> room;
    private HomeDetailsActivity a;

    private void openRoom(int id, int price) throws Exception {
        // Room id 1 gives equipmentId "E1001", the value expect() checks; price is the coin cost
        // of one game.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class)
                .putExtra("id", "" + id).putExtra("equipmentId", "E100" + id).putExtra("price", price);
        room = Robolectric.buildActivity(HomeDetailsActivity.class, i).setup();
        a = room.get();
    }

    /** Takes the game server's place: records each line the app sends into got. */
    private void scriptedServer() throws Exception {
        // Port 0 takes any free port, with a backlog of 1 on loopback.
        ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Constants.gamePort = ss.getLocalPort();
        Thread t = new Thread(() -> {
            try (Socket s = ss.accept()) {
                // The listener closes after the first accept, so only the room's connection is
                // served.
                ss.close();
                out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
                // Reads until the app closes the socket; any exception just ends the thread.
                for (String l; (l = in.readLine()) != null; ) got.add(l);
            } catch (Exception e) {
                // the test ended
            }
        });
        // Daemon, so a thread still blocked on the socket cannot keep the test JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private void send(String line) throws Exception {
        waitUntil(() -> out != null);
        out.write(line + "\n");
        out.flush();
    }

    private void send(int type, String data) throws Exception {
        send("{\"code\":1,\"type\":" + type + ",\"data\":" + data + "}");
    }

    private String next() throws Exception {
        String[] l = new String[1];
        // The lambda cannot assign a local, so the polled line is kept in a one-element array.
        waitUntil(() -> (l[0] = got.poll()) != null);
        return l[0];
    }

    /** The next message must be of this type (and instruction), for room 1 and this user. */
    private void expect(int type, String opr) throws Exception {
        JSONObject app = JSON.parseObject(next()).getJSONObject("app");
        assertEquals(type, app.getIntValue("type"));
        assertEquals("E1001", app.getString("equipment_id"));
        if (opr != null) assertEquals(opr, app.getJSONObject("instructions").getString("opr"));
        // Only join (2), start (3) and leave (5) messages carry userInfo with the user's rem_code.
        if (type == 2 || type == 3 || type == 5) assertEquals(Constants.number, app.getJSONObject("userInfo").getString("rem_code"));
    }

    /** Nothing was sent: a heartbeat's echo is the next message. */
    private void expectNothingSent(String beat) throws Exception {
        // A heartbeat is echoed back as is; since the socket keeps order, getting the echo as the
        // next line shows the app sent nothing before it.
        String hb = "{\"code\":0,\"xingtiao\":\"" + beat + "\"}";
        send(hb);
        assertEquals(hb, next());
    }

    private static String queue(String... numbers) {
        StringBuilder b = new StringBuilder("{\"userList\":[");
        // The prefix {"userList":[ is 13 characters, so a comma goes in only before the second and
        // later entries: queue("1", "3") gives {"userList":[{...1},{...3}]}.
        for (String n : numbers) b.append(b.length() > 13 ? "," : "").append("{\"header\":\"\",\"name\":\"u\",\"rem_code\":\"").append(n).append("\"}");
        return b.append("]}").toString();
    }

    private static final String READY = "{\"status\":\"ready\"}";

    private static void tap(View v) {
        // Sends a down and an up event instead of performClick, so views that react to touch
        // events see a full tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private static int image(View v) {
        // getCreatedFromResId returns the resource the drawable was loaded from, so images compare
        // against R.mipmap ids.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private Dialog resultDialog(int comeImage) throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The iv_come image tells the success dialog from the failure dialog.
        assertEquals(comeImage, image(d.findViewById(R.id.iv_come)));
        return d;
    }

    @Test
    public void playOverTcp() throws Exception {
        // Replaces the default game server with one started on api.store, and points the app at
        // its port.
        game.stop();
        game = GameServer.start(api.store, 1000);
        Constants.gamePort = game.port;
        JSONObject me = signIn("player");
        openRoom(2, 20);
        waitUntil(() -> "观看人数:1".equals(text(R.id.tv_watch)) && "我的金币:100".equals(text(R.id.tv_money)));
        tap(v(R.id.iv_starting));
        waitUntil(() -> "等待人数:1".equals(text(R.id.tv_waiting)) && v(R.id.layout_time).getVisibility() == View.VISIBLE);
        // The first tap joins the queue; this second tap, during the countdown, starts the game
        // and takes the price: 100 − 20 = 80.
        tap(v(R.id.iv_starting));
        assertEquals("我的金币:80", text(R.id.tv_money));
        assertEquals(View.VISIBLE, v(R.id.layout_operation).getVisibility());
        // The store's gold for the user must also reach 80, not only the shown text.
        waitUntil(() -> {
            synchronized (api.store) {
                return me.getIntValue("gold") == 80;
            }
        });
        idleFor(1100);
        // the app moved right on its own; left and up reach room 2's prize at [0,1]
        tap(v(R.id.iv_left));
        tap(v(R.id.iv_top));
        tap(v(R.id.iv_catch));
        Dialog d = resultDialog(R.mipmap.btn_ufo_success_again);
        synchronized (api.store) {
            // A win writes a record with status "1" and adds one prize.
            assertEquals("1", api.store.records.get(0).getString("status"));
            assertEquals(1, api.store.prizes.size());
        }
        d.findViewById(R.id.iv_go).performClick();
        waitUntil(() -> "等待人数:0".equals(text(R.id.tv_waiting)));
        assertEquals(View.VISIBLE, v(R.id.layout_start_model).getVisibility());
        assertEquals(View.GONE, v(R.id.layout_operation).getVisibility());
        // heartbeats keep being echoed, so no ping brings the unstable-network dialog
        long end = System.currentTimeMillis() + 2500;
        waitUntil(() -> System.currentTimeMillis() > end);
        // Only the result dialog was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void messagesQueueAndReady() throws Exception {
        scriptedServer();
        signIn("queued");
        openRoom(1, 10);
        send("{\"code\":0,\"xingtiao\":\"7\"}");
        assertEquals("{\"code\":0,\"xingtiao\":\"7\"}", next());
        // Type 6 is answered with a type 1 message that carries only the equipment id.
        send(6, "{}");
        assertEquals("{\"app\":{\"type\":1,\"equipment_id\":\"E1001\"}}", next());
        send(1, "{\"count\":3}");
        waitUntil(() -> "观看人数:3".equals(text(R.id.tv_watch)));
        waitUntil(() -> "我的金币:100".equals(text(R.id.tv_money)));
        View start = v(R.id.iv_starting);
        // Taps toggle between joining (2, unsubscribe image) and leaving (5, subscribe image); the
        // third tap joins again.
        tap(start);
        expect(2, null);
        assertEquals(R.mipmap.btn_ufo_unsubscribe, image(start));
        tap(start);
        expect(5, null);
        assertEquals(R.mipmap.btn_ufo_subscribe, image(start));
        tap(start);
        expect(2, null);
        // the queue is shown up to the own entry; "ready" counts only at the head
        send(2, queue("1", Constants.number, "3"));
        waitUntil(() -> "等待人数:2".equals(text(R.id.tv_waiting)));
        // With the queue 1, own, 3, the list shows two entries, "1" and the user's own, and not
        // "3".
        assertEquals(2, ((AdapterView<?>) v(R.id.lv_h_view)).getAdapter().getCount());
        // "ready" while not at the head sends nothing and shows no countdown.
        send(7, READY);
        expectNothingSent("8");
        assertEquals(View.GONE, v(R.id.layout_time).getVisibility());
        send(2, queue(Constants.number, "3"));
        send(7, READY);
        waitUntil(() -> v(R.id.layout_time).getVisibility() == View.VISIBLE);
        assertEquals("等待人数:1", text(R.id.tv_waiting));
        assertEquals(R.mipmap.btn_ufo_startgame, image(start));
        // the 15 s to start run out: the app leaves
        idleFor(15000);
        expect(5, null);
        assertEquals(View.GONE, v(R.id.layout_time).getVisibility());
        assertEquals(R.mipmap.btn_ufo_subscribe, image(start));
        // a second ping stops the countdown; the next "ready" starts a new one
        send(7, READY);
        waitUntil(() -> v(R.id.layout_time).getVisibility() == View.VISIBLE);
        // Type 6 during the countdown is answered with type 1 and hides the countdown.
        send(6, "{}");
        expect(1, null);
        assertEquals(View.GONE, v(R.id.layout_time).getVisibility());
        send(7, READY);
        waitUntil(() -> v(R.id.layout_time).getVisibility() == View.VISIBLE);
        idleFor(15000);
        expect(5, null);
    }

    @Test
    public void leavingDuringCountdownKeepsRunning() throws Exception {
        scriptedServer();
        signIn("leaver");
        openRoom(1, 10);
        tap(v(R.id.iv_starting));
        expect(2, null);
        send(2, queue(Constants.number));
        send(7, READY);
        waitUntil(() -> v(R.id.layout_time).getVisibility() == View.VISIBLE);
        a.onBackPressed();
        // Runs the full teardown of the activity while its countdown is still running.
        room.pause().stop().destroy();
        // the countdown ticks on after the screen is gone
        idleFor(16000);
    }

    @Test
    public void coinChecksAgainAndArrows() throws Exception {
        scriptedServer();
        JSONObject me = signIn("coins");
        // Sets the user's gold to 25 before the room opens, so the room shows and spends from 25.
        me.put("gold", 25);
        openRoom(1, 10);
        waitUntil(() -> "我的金币:25".equals(text(R.id.tv_money)));
        View start = v(R.id.iv_starting);
        tap(start);
        expect(2, null);
        send(2, queue(Constants.number));
        send(7, READY);
        waitUntil(() -> v(R.id.layout_time).getVisibility() == View.VISIBLE);
        // Tapping during the countdown starts the game (type 3): 25 − 10 = 15.
        tap(start);
        expect(3, null);
        assertEquals("我的金币:15", text(R.id.tv_money));
        idleFor(1100);
        // About a second after the start, the app itself sends a move right and then a stop.
        expect(4, "RR");
        expect(4, "ST");
        // With the first camera, left, right, top and below send LL, RR, FF, BB; after iv_switch
        // they send BB, FF, LL, RR, and each arrow tap is followed by ST.
        String[] camera1 = {"LL", "RR", "FF", "BB"}, camera2 = {"BB", "FF", "LL", "RR"};
        int[] arrows = {R.id.iv_left, R.id.iv_right, R.id.iv_top, R.id.iv_below};
        for (int k = 0; k < 4; k++) {
            tap(v(arrows[k]));
            expect(4, camera1[k]);
            expect(4, "ST");
        }
        tap(v(R.id.iv_catch));
        expect(4, "CT");
        // back_status "1" brings the success dialog and "0" the play-again one.
        send(3, "{\"back_status\":\"1\"}");
        // "again" with enough coins keeps the turn: nothing is sent
        resultDialog(R.mipmap.btn_ufo_success_again).findViewById(R.id.iv_come).performClick();
        expectNothingSent("1");
        assertEquals(View.VISIBLE, v(R.id.layout_time).getVisibility());
        assertEquals(R.mipmap.btn_ufo_startgame, image(start));
        tap(start);
        // The second game takes another 10: 15 − 10 = 5, below the price of the next game.
        expect(3, null);
        assertEquals("我的金币:5", text(R.id.tv_money));
        idleFor(1100);
        expect(4, "RR");
        expect(4, "ST");
        v(R.id.iv_switch).performClick();
        for (int k = 0; k < 4; k++) {
            tap(v(arrows[k]));
            expect(4, camera2[k]);
            expect(4, "ST");
        }
        tap(v(R.id.iv_catch));
        expect(4, "CT");
        send(3, "{\"back_status\":\"0\"}");
        // "again" with too few coins: toast, and the closing dialog leaves the queue
        resultDialog(R.mipmap.btn_ufo_playagain).findViewById(R.id.iv_come).performClick();
        waitForToast("金币数量不足请充值");
        expect(5, null);
        assertEquals(View.VISIBLE, v(R.id.layout_start_model).getVisibility());
        assertEquals(View.GONE, v(R.id.layout_operation).getVisibility());
        // too few coins to queue: toast, nothing sent
        ShadowToast.reset();
        tap(start);
        assertEquals("金币数量不足请充值", lastToast());
        expectNothingSent("2");
        // too few coins when the turn comes: toast and leave
        ShadowToast.reset();
        // "ready" still brings the countdown and start image although the coins are too few.
        send(7, READY);
        waitUntil(() -> image(start) == R.mipmap.btn_ufo_startgame);
        tap(start);
        assertEquals("金币数量不足请充值", lastToast());
        expect(5, null);
        assertEquals(R.mipmap.btn_ufo_subscribe, image(start));
        // the countdown to start ended with it: no second leave
        idleFor(15000);
        expectNothingSent("3");
    }
}
