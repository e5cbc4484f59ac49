/*
 * Drives the mall order screens after a login. The list test waits for three orders and lays the
 * window out at phone size so the rows get real sizes. It then switches tabs and reads the single
 * order left through first. The detail and confirm tests build their activities straight from
 * intent extras. The after-sale test checks that its two tabs filter goods that are already
 * loaded.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.activity.aftersale.AfterSaleListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall order list (route "D4") shows the orders, filters them by tab, and opens one; an upkeep goods order is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersTest {

    @Test
    public void listFiltersByTabAndDetailShowsOrder() throws Exception {
        Backend.up();
        Mine.login(true);
        MallOrderListActivity list = Robolectric.buildActivity(MallOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallOrderListActivity.class).putExtra("title", "Orders")).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Layout runs only after the three orders arrive, since before that the recycler has no
        // rows to size.
        Backend.await(() -> rv.getAdapter().getItemCount() == 3);
        // at phone size an order row shows its goods' name and spec
        View root = list.getWindow().getDecorView();
        // Measuring the whole decor view at 1080 by 1920 gives each row the width it would have on
        // a phone.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Looking these up on the recycler returns the views of the first matching row.
        TextView name = rv.findViewById(R.id.goods_name), spec = rv.findViewById(R.id.goods_spec);
        assertEquals("Sample Goods", name.getText().toString());
        // Sizes above zero show the views were laid out and visible, not only bound with text.
        assertTrue(name.getWidth() > 0 && name.getHeight() > 0 && spec.getText().length() > 0 && spec.getWidth() > 0 && spec.getHeight() > 0);
        // the paid tab holds paid (1) and shipped (2) orders; each tab reloads page 1, then filters
        list.findViewById(R.id.paid_order).performClick();
        // first gives an id only when exactly one order is listed, so each wait ends once that
        // tab's filter leaves one order.
        Backend.await(() -> "o-2".equals(first(rv)));
        list.findViewById(R.id.cancel_order).performClick();
        Backend.await(() -> "o-3".equals(first(rv)));
        assertEquals(1, rv.getAdapter().getItemCount());

        // The id and order type are passed in as extras, the same way the list would pass them.
        Intent open = new Intent(list, MallOrderDetailActivity.class).putExtra("orderId", "o-1").putExtra("orderType", "1");
        MallOrderDetailActivity detail = Robolectric.buildActivity(MallOrderDetailActivity.class, open).setup().get();
        TextView number = detail.findViewById(R.id.order_number);
        Backend.await(() -> "o-1".equals(number.getText().toString()));
        assertEquals("A12345", ((TextView) detail.findViewById(R.id.tv_order_car_number)).getText().toString());
    }

    @Test
    public void upkeepGoodsOrderIsConfirmedThenOpened() throws Exception {   // no way in: opened directly
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MaintenanceGoodsProOrderDetailActivity.class)
                .putExtra("carInfo", "浙A12345").putExtra("params", "{\"goodsId\":\"g1\"}")
                .putExtra("showParams", "[{\"goodsId\":\"g1\",\"goodsName\":\"机油A\",\"cPrice\":99}]").putExtra("amount", 99.0);
        MaintenanceGoodsProOrderDetailActivity confirm = Robolectric.buildActivity(MaintenanceGoodsProOrderDetailActivity.class, open).setup().get();
        // The single goods entry in showParams makes one row.
        assertEquals(1, ((RecyclerView) confirm.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        confirm.findViewById(R.id.submit_btn).performClick();
        // Submitting creates the order and opens its detail screen with the new id o-1.
        assertEquals("o-1", Mine.next(confirm, MallOrderDetailActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void afterSaleTabsFilterTheLoadedGoods() throws Exception {
        Backend.up();
        Mine.login(true);
        AfterSaleListActivity after = Robolectric.buildActivity(AfterSaleListActivity.class).setup().get();
        RecyclerView rv = after.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The tab asserts follow each tap with no wait, so filtering has to run on the goods
        // already loaded.
        Mine.tap(after.getWindow().getDecorView(), "已申请");
        assertEquals(0, rv.getAdapter().getItemCount());
        Mine.tap(after.getWindow().getDecorView(), "未申请");
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    /**
     * Returns the id of the only order shown, or null when the list holds none or several, so a
     * stale full list never passes a wait.
     */
    private static String first(RecyclerView rv) {
        List<?> data = ((BaseQuickAdapter<?>) rv.getAdapter()).getData();
        return data.size() != 1 ? null : ((OrderBean) data.get(0)).getId();
    }
}
