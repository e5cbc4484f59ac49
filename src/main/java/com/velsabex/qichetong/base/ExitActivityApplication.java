package com.velsabex.qichetong.base;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the screens of one flow (sign-in, password, insure...) so exit() can close them together;
 * a screen left by back is dropped from them when it is destroyed.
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

    public void addActivity(final Activity activity) {
        activityList.add(activity);
        ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activityList.remove(activity);
                }
            }
        });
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
