package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J42: the designated-driver orders; an open order goes back to paying, a done one to its details, a cancelled one nowhere. */
@RunWith(RobolectricTestRunner.class)
public class DriveCarOrdersTest {
    @Test
    public void ordersOpenByTheirStatus() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveCarActivity.class).putExtra("title", "代驾服务");
        DriveCarActivity drive = Robolectric.buildActivity(DriveCarActivity.class, intent).setup().get();
        drive.findViewById(R.id.right_btn).performClick();
        DriveCarOrderListActivity orders = Vehicles.next(drive, DriveCarOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(DriveCarPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("mode"));
        assertEquals("d1", pay.getStringExtra("erpkey"));
        row(list, 1).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(DriveCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d2", detail.getStringExtra("erpkey"));
        row(list, 2).performClick();
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
