/*
 * Keeps one process-wide stack of activities. addActivity pushes, and the same activity twice is
 * pushed twice; finishActivity pops the newest and finishes it, or does nothing when the stack is
 * empty.
 */
package com.shentu.commonlib.manager;

import android.app.Activity;

import java.util.Stack;

public class STActivityManager {
    private static final STActivityManager instance = new STActivityManager();

    private final Stack<Activity> activities = new Stack<>();

    public static STActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.push(activity);
    }

    // 结束最后加入的Activity
    public void finishActivity() {
        if (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }
}
