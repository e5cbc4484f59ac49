/*
 * Robolectric tests of the car-wash screens. The booking activity is taken through shop, date and
 * slot, with each missing choice checked by its toast and a full slot refused. A map tap chooses a
 * shop from its marker, and the goods list must load page 1. click() idles the main looper after
 * each press so the next press is taken, and slot() lays out the slot popup's list before a row is
 * read.
 */
package com.velsabex.qichetong.ui.homepage.activity.washcarbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.ui.mine.activity.washcar.WashCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Car wash booking (shop, date, slot; a full slot refused), a shop chosen on the map, and the car wash goods list. */
@RunWith(RobolectricTestRunner.class)
public class WashCarTest {

    /**
     * Text of the latest toast's toast_message view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** Clicks and lets the binding's debouncer re-enable clicks. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View slot(int i) {
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView slots = root.findViewById(R.id.wash_car_recyclerview);
        // The slot list is measured and laid out at 1080 by 1920 so its rows are attached and
        // getChildAt can return them.
        slots.measure(0, 0);
        slots.layout(0, 0, 1080, 1920);
        return slots.getChildAt(i);
    }

    @Test
    public void bookingPicksShopDateAndFreeSlot() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WashCarAppointmentActivity.class).putExtra("title", "洗车美容");
        WashCarAppointmentActivity booking = Robolectric.buildActivity(WashCarAppointmentActivity.class, open).setup().get();
        TextView number = booking.findViewById(R.id.car_number);
        Backend.await(() -> number.getText().length() > 0);
        assertEquals("浙A12345", number.getText().toString());
        View commit = booking.findViewById(R.id.commit_btn);
        click(commit);
        assertEquals("请选择门店", toast());

        // The shop button is clicked again on each poll until a dialog is showing, so an early
        // click that opened nothing is retried.
        Backend.await(() -> {
            click(booking.findViewById(R.id.shop_btn));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        // Row 1 of the dialog's content is Shop Two, and choosing it fills the shop label.
        ViewGroup items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        items.getChildAt(1).performClick();
        assertEquals("Shop Two", ((TextView) booking.findViewById(R.id.shop_txt)).getText().toString());
        click(commit);
        assertEquals("请选择日期", toast());

        click(booking.findViewById(R.id.time_btn));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Slot 0 is full: the tap is refused with a toast and no slot is set, so the next commit
        // asks for a slot.
        slot(0).performClick();
        assertEquals("预约已满", toast());
        click(commit);
        assertEquals("请选择时段", toast());
        slot(1).performClick();
        assertEquals("10:00-11:00", ((TextView) booking.findViewById(R.id.slot_txt)).getText().toString());

        click(commit);
        // A successful commit finishes the activity; the commit request must then carry shop2,
        // slot sl2 and car1.
        Backend.await(booking::isFinishing);
        String sent = Backend.requests().stream().filter(r -> r.contains("commitWashCarOrder")).findFirst().get();
        assertTrue(sent, sent.contains("\"shopErpkey\":\"shop2\"") && sent.contains("\"slotId\":\"sl2\"") && sent.contains("\"carErpkey\":\"car1\""));
    }

    /** A shop's marker tapped on the map (centred on the fix at zoom 15) chooses that shop. */
    @Test
    public void tappedShopMarkerChoosesShop() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WashCarAppointmentActivity.class).putExtra("title", "洗车美容");
        WashCarAppointmentActivity booking = Robolectric.buildActivity(WashCarAppointmentActivity.class, open).setup().get();
        TextView shop = booking.findViewById(R.id.shop_txt);
        // Shop Two's marker stands on a point about 100 px right of and 80 px above the middle
        Backend.await(() -> {
            // The tap is repeated on each poll until the shop label reads Shop Two.
            Vehicles.tapMap(booking.findViewById(R.id.mapview), 100, -110);
            return "Shop Two".equals(shop.getText().toString());
        });
    }

    @Test
    public void goodsListShowsReply() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WashCarActivity.class).putExtra("title", "洗车美容");
        WashCarActivity goods = Robolectric.buildActivity(WashCarActivity.class, open).setup().get();
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        // At least two goods rows, and the goods request must ask for page 1.
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getWashGoodsByPage") && r.contains("\"page\":1")));
    }
}
