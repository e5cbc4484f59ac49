package com.velsabex.qichetong.base;

import com.facebook.soloader.SoLoader;
import com.velsabex.qichetong.ui.interactive.fragment.interactivelist.FabiaoFragment;
import com.velsabex.qichetong.ui.main.FragmentController;
import com.velsabex.qichetong.utils.MyToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Robolectric uses this in place of BaseApplication (same package, name prefixed with "Test"):
 * Fresco's native loader is put in test mode before the application starts Fresco.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        // Each test gets a new application in the same JVM, as a new process would: what the app
        // keeps in static fields for one process (the reused toast, the main screen's tab
        // controller) is dropped.
        FragmentController.onDestroy();
        try {
            for (String name : new String[]{"toastStart", "mVipSuccessToastStart"}) {
                Field f = MyToast.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
            // the interaction board's post list is static too
            Field posts = FabiaoFragment.class.getDeclaredField("mData");
            posts.setAccessible(true);
            posts.set(null, new ArrayList<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
