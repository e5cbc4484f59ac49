/*
 * Robolectric tests of the used-car screens. home() starts the backend and opens
 * UsedCarBSActivity, whose brand list, order list and brand reply handler are checked. A sale test
 * drives UsedSaleCarActivity through its picker activities with pick(), which clicks a field,
 * opens the picker that click started, taps a row and hands the picker's result back to the form.
 * Requests sent to the backend are checked as strings for their method name and JSON fields.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The used-car home lists brands by pinyin; a brand opens its cars; the orders open their payment; selling needs brand, series, date and mileage. */
@RunWith(RobolectricTestRunner.class)
public class UsedCarJobsTest {
    /**
     * Starts the backend and opens the home screen; no login or user id is stored first.
     */
    private UsedCarBSActivity home() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsedCarBSActivity.class).putExtra("title", "二手车买卖");
        return Robolectric.buildActivity(UsedCarBSActivity.class, intent).setup().get();
    }

    @Test
    public void brandsGroupedByPinyinInitialOpenTheirCars() throws Exception {
        UsedCarBSActivity home = home();
        RecyclerView brands = home.findViewById(R.id.rv_usedcar_make);
        Backend.await(() -> brands.getAdapter().getItemCount() == 4);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            View r = row(brands, i);
            View tag = r.findViewById(R.id.tv_item_sort_tag);
            // Each row adds its letter tag when visible, else '-', then the brand name, so the
            // string records both the order and which rows head a group.
            shown.append(tag.getVisibility() == View.VISIBLE ? text(r, R.id.tv_item_sort_tag) : "-").append(text(r, R.id.tv_item_sort_name)).append(' ');
        }
        // B before D, non-letters (#) last; only the first of a group shows its letter
        assertEquals("B奔驰 -宝马 D大众 #1号车 ", shown.toString());
        // Tapping the first brand opens UsedBuyCarActivity, whose car request must carry brandId
        // b1.
        row(brands, 0).performClick();
        UsedBuyCarActivity buy = next(home, UsedBuyCarActivity.class);
        RecyclerView cars = buy.findViewById(R.id.recycler_view);
        Backend.await(() -> cars.getAdapter().getItemCount() == 2);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getSecondCar ") && r.contains("\"brandId\":\"b1\"")));
    }

    /** A brand reply without data empties the list on screen too. */
    @Test
    public void brandReplyWithoutDataEmptiesTheShownList() throws Exception {
        UsedCarBSActivity home = home();
        RecyclerView brands = home.findViewById(R.id.rv_usedcar_make);
        Backend.await(() -> brands.getAdapter().getItemCount() == 4);
        // Row 3 is fetched before the empty reply is handled.
        row(brands, 3);
        // An empty JSON object goes to the brand handler; the tall 720 by 20000 layout below would
        // attach every remaining row, and none may be left.
        home.onGetCarMakeListSuccess("{}");
        brands.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        brands.layout(0, 0, 720, 20000);
        assertEquals(0, brands.getChildCount());
    }

    @Test
    public void ordersOpenTheirPaymentDetails() throws Exception {
        UsedCarBSActivity home = home();
        home.findViewById(R.id.right_btn).performClick();
        UsedCarOrderListActivity orders = next(home, UsedCarOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // The second order is opened, and its details request must name orderId uo2.
        row(list, 1).performClick();
        UsedPayDetailsActivity pay = next(orders, UsedPayDetailsActivity.class);
        Backend.await(() -> text(pay.getWindow().getDecorView(), R.id.tv_used_order_details_car_name).equals("Sample Sedan 1.6"));
        View root = pay.getWindow().getDecorView();
        assertEquals("门店名称: Sample Shop", text(root, R.id.tv_used_order_details_mendian));
        // an unpaid order (status 0) shows its total and the pay button
        assertEquals("合计：¥500.0", text(root, R.id.tv_used_details_heji));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_used_details_tijiao).getVisibility());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getSecondOrderInfo") && r.contains("\"orderId\":\"uo2\"")));
    }

    /** A new brand clears the series, so the sale waits for a series again; the chosen model goes with it and the date goes out in seconds. */
    @Test
    public void saleNeedsSeriesOfTheChosenBrand() throws Exception {
        Backend.up();
        // Built without an intent; the sale form takes no extras here.
        UsedSaleCarActivity sale = Robolectric.buildActivity(UsedSaleCarActivity.class).setup().get();
        pick(sale, R.id.tv_sale_car_make, UsedSelectMakeActivity.class, R.id.rv_select_make, 0);
        pick(sale, R.id.tv_sale_chexi, UsedSelectCheXiActivity.class, R.id.rv_select_chexi, 1);
        ((TextView) sale.findViewById(R.id.tv_sale_date)).setText("2020-05-01");
        ((EditText) sale.findViewById(R.id.et_sale_distance)).setText("3");
        // Picking another brand after brand, series, date and mileage are set must clear the
        // series.
        pick(sale, R.id.tv_sale_car_make, UsedSelectMakeActivity.class, R.id.rv_select_make, 1);
        // This sell click comes while the series is cleared and must send nothing; the single
        // addSecondCar counted at the end proves it.
        sale.findViewById(R.id.tv_one_key_sell).performClick();
        pick(sale, R.id.tv_sale_chexi, UsedSelectCheXiActivity.class, R.id.rv_select_chexi, 0);
        pick(sale, R.id.tv_sale_type, UsedSelectTypeActivity.class, R.id.rv_select_type, 1);
        sale.findViewById(R.id.tv_one_key_sell).performClick();
        // The typed date is parsed with the default time zone and divided by 1000, so regdate is
        // in seconds.
        long regdate = new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2020-05-01").getTime() / 1000;
        java.util.function.Predicate<String> sold = r -> r.contains("addSecondCar")
                && r.contains("\"brandId\":\"b3\"") && r.contains("\"seriesId\":\"f1\"") && r.contains("\"modelId\":\"v2\"") && r.contains("\"regdate\":" + regdate);
        Backend.await(() -> Backend.requests().stream().anyMatch(sold));
        // Exactly one addSecondCar request, sent by the second sell click with brand b3, series f1
        // and model v2.
        assertEquals(1, Backend.requests().stream().filter(r -> r.contains("addSecondCar")).count());
    }

    /** Opens the picker that the field opens, taps row i and hands its result back. */
    private static void pick(Activity from, int field, Class<? extends Activity> picker, int listId, int i) throws Exception {
        from.findViewById(field).performClick();
        // The request intent is peeked, not consumed, so next() can still take it to build the
        // picker.
        android.content.Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity p = next(from, picker);
        RecyclerView list = p.findViewById(listId);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, i).performClick();
        // The picker's result code and intent go back to the form as if the picker had finished.
        shadowOf(from).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }
}
