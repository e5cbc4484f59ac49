/*
 * Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics), not served by any
 * registry: the fragment page-view hooks. Analytics is not available here, so
 * each hook records nothing and returns.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
