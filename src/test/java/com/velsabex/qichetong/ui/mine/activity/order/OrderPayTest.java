/*
 * Drives the order cashier screen against the test Backend, whose recorded request strings and
 * await polling carry every check. The cashier is opened with an order id, a type and a price. A
 * first pay tap, made before any channel is picked, must send no pay request. The test then lays
 * out the channel list, picks its only row and pays again. The pay request must name the order and
 * the channel, and the failed payment must leave the cashier open with nothing started after it.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** The cashier asks to pay the order over the picked channel; unpaid, it stays open. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    @Test
    public void payRequestCarriesOrderAndUnpaidResultKeepsCashierOpen() throws Exception {
        Backend.up();
        resetFastClick();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderFromType", "1").putExtra("orderId", "o1").putExtra("orderPrice", "49.8");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        RecyclerView channels = pay.findViewById(R.id.recycler_view);
        pay.findViewById(R.id.pay_btn).performClick();
        // This tap comes before a channel row has been picked, so no createPayOrderByType request
        // may go out yet.
        assertFalse(Backend.requests().stream().anyMatch(r -> r.contains("createPayOrderByType")));
        Backend.await(() -> channels.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list at a fixed 320 by 400 makes it create and bind its row
        // view, so getChildAt(0) has a view to click.
        channels.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 320, 400);
        channels.getChildAt(0).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // The request must carry the orderId given in the intent and WX_APP, the channel of the
        // row just picked.
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("createPayOrderByType")
                && r.contains("\"orderId\":\"o1\"") && r.contains("\"channelId\":\"WX_APP\"")));
        // Waiting for the "devlog" entry starting with 支付失败 makes sure the reply has been handled
        // before the activity state is checked.
        Backend.await(() -> ShadowLog.getLogsForTag("devlog").stream().anyMatch(l -> l.msg.startsWith("支付失败")));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /** The pay button ignores taps within a short time of the last one, a time kept across tests. */
    static void resetFastClick() throws Exception {
        // lastClickTime is a static field, so it outlives a single test; setting it to 0 through
        // reflection makes the first tap here count as far from the last.
        Field last = ViewInitUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }
}
