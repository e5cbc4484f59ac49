/*
 * Walks the community order confirmation from a type 4 promotion through coupon choice, payment
 * channel and order creation. The coupon picker is built from the intent the order started, and
 * its result is fed back with receiveResult. This is done twice to show a repeat pick does not
 * deduct twice. clickRow, also used by the points test, lays a recycler out at 320 by 400 so its
 * rows exist before one is clicked.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The (community) order confirmation totals the goods less "every full 50 less 10" and the picked coupon, creates the order and asks to pay it; unpaid, it closes. */
@RunWith(RobolectricTestRunner.class)
public class MallPreOrderTest {
    @Test
    public void totalsWithPromotionThenCreatesAndPaysOrder() throws Exception {
        Backend.up();
        // Reset before any click, so the clicks below are not dropped as coming too soon after
        // clicks from earlier tests.
        OrderPayTest.resetFastClick();
        GoodsPromoteBean promote = new GoodsPromoteBean();
        // Type 4 with a sale of 50 and a discount of 10 takes 10 off for each full 50; 110 holds
        // two full 50s, so 20 comes off.
        promote.setPromoteType("4");
        promote.setSale(50);
        promote.setDiscount(10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallPreOrderDetailActivity.class).putExtra("type", "0").putExtra("communityType", true)
                .putExtra("params", "[{\"orderType\":\"0\",\"shopErpkey\":\"sh1\",\"details\":[{\"goodsId\":\"pre-g1\",\"specId\":\"s1\",\"quantity\":2}]}]")
                .putExtra("shopParams", "[{\"shopName\":\"门店A\",\"list\":[{\"goodsName\":\"机油A\",\"goodsNum\":2,\"goodsPrice\":\"30\"},{\"goodsName\":\"滤芯B\",\"goodsPrice\":\"50\"}]}]")
                .putExtra("GoodsPromoteBean", promote).putExtra("memberCar", new MemberCarBean());
        MallPreOrderDetailActivity order = Robolectric.buildActivity(MallPreOrderDetailActivity.class, intent).create().start().resume().get();
        // 2 x 30 + 50 = 110, less 2 x 10
        assertEquals("共3件，合计：¥90.00", ((TextView) order.findViewById(R.id.goods_count)).getText().toString());
        TextView coupon = order.findViewById(R.id.tv_mall_pre_order_detail_youhuiquan);
        // Waiting on the prompt keeps the first coupon click from running before the coupon line
        // is ready.
        Backend.await(() -> coupon.getText().toString().equals("请选择优惠券"));
        for (int pick = 0; pick < 2; pick++) {   // picking the coupon again takes it off once
            coupon.performClick();
            // The picker is built from the intent the order just started, so it gets the same
            // extras the app would send.
            SelectYouHuiQuanActivity select = Robolectric.buildActivity(SelectYouHuiQuanActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
            clickRow(select.findViewById(R.id.recycler_view), 0);
            select.findViewById(R.id.tv_youhuiquan_queding).performClick();
            // receiveResult hands the picker's result code and intent back to the order as an
            // activity result.
            shadowOf(order).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            // 90 less the coupon's 20 gives 70, and getting 70 again on the second pass shows the
            // new pick replaced the old one and did not stack.
            assertEquals("共3件，合计：¥70.00", ((TextView) order.findViewById(R.id.goods_count)).getText().toString());
        }
        RecyclerView channels = order.findViewById(R.id.rv_mall_pre_order_detail_pay);
        // There is only one channel, and it is clicked so the order has a pay type before it is
        // created.
        Backend.await(() -> channels.getAdapter().getItemCount() == 1);
        clickRow(channels, 0);
        order.findViewById(R.id.create_order_btn).performClick();
        // The pay request must refer to the created order c-1 and to pay type 1.
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("createPayOrderByType") && r.contains("\"orderId\":\"c-1\"") && r.contains("\"payType\":\"1\"")));
        // A count of exactly one create request, with the goods and coupon code q1, shows the
        // order is created once.
        assertEquals(1, Backend.requests().stream().filter(r -> r.contains("community/appOrder/createGoodsOrder ")
                && r.contains("\"goodsId\":\"pre-g1\"") && r.contains("\"deductCouponCode\":\"q1\"")).count());
        // the pay stand-in answers unpaid: the page closes without the success screen
        Backend.await(() -> ShadowLog.getLogsForTag("PayTag").stream().anyMatch(l -> l.msg.startsWith("支付失败")));
        // Finishing with no next activity started is the unpaid path.
        assertTrue(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /**
     * Measuring and layout create the row views, and without them getChildAt returns null. The row
     * asked for must fit within the 400 pixel height.
     */
    static void clickRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.getChildAt(row).performClick();
    }
}
