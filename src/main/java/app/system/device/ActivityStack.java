/*
 * Keeps one shared static stack of activities and can finish them all at once. Nothing here pushes
 * onto the stack, so callers must add activities to it themselves.
 */
package app.system.device;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 页面管理
 */
public final class ActivityStack {
    public static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {}

    public static Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * Each activity is asked to finish first, and only then is the stack emptied. An empty stack
     * is left untouched.
     */
    public final void finishAll() {
        if (activityStack.size() > 0) {
            for (Activity activity : activityStack) {
                activity.finish();
            }
            activityStack.clear();
        }
    }
}
