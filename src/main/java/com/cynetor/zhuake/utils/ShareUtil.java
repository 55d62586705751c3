/*
 * Hands a text and a link to whatever app the user picks from the system share sheet.
 */
package com.cynetor.zhuake.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares text and a link through the system share sheet.
 */
public class ShareUtil {

    private Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void publishShare(String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Text and link go into one extra, joined by a single space.
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        // The chooser makes the user pick a target each time instead of reusing a default app.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
