/*
 * Tests the designated-driver screens for a logged-in user. The first test checks that the start
 * field shows the located address, then the address of a point tapped on the map. It opens the end
 * search, checks that a keyword with no match empties the list, and picks the second result, which
 * comes back to the driver screen as an activity result. The second test opens the order list and
 * checks that each order's status decides what a click starts: the pay screen, the details screen,
 * or nothing.
 */
package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start is the located place, or one tapped on the map; the end is found by the place search; the
 * designated-driver orders: an open order goes back to paying, a done one to its details, a cancelled one nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveCarOrdersTest {
    @Test
    public void startIsLocatedOrTappedAndEndIsSearched() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveCarActivity.class).putExtra("title", "代驾服务");
        DriveCarActivity drive = Robolectric.buildActivity(DriveCarActivity.class, intent).setup().get();
        TextView start = drive.findViewById(R.id.tv_drive_car_start);
        // The start field is empty until the located address arrives, so the test waits for any
        // text first.
        Backend.await(() -> start.getText().length() > 0);
        assertEquals("沈阳市沈河区市府大路262号", start.getText().toString());
        // at zoom 18 about 600 m north-west of the fix, by 北京街小区
        Vehicles.tapMap(drive.findViewById(R.id.bdmap_drive_car), -312, -508);
        // The tap leads to a reverse lookup of the tapped point. The test waits until the start
        // field shows that address instead of the located one.
        Backend.await(() -> "沈阳市沈河区北京街23号".equals(start.getText().toString()));

        drive.findViewById(R.id.tv_drive_car_end).performClick();
        // Vehicles.next builds the screen that the end field's click started last.
        DriveCarPoiActivity search = Vehicles.next(drive, DriveCarPoiActivity.class);
        EditText keyword = search.findViewById(R.id.et_drive_car_poi);
        keyword.setText("加油站");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 4);
        // a keyword that finds nothing leaves none of the places found before
        keyword.setText("无此地点");
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        keyword.setText("加油站");
        Backend.await(() -> list.getAdapter().getItemCount() == 4);
        row(list, 1).performClick();
        // Activities built one by one do not pass results to each other, so the search's result
        // code and data are handed to the driver screen here.
        shadowOf(drive).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The end field must show the address of the second search result (index 1).
        assertEquals("和平区青年大街286号", ((TextView) drive.findViewById(R.id.tv_drive_car_end)).getText().toString());
    }

    @Test
    public void ordersOpenByTheirStatus() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveCarActivity.class).putExtra("title", "代驾服务");
        DriveCarActivity drive = Robolectric.buildActivity(DriveCarActivity.class, intent).setup().get();
        // The title bar's right button opens the order list.
        drive.findViewById(R.id.right_btn).performClick();
        DriveCarOrderListActivity orders = Vehicles.next(drive, DriveCarOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Three orders are expected, in the order open, done, cancelled.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(DriveCarPayActivity.class.getName(), pay.getComponent().getClassName());
        // The open order goes back to paying with mode "3" and its key d1.
        assertEquals("3", pay.getStringExtra("mode"));
        assertEquals("d1", pay.getStringExtra("erpkey"));
        row(list, 1).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(DriveCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d2", detail.getStringExtra("erpkey"));
        row(list, 2).performClick();
        // Clicking the cancelled order starts nothing, so no intent is queued.
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
