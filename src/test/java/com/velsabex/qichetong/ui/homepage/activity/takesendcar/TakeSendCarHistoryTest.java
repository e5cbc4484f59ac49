package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

/** J41: the pick-up/delivery records tab lists the orders; a record opens as pick-up or delivery, a cancelled one does not open. */
@RunWith(RobolectricTestRunner.class)
public class TakeSendCarHistoryTest {
    @Test
    public void recordsOpenAsPickUpOrDelivery() throws Exception {
        Backend.up();
        Vehicles.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSendCarFragmentActivity.class).putExtra("title", "上门取送车");
        TakeSendCarFragmentActivity screen = Robolectric.buildActivity(TakeSendCarFragmentActivity.class, intent).setup().get();
        screen.findViewById(R.id.ll_take_send_car_jilu).performClick();
        Backend.await(() -> screen.findViewById(R.id.take_send_car_history_recyclerview) != null);
        RecyclerView list = screen.findViewById(R.id.take_send_car_history_recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        int[] types = new int[2];
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (i == 2) {
                assertNull(next);
            } else {
                assertEquals(TakeSendCarActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(11 + i, next.getIntExtra("id", 0));
                types[i] = next.getIntExtra("type", -1);
            }
        }
        assertEquals("[0, 1]", java.util.Arrays.toString(types));
    }
}
