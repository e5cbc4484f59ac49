package com.velsabex.qichetong.ui.homepage.activity.scootercar;

import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opened directly (no way in from the start): with no open application the temporary-car screen offers the repair order, whose order lets the user apply for a car; a refused change lets the user return it. */
@RunWith(RobolectricTestRunner.class)
public class ScooterCarTest {
    @Test
    public void repairOrderLeadsToApplication() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScooterCarActivity.class).putExtra("title", "临时用车");
        ScooterCarActivity screen = Robolectric.buildActivity(ScooterCarActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> text(root, R.id.car_number).equals("浙A12345"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.get_order).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.scooter_car_info).getVisibility());
        root.findViewById(R.id.get_order).performClick();
        Backend.await(() -> text(root, R.id.txtOrderNum).equals("WO-001"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.apply_car).getVisibility());
        root.findViewById(R.id.apply_car).performClick();
        ApplyScooterCarActivity apply = Vehicles.next(screen, ApplyScooterCarActivity.class);
        assertEquals("WO-001", apply.getIntent().getStringExtra("orderNum"));
    }

    /** A refused change offers the return of the car, which is sent after reading the network clock; the status then shows again. */
    @Test
    public void returnIsSentAfterTheClock() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScooterCarStatusActivity.class)
                .putExtra("applyErpkey", "A1").putExtra("title", "临时用车");
        ScooterCarStatusActivity status = Robolectric.buildActivity(ScooterCarStatusActivity.class, intent).setup().get();
        View root = status.getWindow().getDecorView();
        Backend.await(() -> text(root, R.id.apply_button).equals("申请还车"));
        root.findViewById(R.id.apply_button).performClick();
        ApplyReturnScooterCarActivity giveBack = Vehicles.next(status, ApplyReturnScooterCarActivity.class);
        int before = Backend.requests().size();
        giveBack.findViewById(R.id.apply_btn).performClick();
        Backend.await(() -> Backend.sentAfterClock(before, "App_S_Tempcar/returncar form order_erpkey=A1, return_shop=S1"));
        Backend.await(giveBack::isFinishing);
        Vehicles.next(giveBack, ScooterCarStatusActivity.class);
    }
}
