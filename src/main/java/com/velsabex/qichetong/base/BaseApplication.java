package com.velsabex.qichetong.base;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.LinkedList;
import java.util.List;

/**
 * The application object. getInstance() gives it to code without a context. It also keeps the
 * screens of a flow (lease, coupon exchange) so exit() can close them together; a screen left
 * by back is dropped from them when it is destroyed.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * Set when the user follows or unfollows; the list that shows followed items reloads and
     * clears it.
     */
    public static boolean attentionChanged = false;

    /**
     * Face for price digits. No font file is in the tree, so it stays null and the text keeps the
     * default face.
     */
    public static Typeface tfNumber;

    private final List<Activity> activityList = new LinkedList<>();

    /**
     * Set when text is copied to the clipboard.
     */
    private boolean copy;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SimpleDraweeView (pull-to-refresh headers, pictures) needs Fresco started first.
        Fresco.initialize(this);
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

    public void setCopy(boolean copy) {
        this.copy = copy;
    }
}
