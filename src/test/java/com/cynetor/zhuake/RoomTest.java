/*
 * Tests the room screen, HomeDetailsActivity, against the local API server. openRoom signs a user
 * in and adds one win record for that user to the server's store. It then opens the room and waits
 * until the loading layout is gone and both cameras have reported. The tests then check the coin
 * text, the winner list, the picture, the two play windows, the retry overlay that appears for a
 * failed camera shown on screen, and the two tabs.
 */
package com.cynetor.zhuake;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.module.home.activity.HomeDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Room screen: detail, cameras and tabs (J7, J10). */
public class RoomTest extends AppTestBase {

    /** Signs in, gives the user a win in the room, opens the room and waits for its detail. */
    private HomeDetailsActivity openRoom(int id, int price) throws Exception {
        // signIn gives the user's server record; its "number" becomes the owner of the win, so the
        // winner list shows this user.
        JSONObject me = signIn("room" + id);
        // The store is locked while the record is added because the API server reads the same
        // lists from its own threads.
        synchronized (api.store) {
            api.store.records.add(new JSONObject().fluentPut("owner", me.get("number")).fluentPut("roomId", id)
                    .fluentPut("status", "1").fluentPut("addTime", "2024-05-01 10:00:00"));
        }
        // The room id goes in as a string and the price as an int; the equipment id is built from
        // the room id, e.g. room 3 gives "E1003".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class)
                .putExtra("id", "" + id).putExtra("equipmentId", "E100" + id).putExtra("price", price);
        HomeDetailsActivity a = open(HomeDetailsActivity.class, i);
        // layout_start hides once the room detail has arrived.
        waitUntil(() -> a.findViewById(R.id.layout_start).getVisibility() == View.GONE);
        // let the second camera's report arrive too
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
        return a;
    }

    /**
     * Returns a visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    private static int shown(HomeDetailsActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void roomDetailAndCameras() throws Exception {
        HomeDetailsActivity a = openRoom(1, 10);
        assertEquals("我的金币:100", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        ListView winners = a.findViewById(R.id.lv_view);
        // Exactly one row, the win added in openRoom; its name is the one signIn("room1") gave the
        // user.
        assertEquals(1, winners.getAdapter().getCount());
        View row = winners.getAdapter().getView(0, null, winners);
        assertEquals("用户room1", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        ImageView picture = a.findViewById(R.id.iv_graphic);
        // The picture loads asynchronously, so the test waits for a drawable instead of checking
        // at once.
        waitUntil(() -> picture.getDrawable() != null);
        // both windows hold a play window and neither camera asks for a retry
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.layout_video1)).getChildCount());
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.layout_video2)).getChildCount());
        assertEquals(View.GONE, shown(a, R.id.layout_again));
        // Two switches go to the second camera and back to the first; for room 1 both cameras
        // began, so retry never shows.
        a.findViewById(R.id.iv_switch).performClick();
        assertEquals(View.GONE, shown(a, R.id.layout_again));
        a.findViewById(R.id.iv_switch).performClick();
        assertEquals(View.GONE, shown(a, R.id.layout_again));
    }

    @Test
    public void switchWithNoCamerasKnown() {
        // No win record is added and nothing is awaited, so the switch is pressed before any
        // camera is known; it must neither fail nor show retry.
        signIn("no-room");
        HomeDetailsActivity a = open(HomeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeDetailsActivity.class).putExtra("id", "99").putExtra("equipmentId", "E99").putExtra("price", 10));
        a.findViewById(R.id.iv_switch).performClick();
        assertEquals(View.GONE, shown(a, R.id.layout_again));
    }

    @Test
    public void failedCameraShowsRetryWhenShownAndRetryReplaysIt() throws Exception {
        HomeDetailsActivity a = openRoom(3, 30);
        // the second camera failed, but the first one is shown
        assertEquals(View.GONE, shown(a, R.id.layout_again));
        a.findViewById(R.id.iv_switch).performClick();
        // Switching to the failed camera brings up retry.
        assertEquals(View.VISIBLE, shown(a, R.id.layout_again));
        // Retry hides itself and shows the loading layout while the second camera plays again.
        a.findViewById(R.id.layout_again).performClick();
        assertEquals(View.GONE, shown(a, R.id.layout_again));
        assertEquals(View.VISIBLE, shown(a, R.id.layout_start));
        // the replay of the second camera fails again
        waitUntil(() -> shown(a, R.id.layout_again) == View.VISIBLE && shown(a, R.id.layout_start) == View.GONE);
        // Back on the first camera, which did play, the retry overlay hides again.
        a.findViewById(R.id.iv_switch).performClick();
        assertEquals(View.GONE, shown(a, R.id.layout_again));
    }

    @Test
    public void tabsSwitchPictureAndWinners() throws Exception {
        HomeDetailsActivity a = openRoom(2, 20);
        // Child 0 of layout_mian is the picture tab and child 1 the winners tab; the hidden page
        // is INVISIBLE, not GONE.
        ViewGroup tabs = a.findViewById(R.id.layout_mian);
        assertEquals(View.VISIBLE, shown(a, R.id.iv_graphic));
        assertEquals(View.INVISIBLE, shown(a, R.id.lv_view));
        tabs.getChildAt(1).performClick();
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        assertEquals(View.INVISIBLE, shown(a, R.id.iv_graphic));
        assertEquals(View.VISIBLE, shown(a, R.id.lv_view));
        tabs.getChildAt(0).performClick();
        assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(1).isSelected());
        assertEquals(View.VISIBLE, shown(a, R.id.iv_graphic));
        assertEquals(View.INVISIBLE, shown(a, R.id.lv_view));
    }
}
