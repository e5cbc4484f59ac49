/*
 * Drives the new-car sale screens under Robolectric after Backend.up, checking both what is drawn
 * and which requests the app sends. Each test logs in through Vehicles.login, builds an activity
 * from an Intent carrying the extras that screen reads, and waits with Backend.await for
 * asynchronous loads before clicking or asserting. Vehicles.next follows a click to the activity
 * it started, and the recorded requests are matched as strings from Backend.requests(). The
 * refresh tests call onGetNewCarHomePageSuccess directly with hand-built JSON, so what they check
 * does not depend on the backend's data.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.GroupBuyCarAdapter;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.homepage.fragment.newcarsell.NewCarSellHomePageFragment;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new-car home lists hot cars; a car opens its page; the price enquiry checks name and phone before it is sent; a deposit is paid only after its agreement. */
@RunWith(RobolectricTestRunner.class)
public class NewCarSellTest {
    /**
     * Clicking the second hot-car row must open that car's page showing its name, and the details
     * request must carry that row's id nc2.
     */
    @Test
    public void hotCarOpensItsPage() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCarSellHomePageActivity.class).putExtra("title", "新车销售");
        NewCarSellHomePageActivity home = Robolectric.buildActivity(NewCarSellHomePageActivity.class, intent).setup().get();
        RecyclerView hot = home.findViewById(R.id.hot_car_recycler_view);
        // Hot cars arrive asynchronously, so the count is awaited; a click before it reaches 2
        // would find no row at index 1.
        Backend.await(() -> hot.getAdapter().getItemCount() == 2);
        row(hot, 1).performClick();
        CarSellGoodsInfoActivity car = next(home, CarSellGoodsInfoActivity.class);
        // The car page loads its details after it opens, so the name is awaited rather than
        // asserted at once.
        Backend.await(() -> text(car.getWindow().getDecorView(), R.id.car_name).equals("Sample Brand Sample SUV"));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getTNewCarInfoNew") && r.contains("\"cId\":\"nc2\"")));
    }

    /** A group-buy row shows the sale price as its group-buy price and the list price as the original. */
    @Test
    public void groupBuyRowShowsSalePriceAndOriginalPrice() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCarSellHomePageActivity.class).putExtra("title", "新车销售");
        NewCarSellHomePageActivity home = Robolectric.buildActivity(NewCarSellHomePageActivity.class, intent).setup().get();
        RecyclerView groupBuy = home.findViewById(R.id.group_buy_recycler_view);
        // The bean goes straight into the adapter and bypasses the backend, so the row's prices
        // come only from these two fields.
        NewCarGoodsBean car = new NewCarGoodsBean();
        car.setcPrice("15.98");
        car.setcSalePrice("14.58");
        ((GroupBuyCarAdapter) groupBuy.getAdapter()).setNewData(new java.util.ArrayList<>(java.util.List.of(car)));
        View r = row(groupBuy, 0);
        // The sale price 14.58 is shown after the group-buy label with the 万 unit, while the list
        // price 15.98 follows the original-price label bare, so the two fields are formatted
        // differently.
        assertEquals("团购价: 14.58万", text(r, R.id.group_buy_price));
        assertEquals("原　价：15.98", text(r, R.id.car_price));
    }

    /** A refresh without banner pages takes the old pages off the nested home, so none is left to tap. */
    @Test
    public void refreshWithoutBannersLeavesNoPageToTap() throws Exception {
        Backend.up();
        Vehicles.login();
        // With id "4" the nested activity hosts the new-car home fragment in R.id.container; the
        // cast below depends on that.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentNestActivity.class).putExtra("id", "4").putExtra("title", "新车销售");
        FragmentNestActivity nest = Robolectric.buildActivity(FragmentNestActivity.class, intent).setup().get();
        NewCarSellHomePageFragment home = (NewCarSellHomePageFragment) nest.getSupportFragmentManager().findFragmentById(R.id.container);
        home.onGetNewCarHomePageSuccess(new JSONObject("{\"scrollList\":[{\"title\":\"Sample\",\"url\":\"https://example.com\"}]}"));
        // The banner's first child is taken as its pager, and the exact 720 by 376 measure makes
        // it create page views so that getChildCount counts them.
        ViewGroup pager = (ViewGroup) ((ViewGroup) nest.findViewById(R.id.news_banner)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(376, View.MeasureSpec.EXACTLY));
        // One scrollList entry gives one page.
        assertEquals(1, pager.getChildCount());
        // An empty object has no scrollList key at all, and the handler must still drop the old
        // page, taking the count to 0.
        home.onGetNewCarHomePageSuccess(new JSONObject());
        assertEquals(0, pager.getChildCount());
    }

    /** A refresh without brands empties the nested home's brand grid too, so no old brand is left to tap. */
    @Test
    public void refreshWithoutBrandsEmptiesTheBrandGrid() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentNestActivity.class).putExtra("id", "4").putExtra("title", "新车销售");
        FragmentNestActivity nest = Robolectric.buildActivity(FragmentNestActivity.class, intent).setup().get();
        NewCarSellHomePageFragment home = (NewCarSellHomePageFragment) nest.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView grid = nest.findViewById(R.id.car_brand_recycler_view);
        home.onGetNewCarHomePageSuccess(new JSONObject("{\"brandList\":[{\"brand\":\"Sample Brand\",\"erpkey\":\"b1\"}]}"));
        // Row 0 is fetched so the brand is bound before the empty refresh; the later zero count
        // then shows it was removed rather than never drawn.
        row(grid, 0);
        home.onGetNewCarHomePageSuccess(new JSONObject());
        // A tall exact measure followed by a layout leaves room for every row, so zero children
        // means the grid holds no brands, not that rows fell off screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 20000);
        assertEquals(0, grid.getChildCount());
    }

    /** A refresh without banner pages or brands empties the home screen's banner and brand grid as well. */
    @Test
    public void refreshWithoutBannersOrBrandsEmptiesTheHomeScreen() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCarSellHomePageActivity.class).putExtra("title", "新车销售");
        NewCarSellHomePageActivity home = Robolectric.buildActivity(NewCarSellHomePageActivity.class, intent).setup().get();
        RecyclerView grid = home.findViewById(R.id.car_brand_recycler_view);
        // The activity's own load is awaited first so that a late backend response cannot replace
        // the hand-fed data below.
        Backend.await(() -> ((RecyclerView) home.findViewById(R.id.hot_car_recycler_view)).getAdapter().getItemCount() == 2);
        // Both lists are fed in one object, so the single empty refresh below must clear the
        // banner and the grid together.
        home.onGetNewCarHomePageSuccess(new JSONObject("{\"scrollList\":[{\"title\":\"Sample\",\"url\":\"https://example.com\"}],"
                + "\"brandList\":[{\"brand\":\"Sample Brand\",\"erpkey\":\"b1\"}]}"));
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.news_banner)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(376, View.MeasureSpec.EXACTLY));
        assertEquals(1, pager.getChildCount());
        row(grid, 0);
        home.onGetNewCarHomePageSuccess(new JSONObject());
        assertEquals(0, pager.getChildCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 20000);
        assertEquals(0, grid.getChildCount());
    }

    /**
     * Three inputs are refused: an empty name, a ten-digit phone, and an eleven-digit phone
     * starting with 12. Only the fourth try may send commitNewCarenquiry, carrying the phone and
     * the car id from the cId extra.
     */
    @Test
    public void enquirySentOnlyWithNameAndValidPhone() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnquiryPriceActivity.class).putExtra("cId", "nc2")
                .putExtra("shopErpkey", "s1").putExtra("shopName", "Sample Shop").putExtra("carModelName", "Sample SUV 2.0 Luxury");
        EnquiryPriceActivity form = Robolectric.buildActivity(EnquiryPriceActivity.class, intent).setup().get();
        EditText name = form.findViewById(R.id.name_et);
        EditText phone = form.findViewById(R.id.phone_et);
        // Each pair is a name followed by a phone.
        String[][] refused = {{"", "13800000000"}, {"Sample User", "1380000000"}, {"Sample User", "12800000000"}};
        for (String[] in : refused) {
            name.setText(in[0]);
            phone.setText(in[1]);
            form.findViewById(R.id.submit_btn).performClick();
        }
        name.setText("Sample User");
        phone.setText("13800000000");
        form.findViewById(R.id.submit_btn).performClick();
        // The form finishes after a successful send, so the request is already recorded when the
        // count is taken.
        Backend.await(form::isFinishing);
        // Exactly one: any refused click that had slipped through would push the count to 2 or
        // more.
        assertEquals(1, Backend.requests().stream().filter(r -> r.contains("commitNewCarenquiry")).count());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("commitNewCarenquiry") && r.contains("\"customerMobile\":\"13800000000\"") && r.contains("\"newCarId\":\"nc2\"")));
    }

    /** An unpaid intention order shows prices in 10,000 yuan; paying its deposit needs the agreement confirmed first. */
    @Test
    public void depositPaidOnlyAfterAgreement() throws Exception {
        Backend.up();
        Vehicles.login();
        CarSellIntentionOrderListActivity orders = Robolectric.buildActivity(CarSellIntentionOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Both orders must be listed before row 0 is clicked.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        NewCarSellIntentionOrderInfoActivity order = next(orders, NewCarSellIntentionOrderInfoActivity.class);
        android.view.View root = order.getWindow().getDecorView();
        // The detail loads after opening; the guide price 12.98 is awaited with its 万元 unit, which
        // also shows the page has data before submit is pressed.
        Backend.await(() -> text(root, R.id.car_market_price).equals("指导价 : 12.98万元"));
        root.findViewById(R.id.submit_btn).performClick();
        // The first submit starts nothing and instead raises the agreement popup that the next
        // line confirms.
        assertNull(shadowOf(order).getNextStartedActivity());
        // Confirming the agreement in the latest popup window unlocks payment for the next submit.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.window_submit).performClick();
        root.findViewById(R.id.submit_btn).performClick();
        // The second submit starts the payment screen, carrying the deposit 500.00 and order id
        // io1 as extras.
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals("500.00", pay.getStringExtra("orderPrice"));
        assertEquals("io1", pay.getStringExtra("orderId"));
    }
}
