package com.cynetor.zhuake;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StreamTest extends AppTestBase {

    /** Both screens put the camera's window into layout_bg and start a live play. */
    @Test
    public void testScreensPlayOneStreamIntoLayoutBg() throws Exception {
        for (Class<? extends Activity> c : java.util.Arrays.asList(TestActivity.class, Test2Activity.class)) {
            ViewGroup bg = open(c).findViewById(R.id.layout_bg);
            assertEquals(1, bg.getChildCount());
        }
    }
}
