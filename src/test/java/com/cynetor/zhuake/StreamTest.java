package com.cynetor.zhuake;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StreamTest extends AppTestBase {

    /**
     * Both screens put the camera's window into layout_bg and start a live play. Their onPlayBegan
     * does nothing, while a failed play (onPlayerResult) logs "===错误Code"; none may be logged.
     */
    @Test
    public void testScreensPlayOneStreamIntoLayoutBg() throws Exception {
        for (Class<? extends Activity> c : java.util.Arrays.asList(TestActivity.class, Test2Activity.class)) {
            ViewGroup bg = open(c).findViewById(R.id.layout_bg);
            assertEquals(1, bg.getChildCount());
        }
        Thread.sleep(300);
        idleFor(100);
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            assertFalse(l.tag + " " + l.msg, l.tag.startsWith("===错误Code"));
        }
    }
}
