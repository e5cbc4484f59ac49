/*
 * Robolectric tests drive the pick-up and delivery screens against the test backend. A logged-in
 * user opens the host activity and switches to the records tab to tap rows, opens the
 * shop-subscribe map screen and taps the map, and walks the order screen on to the payment screen
 * while choosing coupons. Each test calls Backend.up() and Vehicles.login() before building an
 * activity. Most assertions read started intents, view texts, dialogs and popup windows; two tests
 * instead hand a reply straight to a fragment's handler, found with FragmentManager.findFragment.
 */
package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.ui.homepage.fragment.takesendcar.TakeSendCarApplyFragment;
import com.velsabex.qichetong.ui.homepage.fragment.takesendcar.TakeSendCarHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The pick-up place, located or tapped on the map; the pick-up/delivery records tab lists the orders; a record opens as pick-up or delivery, a cancelled one does not open; the fee to pay. */
@RunWith(RobolectricTestRunner.class)
public class TakeSendCarHistoryTest {
    /**
     * The records reply yields three rows: rows 0 and 1 must start TakeSendCarActivity, and row 2,
     * the cancelled record, must start nothing.
     */
    @Test
    public void recordsOpenAsPickUpOrDelivery() throws Exception {
        Backend.up();
        Vehicles.login();
        // Fine location is granted before the activity is built, so setup already runs with the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSendCarFragmentActivity.class).putExtra("title", "上门取送车");
        TakeSendCarFragmentActivity screen = Robolectric.buildActivity(TakeSendCarFragmentActivity.class, intent).setup().get();
        // The history list exists only once the records tab has been clicked, so it is awaited
        // before it is looked up.
        screen.findViewById(R.id.ll_take_send_car_jilu).performClick();
        Backend.await(() -> screen.findViewById(R.id.take_send_car_history_recyclerview) != null);
        RecyclerView list = screen.findViewById(R.id.take_send_car_history_recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        int[] types = new int[2];
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only what its own
            // click started, and null when nothing was started.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (i == 2) {
                assertNull(next);
            } else {
                assertEquals(TakeSendCarActivity.class.getName(), next.getComponent().getClassName());
                // Row i carries id 11 + i: row 0 gives 11, row 1 gives 12.
                assertEquals(11 + i, next.getIntExtra("id", 0));
                types[i] = next.getIntExtra("type", -1);
            }
        }
        // types[i] holds row i's type extra, so the two opening rows give one record of type 0 and
        // one of type 1.
        assertEquals("[0, 1]", java.util.Arrays.toString(types));
    }

    /** A failed reload of the records leaves no old row to tap. */
    @Test
    public void failedReloadLeavesNoOldRecord() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSendCarFragmentActivity.class).putExtra("title", "上门取送车");
        TakeSendCarFragmentActivity screen = Robolectric.buildActivity(TakeSendCarFragmentActivity.class, intent).setup().get();
        screen.findViewById(R.id.ll_take_send_car_jilu).performClick();
        Backend.await(() -> screen.findViewById(R.id.take_send_car_history_recyclerview) != null);
        RecyclerView list = screen.findViewById(R.id.take_send_car_history_recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        // Row 0 is fetched before the failing reply, so the child count asserted below is read
        // after a row had been obtained.
        row(list, 0);
        TakeSendCarHistoryFragment history = FragmentManager.findFragment(list);
        // A status 500 reply is passed to the success handler, as a reload whose reply reports
        // failure.
        history.onGetHistorySuccess("{\"status\":500}");
        // Idling the main looper runs any posted list update before the children are clicked and
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Any child left over is clicked as a stale row would be; when the reload cleared the list
        // this loop runs zero times.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        assertEquals(0, list.getChildCount());
    }

    /** The pick-up form of a user with no car leaves no loading dialog up. */
    @Test
    public void noCarLeavesNoLoadingDialog() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSendCarFragmentActivity.class).putExtra("title", "上门取送车");
        TakeSendCarFragmentActivity screen = Robolectric.buildActivity(TakeSendCarFragmentActivity.class, intent).setup().get();
        // The await holds until the apply form's submit button exists and the latest dialog is
        // hidden, so any dialog from setup is over before upDataUi is called.
        Backend.await(() -> screen.findViewById(R.id.apply_submit) != null && !ShadowDialog.getLatestDialog().isShowing());
        TakeSendCarApplyFragment pickUp = FragmentManager.findFragment(screen.findViewById(R.id.apply_submit));
        // With null, the form gets no car data; the latest dialog must still be hidden afterwards.
        pickUp.upDataUi(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Pick-up, opened as the apply tab opens it: the address is the located place, or the place tapped on the map, and shops are sought near it. */
    @Test
    public void pickUpPlaceIsLocatedOrTapped() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSendCarShopSubscribeActivity.class)
                .putExtra("type", 0).putExtra("carNumber", "A12345").putExtra("carErpkey", "car1").putExtra("brandErpkey", "b1");
        TakeSendCarShopSubscribeActivity pickUp = Robolectric.buildActivity(TakeSendCarShopSubscribeActivity.class, intent).setup().get();
        View root = pickUp.getWindow().getDecorView();
        // The address field fills in after setup, so it is awaited until non-empty before its
        // exact text is compared.
        Backend.await(() -> text(root, R.id.location_choose).length() > 0);
        assertEquals("沈阳市沈河区市府大路262号", text(root, R.id.location_choose));
        // at zoom 15 about 600 m north-west of the fix, by 北京街小区
        Vehicles.tapMap(root.findViewById(R.id.shop_subscribe_mapview), -39, -64);
        Backend.await(() -> "沈阳市沈河区北京街23号".equals(text(root, R.id.location_choose)));
        // The shop chooser is started with the current point as cLat and cLng, both compared
        // within 1e-4.
        root.findViewById(R.id.shop_choose_layout).performClick();
        Intent shops = shadowOf(pickUp).getNextStartedActivity();
        assertEquals(41.809, shops.getDoubleExtra("cLat", 0), 1e-4);
        assertEquals(123.430, shops.getDoubleExtra("cLng", 0), 1e-4);
    }

    /** The fee less the waiver and the coupon is what is paid, never below zero; at zero the button places the order. */
    @Test
    public void feeLessWaiverAndCouponIsPaid() throws Exception {
        Backend.up();
        Vehicles.login();
        // id 11 and type 0 match the first history row, which opens as pick-up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeSendCarActivity.class).putExtra("id", 11).putExtra("type", 0).putExtra("carNumber", "A12345");
        TakeSendCarActivity order = Robolectric.buildActivity(TakeSendCarActivity.class, intent).setup().get();
        View submit = order.findViewById(R.id.apply_and_agreement_submit);
        // The money line is awaited until it starts with the fee label, so the order has loaded
        // before submit is pressed.
        Backend.await(() -> text(order.getWindow().getDecorView(), R.id.apply_and_agreement_money).startsWith("服务费用"));
        submit.performClick();
        TakeSendCarOrderDetailsActivity pay = Vehicles.next(order, TakeSendCarOrderDetailsActivity.class);
        View root = pay.getWindow().getDecorView();
        // fee 60, waiver 10
        assertEquals("已优惠10.00元，应支付服务费50.00元", text(root, R.id.total_money));
        // Each pass reopens the coupon popup, picks coupon i, confirms it and records the total
        // line together with the pay button text.
        String[] shown = new String[2];
        for (int i = 0; i < 2; i++) {
            root.findViewById(R.id.coupon_money).performClick();
            Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            PopupWindow coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The popup's list is found by list(), the first RecyclerView under its content view.
            row(list(coupons.getContentView()), i).performClick();
            coupons.getContentView().findViewById(R.id.take_send_car_coupon_choose_view_submit_id).performClick();
            shown[i] = text(root, R.id.total_money) + " " + text(root, R.id.pay_btn);
        }
        // Worked: fee 60 less waiver 10 less a coupon of 30 leaves 20 to pay, and the discount
        // shown is 10 + 30 = 40.
        assertEquals("已优惠40.00元，应支付服务费20.00元 立即支付", shown[0]);
        // a coupon of 60 on top of the waiver: the discount stops at the fee, nothing is left to pay
        assertEquals("已优惠60元，可立即下单 立即下单", shown[1]);
    }

    /**
     * Depth-first search: returns v itself if it is a RecyclerView, else the first one found among
     * its children in order, else null.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a ViewGroup.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}
