/*
 * Reports the current display width in pixels, read from the held Context's resources on each
 * call.
 */
package com.cynetor.zhuake.utils;

import android.content.Context;

/**
 * Screen measures in px.
 */
public class SizeUtils {
    private Context context;

    public SizeUtils(Context context) {
        this.context = context;
    }

    public int screenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
