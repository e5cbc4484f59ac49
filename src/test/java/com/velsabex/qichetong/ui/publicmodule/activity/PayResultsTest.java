/*
 * Opens the payment result activities with the extras a payment flow passes them and checks what
 * each one shows, asks for and returns. The order helper builds the shared extras. Backend is
 * started where a screen talks to the server, and its recorded requests confirm what was sent. The
 * last test covers the bank wallet page and its result screen, which report back through the
 * static PayUtils.callBack.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.webkit.WebView;

import com.icbc.ndf.jft.QianBaoActivity;
import com.icbc.ndf.jft.SucessActivity;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.icbc.ndf.jft.utils.PayUtils;
import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The pay result screens, opened with the extras the cashier passes. */
@RunWith(RobolectricTestRunner.class)
public class PayResultsTest {

    /**
     * Builds the common intent: order id o1, the given order type, price string 49.8 and from-type
     * 1. Tests add screen-specific extras on top of it.
     */
    private static Intent order(Class<?> screen, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", "o1")
                .putExtra("orderType", type).putExtra("orderPrice", "49.8").putExtra("orderFromType", "1");
    }

    @Test
    public void waitingScreenAsksPayResultAndShowsUnpaid() throws Exception {
        Backend.up();
        // mchId and mchOrderNo must reach the getPayResult request as form params, which the
        // request log check below expects.
        Intent intent = order(PaySuccessWaitingActivity.class, "1").putExtra("mchId", "mch1").putExtra("mchOrderNo", "no1");
        PaySuccessWaitingActivity wait = Robolectric.buildActivity(PaySuccessWaitingActivity.class, intent).setup().get();
        wait.findViewById(R.id.btn_view).performClick();
        View waiting = wait.findViewById(R.id.waiting_layout);
        // The waiting layout stays visible until the reply is handled. Once it is gone, the unpaid
        // reply must have shown the failure layout and left the screen open.
        Backend.await(() -> waiting.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, wait.findViewById(R.id.failure_layout).getVisibility());
        assertTrue(Backend.requests().toString().contains("getPayResult form params={\"mchOrderNo\":\"no1\",\"mchId\":\"mch1\"}"));
        assertFalse(wait.isFinishing());
    }

    @Test
    public void successScreenShowsOrderAndOpensDetailsAfterCountdown() throws Exception {
        Backend.up();
        OrderPaySuccessActivity done = Robolectric.buildActivity(OrderPaySuccessActivity.class, order(OrderPaySuccessActivity.class, "1")).setup().get();
        assertEquals("订单编号：o1", ((TextView) done.findViewById(R.id.order_number)).getText().toString());
        // The price string 49.8 is expected back with two decimals, as ¥49.80.
        assertEquals("支付金额：¥49.80", ((TextView) done.findViewById(R.id.order_amount)).getText().toString());
        TextView details = done.findViewById(R.id.order_detail);
        // Main looper time is advanced by hand. After 2 s the details link is still locked, and
        // after 11 s in all it must be clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(details.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(details.isClickable());
        details.performClick();
        // The click requests the order with id o1 before leaving. The test waits for the finish
        // and then checks the started web page and the request body.
        Backend.await(done::isFinishing);
        Intent web = shadowOf(done).getNextStartedActivity();
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example.com/pages/index", web.getStringExtra("url"));
        assertTrue(Backend.requests().toString().contains("\"id\":\"o1\""));

        // With order type 12 instead of 1, the details link must be hidden entirely.
        OrderPaySuccessActivity wallet = Robolectric.buildActivity(OrderPaySuccessActivity.class, order(OrderPaySuccessActivity.class, "12")).setup().get();
        assertEquals(View.GONE, wallet.findViewById(R.id.order_detail).getVisibility());
    }

    @Test
    public void bankPayPageLoadsPayUrlAndResultReportsToCaller() {
        Intent pay = new Intent().putExtra("payJson", "{}").putExtra("payUrl", "https://pay.example.com/wallet?o=o1");
        QianBaoActivity wallet = Robolectric.buildActivity(QianBaoActivity.class, pay).setup().get();
        WebView web = wallet.findViewById(R.id.wv_main);
        assertEquals("https://pay.example.com/wallet?o=o1", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://icbc?params=x"));
        assertTrue(wallet.isFinishing());

        PayResultVO[] got = new PayResultVO[1];
        // The callback is static and shared, so it is set before SucessActivity is built. got
        // keeps whatever reaches onError.
        PayUtils.callBack = new PayUtils.CallBack() {
            public void onSuccess(PayResultVO r) {
            }

            public void onError(PayResultVO r) {
                got[0] = r;
            }
        };
        Intent result = new Intent().putExtra("payJson", "{\"orderId\":\"o1\",\"orderTime\":\"2024-05-01 10:00\"}");
        SucessActivity done = Robolectric.buildActivity(SucessActivity.class, result).setup().get();
        assertEquals("订单号:o1", ((TextView) done.findViewById(R.id.tv_suoi)).getText().toString());
        done.findViewById(R.id.bt_gotoshophome).performClick();
        // The return button is expected to report through onError with pay method 15 and then
        // finish.
        assertEquals("15", got[0].payMethod);
        assertTrue(done.isFinishing());
    }
}
