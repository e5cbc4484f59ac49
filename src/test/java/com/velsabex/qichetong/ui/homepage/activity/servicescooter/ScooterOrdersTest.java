package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

/** J39: the courtesy-car screen shows the newest order and offers a 48-hour rental from the next hour; "more" lists the orders; an order opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ScooterOrdersTest {
    @Test
    public void newestOrderThenOrderListThenDetails() throws Exception {
        Backend.up();
        Vehicles.login();
        long before = System.currentTimeMillis();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScooterApplyActivity.class).putExtra("title", "租车服务");
        ScooterApplyActivity apply = Robolectric.buildActivity(ScooterApplyActivity.class, intent).setup().get();
        View root = apply.getWindow().getDecorView();
        Backend.await(() -> text(root, R.id.car_brand_model).equals("Sample Brand Sample Compact"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.more_btn).getVisibility());
        // the default rental starts at the next whole hour and lasts 48 hours
        root.findViewById(R.id.apply_btn).performClick();
        Intent cars = shadowOf(apply).getNextStartedActivity();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = f.parse(cars.getStringExtra("starttime")).getTime();
        assertEquals(48 * 3600_000L, f.parse(cars.getStringExtra("endtime")).getTime() - start);
        assertTrue(start > before && start <= System.currentTimeMillis() + 3600_000L);
        root.findViewById(R.id.more_btn).performClick();
        ScooterCarOrderListActivity orders = next(apply, ScooterCarOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        ScooterCarOrderInfoActivity info = next(orders, ScooterCarOrderInfoActivity.class);
        Backend.await(() -> text(info.getWindow().getDecorView(), R.id.car_info).equals("Sample BrandSample Van"));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getRentalcarOrderInfo") && r.contains("\"orderErpkey\":\"ro2\"")));
    }
}
