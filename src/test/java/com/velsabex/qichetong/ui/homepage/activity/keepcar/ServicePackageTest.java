/*
 * Drives the card-pack screen against Backend as logged-in user u1, waits for its two packages,
 * taps the first and checks the extras of the intent it starts. It then builds the package detail
 * screen from that same captured intent, so what the detail shows depends only on the extras the
 * list put there.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card pack lists the member's packages; a package opens its non-empty service sections. */
@RunWith(RobolectricTestRunner.class)
public class ServicePackageTest {
    @Test
    public void packageOpensItsServiceSections() throws Exception {
        Backend.up();
        Application app = RuntimeEnvironment.getApplication();
        // The user id is saved before the activity is built, so it is already in place when the
        // screen sets up and loads.
        SharedPreferencesUtil.saveUserLogicId(app, "u1");
        Intent intent = new Intent(app, ServicePackageActivity.class).putExtra("title", "卡包");
        ServicePackageActivity packs = Robolectric.buildActivity(ServicePackageActivity.class, intent).setup().get();
        RecyclerView list = packs.findViewById(R.id.recycler_view);
        // The adapter fills from Backend's reply after setup, so the test polls until exactly two
        // packages are listed.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, packs.findViewById(R.id.tv_service_package_bt).getVisibility());
        // Until the RecyclerView is measured and laid out it has no child views, and getChildAt(0)
        // would return null; 320 by 900 gives the first row room to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 900);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(packs).getNextStartedActivity();
        // Only the first package's extras are checked: its plate line and its mileage limit.
        assertEquals("适用于：浙A12345", next.getStringExtra("number"));
        assertEquals("5000公里", next.getStringExtra("limitMileage"));
        ServicePackageInfoActivity info = Robolectric.buildActivity(ServicePackageInfoActivity.class, next).setup().get();
        // the care section stays, the empty gift section is dropped
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
