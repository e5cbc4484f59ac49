package com.velsabex.qichetong.ui.homepage.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: selecting the whole cart totals the valid goods only; settling orders them per shop. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCarTest {
    @Test
    public void selectAllTotalsValidGoodsAndSettlesThemPerShop() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        ShoppingCarActivity car = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView list = car.findViewById(R.id.shoppingcar_recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);
        car.findViewById(R.id.all_choose_btn).performClick();
        assertEquals("合计： ￥49.8元", ((TextView) car.findViewById(R.id.total_amount)).getText().toString());
        assertEquals("结算(3)", ((TextView) car.findViewById(R.id.shoppingcar_buy_text)).getText().toString());
        car.findViewById(R.id.shoppingcar_buy_btn).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("createGoodsOrderByShoppingCart")));
        String order = Backend.requests().stream().filter(r -> r.contains("createGoodsOrderByShoppingCart")).findFirst().get();
        assertTrue(order, order.contains("\"shopErpkey\":\"shA\"") && order.contains("\"shopErpkey\":\"shB\"") && order.contains("\"quantity\":2"));
        assertFalse(order, order.contains("g3"));
    }
}
