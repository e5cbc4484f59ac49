package com.velsabex.qichetong.base;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.LinkedList;
import java.util.List;

/**
 * The application object. getInstance() gives it to code without a context. It also keeps the
 * screens of a flow (lease, coupon exchange) so exit() can close them together.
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

    public void setCopy(boolean copy) {
        this.copy = copy;
    }
}
