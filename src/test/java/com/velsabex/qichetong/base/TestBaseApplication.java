package com.velsabex.qichetong.base;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses this in place of BaseApplication (same package, name prefixed with "Test"):
 * Fresco's native loader is put in test mode before the application starts Fresco.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
