/*
 * Covers two cart screens against Backend as user u1. One test selects everything and checks the
 * total, the piece count and the per-shop order. Another steps quantities and checks that only
 * changed rows are synced when the screen stops. The last makes a delete fail by pointing the host
 * at a closed port, then deletes again after Backend.up(). The find helper gathers views by id in
 * tree order, so name and button lists from the same rows line up by index.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Selecting the whole cart totals the valid goods only; settling orders them per shop; quantities step by the minimum. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCarTest {
    @Test
    public void selectAllTotalsValidGoodsAndSettlesThemPerShop() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        ShoppingCarActivity car = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView list = car.findViewById(R.id.shoppingcar_recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);
        // Select-all leaves the invalid goods out: ￥49.8 is 机油A at 19.9 × 2 = 39.8 plus one item
        // at 10, and 结算(3) counts 2 + 1 pieces.
        car.findViewById(R.id.all_choose_btn).performClick();
        assertEquals("合计： ￥49.8元", ((TextView) car.findViewById(R.id.total_amount)).getText().toString());
        assertEquals("结算(3)", ((TextView) car.findViewById(R.id.shoppingcar_buy_text)).getText().toString());
        car.findViewById(R.id.shoppingcar_buy_btn).performClick();
        // Settling sends the order after a reply, so the request is awaited before it is read.
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("createGoodsOrderByShoppingCart")));
        String order = Backend.requests().stream().filter(r -> r.contains("createGoodsOrderByShoppingCart")).findFirst().get();
        // Both shops must appear in the one request, with a quantity of 2 carried through.
        assertTrue(order, order.contains("\"shopErpkey\":\"shA\"") && order.contains("\"shopErpkey\":\"shB\"") && order.contains("\"quantity\":2"));
        // g3 is expected to stay out of the order even though select-all was used.
        assertFalse(order, order.contains("g3"));
    }

    @Test
    public void quantityStepsByMinimumAndChangedRowsSyncOnLeave() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        ActivityController<ShoppingCarActivity> controller = Robolectric.buildActivity(ShoppingCarActivity.class).setup();
        ShoppingCarActivity car = controller.get();
        RecyclerView list = car.findViewById(R.id.shoppingcar_recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);
        car.findViewById(R.id.all_choose_btn).performClick();
        // 2000 pixels of height let every row bind its views, so each id is found once per row.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        List<View> names = new ArrayList<>(), adds = new ArrayList<>(), subs = new ArrayList<>();
        find(list, R.id.goods_name, names);
        find(list, R.id.spec_num_add, adds);
        find(list, R.id.spec_num_sub, subs);
        int oil = 0;
        while (!((TextView) names.get(oil)).getText().toString().equals("机油A")) oil++;
        int filter = oil == 0 ? 1 : 0;
        TextView total = car.findViewById(R.id.total_amount);
        // 机油A (19.9) comes in steps of its minimum of 2, and never below it
        adds.get(oil).performClick();
        // One add raises 机油A by its minimum, 2 → 4: 19.9 × 4 + 10 = 89.6.
        assertEquals("合计： ￥89.6元", total.getText().toString());
        subs.get(oil).performClick();
        subs.get(oil).performClick();
        // The first sub takes it back to 2 and the second is refused at the minimum, so the total
        // is 39.8 + 10 = 49.8 again.
        assertEquals("合计： ￥49.8元", total.getText().toString());
        adds.get(filter).performClick();
        // The other row steps by one, 1 → 2: 39.8 + 2 × 10 = 59.8.
        assertEquals("合计： ￥59.8元", total.getText().toString());
        // Pausing and stopping the activity is what sends the changed quantities.
        controller.pause().stop();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("modifyGoodsPrepurchase")));
        String sync = Backend.requests().stream().filter(r -> r.contains("modifyGoodsPrepurchase")).findFirst().get();
        // The oil row ended at its starting quantity, so only sc2, now at 2, may be sent and sc1
        // must not appear.
        assertTrue(sync, sync.contains("\"id\":\"sc2\",\"quantity\":2") && !sync.contains("sc1"));
    }

    /** A delete that does not reach the server keeps the row in the cart's list; one that does removes it. */
    @Test
    public void failedDeleteKeepsTheRow() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.slrv_shopping_cart);
        // This screen is expected to list three rows.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        List<View> deletes = new ArrayList<>();
        find(list, R.id.tv_item_shopping_cart_delete, deletes);
        // Pointing the host at a closed port on the loopback address is what makes the next delete
        // fail to reach the server.
        System.setProperty("qichetong.host", "http://127.0.0.1:1/");
        deletes.get(0).performClick();
        // The wait ends once the latest dialog is no longer showing, meaning the failed call has
        // finished.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
        // once the server answers, the row goes
        Backend.up();
        // The same first delete button is pressed again; its views are still attached since the
        // count never changed.
        deletes.get(0).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Preorder walk adding every view whose id matches, parents before children.
     */
    static void find(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
    }
}
