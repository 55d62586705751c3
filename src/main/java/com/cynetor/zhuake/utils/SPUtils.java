package com.cynetor.zhuake.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values in SharedPreferences files. The first instance keeps the application Context, so
 * get also works statically afterwards.
 */
public class SPUtils {
    private static Context context;

    public SPUtils(Context context) {
        SPUtils.context = context.getApplicationContext();
    }

    private static SharedPreferences prefs(String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static Object get(String file, String key, Object def) {
        return prefs(file).getString(key, (String) def);
    }

    public void put(String file, String key, Object value) {
        prefs(file).edit().putString(key, String.valueOf(value)).apply();
    }

    public void clear(String file) {
        prefs(file).edit().clear().apply();
    }
}
