/*
 * Writes error-level messages to the Android log under one fixed tag.
 */
package com.cynetor.zhuake.utils;

import android.util.Log;

/**
 * Log shorthand.
 */
public class L {
    public static void e(String msg) {
        Log.e("zhuake", msg);
    }
}
