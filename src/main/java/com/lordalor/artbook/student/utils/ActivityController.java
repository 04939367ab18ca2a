/*
 * Keeps a static list of open activities, each added at most once, so that finishAll can close
 * them all together.
 */
package com.lordalor.artbook.student.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：BaseActivity 创建时加入、销毁时移除，登录/退出等场景一次关闭全部页面
 */
public final class ActivityController {
    /**
     * Holds references until remove or finishAll is called; there is no locking around the list.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityController() {
    }

    public static void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity. A copy is walked because finishing may remove entries.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing afterwards empties the list even if remove is never called for the finished
        // activities.
        activities.clear();
    }
}
