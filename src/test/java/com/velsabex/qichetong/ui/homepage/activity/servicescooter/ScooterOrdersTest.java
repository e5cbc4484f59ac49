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
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarBean;
import com.velsabex.qichetong.ui.homepage.Vehicles;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

/** The courtesy-car screen shows the newest order (none: no card) and offers a 48-hour rental from the next hour; "more" lists the orders (one without its rental block too); an order opens its details; a chosen shop's cars; the rental total; a delay. */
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
        // with a shop chosen, the list shows that shop's free cars
        root.findViewById(R.id.shop_choose).performClick();
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), 2,
                new Intent().putExtra("shopErpkey", "s1").putExtra("shopName", "Sample Shop"));
        root.findViewById(R.id.apply_btn).performClick();
        Backend.await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        next(apply, ScooterCarListActivity.class);
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("getRentalcarList") && r.contains("\"shopErpkey\":\"s1\"")));
        root.findViewById(R.id.more_btn).performClick();
        ScooterCarOrderListActivity orders = next(apply, ScooterCarOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        ScooterCarOrderInfoActivity info = next(orders, ScooterCarOrderInfoActivity.class);
        Backend.await(() -> text(info.getWindow().getDecorView(), R.id.car_info).equals("Sample BrandSample Van"));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getRentalcarOrderInfo") && r.contains("\"orderErpkey\":\"ro2\"")));
        // an order whose rental block is sent as null is listed all the same, and no newest order hides the card
        orders.onGetOrderListSuccess(new JSONObject("{\"list\":[{\"erpkey\":\"ro3\",\"brand\":\"Sample Brand\",\"series\":\"Sample Van\",\"rentalcarOrder\":null}]}"));
        assertEquals("Sample BrandSample Van", text(row(list, 0), R.id.car_info));
        apply.onGetNewRentalCarOrderSuccess(new JSONObject("{\"count\":0,\"rentalcarOrder\":null}"));
        assertEquals(View.GONE, root.findViewById(R.id.order_info_layout).getVisibility());
    }

    /** An order's car comes without an extra-service list; the delay screen still opens and submits. */
    @Test
    public void delayForCarWithoutExtras() throws Exception {
        Backend.up();
        Vehicles.login();
        ScooterCarBean car = new ScooterCarBean();
        car.setPrice(100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelayActivity.class).putExtra("scooterCarBean", car)
                .putExtra("orderId", "ro2").putExtra("endTime", "" + (System.currentTimeMillis() / 1000 + 3600));
        DelayActivity delay = Robolectric.buildActivity(DelayActivity.class, intent).setup().get();
        delay.findViewById(R.id.submit_btn).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("createDelayOrder") && r.contains("\"erpkey\":\"ro2\"")));
    }

    /** Rent, service and insurance are charged per day, preparation once; a per-day extra counts every day, another extra once. */
    @Test
    public void rentalTotalOverTwoDays() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScooterCarListActivity.class)
                .putExtra("starttime", "2026-12-20 09:00:00").putExtra("endtime", "2026-12-22 09:00:00");
        ScooterCarListActivity cars = Robolectric.buildActivity(ScooterCarListActivity.class, intent).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        Backend.await(() -> shadowOf(cars).peekNextStartedActivity() != null);
        ScooterCarDetailActivity car = next(cars, ScooterCarDetailActivity.class);
        RecyclerView extras = car.findViewById(R.id.service_recycler_view);
        StringBuilder totals = new StringBuilder(text(car.getWindow().getDecorView(), R.id.pay_money));
        // child seat 20 a day, delivery 50 once; the seat is taken, then delivery, then the seat dropped
        for (int i : new int[]{0, 1, 0}) {
            row(extras, i).performClick();
            totals.append(' ').append(text(car.getWindow().getDecorView(), R.id.pay_money));
        }
        // 2 x (100 + 20 + 50) + 30
        assertEquals("合计：¥370 合计：¥410 合计：¥460 合计：¥420", totals.toString());
    }
}
