package com.cynetor.zhuake.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of live activities, fed by BaseToolbarActivity, so a screen can close another by class.
 */
public class ActivityUtil {
    private static List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
