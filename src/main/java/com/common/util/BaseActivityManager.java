/*
 * A singleton list of Activity references kept in the order they were added. Each stays referenced
 * until removeActivity is called, so every add needs a matching remove. A duplicate add leaves two
 * entries, and each remove drops one.
 */
package com.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前打开的 Activity。
 */
public class BaseActivityManager {
    private static final BaseActivityManager INSTANCE = new BaseActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static BaseActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
