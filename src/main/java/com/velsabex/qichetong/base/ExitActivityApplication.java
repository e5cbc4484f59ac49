package com.velsabex.qichetong.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the screens of one flow (sign-in, password, insure...) so exit() can close them together.
 */
public class ExitActivityApplication {
    private static ExitActivityApplication instance;
    private final List<Activity> activityList = new LinkedList<>();

    private ExitActivityApplication() {
    }

    public static synchronized ExitActivityApplication getInstance() {
        if (instance == null) {
            instance = new ExitActivityApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every kept screen and forgets them.
     */
    public void exit() {
        for (Activity activity : activityList) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
