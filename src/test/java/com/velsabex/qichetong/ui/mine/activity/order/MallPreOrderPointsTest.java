/*
 * Checks how a VIP member's points change the order total. VIP status is saved to preferences
 * before the activity is built with order extras that carry no promotion. After the deduction
 * shows in the total, the second row of the points popup is picked and confirmed. The total then
 * goes back to the plain goods sum.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A VIP member's order total takes off the points deduction at once; choosing 不使用 restores it. */
@RunWith(RobolectricTestRunner.class)
public class MallPreOrderPointsTest {
    @Test
    public void vipPointsDeductOnceAndCanBeDropped() throws Exception {
        Backend.up();
        // Saved before the activity is built, so the screen treats the member as VIP when it
        // loads.
        SharedPreferencesUtil.saveVipType(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallPreOrderDetailActivity.class).putExtra("type", "0").putExtra("communityType", true)
                .putExtra("params", "[{\"orderType\":\"0\",\"shopErpkey\":\"sh1\",\"details\":[{\"goodsId\":\"g1\",\"specId\":\"s1\",\"quantity\":2}]}]")
                .putExtra("shopParams", "[{\"shopName\":\"门店A\",\"list\":[{\"goodsName\":\"机油A\",\"goodsNum\":2,\"goodsPrice\":\"30\"},{\"goodsName\":\"滤芯B\",\"goodsPrice\":\"50\"}]}]")
                .putExtra("memberCar", new MemberCarBean());
        // create, start and resume are called in place of setup, which would also run postCreate
        // and make the activity visible.
        MallPreOrderDetailActivity order = Robolectric.buildActivity(MallPreOrderDetailActivity.class, intent).create().start().resume().get();
        TextView total = order.findViewById(R.id.goods_count);
        // 2 x 30 + 50 = 110, less the 3.00 the points may pay
        Backend.await(() -> total.getText().toString().equals("共3件，合计：¥107.00"));
        order.findViewById(R.id.tv_mall_pre_order_detail_lichengbi).performClick();
        // The popup is found as the application's latest popup window, not through the activity.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 is the choice the label below shows as not using points.
        MallPreOrderTest.clickRow(pop.findViewById(R.id.rv_pop_mall_pro_lichengbi), 1);
        pop.findViewById(R.id.tv_pop_mall_pro_lichengbi_bt).performClick();
        // The total is read straight after the confirm, so dropping the points must restore 110.00
        // with no backend call.
        assertEquals("共3件，合计：¥110.00", total.getText().toString());
        assertEquals("不使用", ((TextView) order.findViewById(R.id.tv_mall_pre_order_detail_lichengbi)).getText().toString());
    }
}
