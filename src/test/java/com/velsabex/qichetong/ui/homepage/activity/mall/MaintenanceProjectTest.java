/*
 * Opens the upkeep project list for car car1 and waits until two tick boxes are bound. It then
 * lays the whole window out at 1080 by 1920 and checks that every row has a height and starts on
 * screen. Goods are ticked and unticked while the total is read, and the one order sent is
 * checked. The helpers ticks and collect re-lay the list and gather every check_btn, so the search
 * can be polled until the rows arrive.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The upkeep projects show at phone size, total the ticked goods only, and ordering sends just those. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceProjectTest {
    @Test
    public void totalsTickedGoodsAndOrdersThem() throws Exception {
        Backend.up();
        // Only the car key is set on the bean passed as memberCar.
        MemberCarBean car = new MemberCarBean();
        car.setCarErpkey("car1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceProjectListActivity.class).putExtra("memberCar", car);
        MaintenanceProjectListActivity page = Robolectric.buildActivity(MaintenanceProjectListActivity.class, intent).setup().get();
        RecyclerView projects = page.findViewById(R.id.recycler_view);
        List<View> ticks = new ArrayList<>();
        // Each poll re-lays the list, because rows bound after the reply have no views until a
        // layout runs.
        Backend.await(() -> ticks(projects, ticks).size() == 2);
        View root = page.getWindow().getDecorView();   // at phone size the rows stand on screen with a height
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(projects.getChildCount() > 0);
        for (int i = 0; i < projects.getChildCount(); i++)
            assertTrue(projects.getChildAt(i).getHeight() > 0 && projects.getChildAt(i).getTop() < projects.getHeight());
        TextView total = page.findViewById(R.id.pay_money);
        // Submitting with nothing ticked must not create an order; the single order counted at the
        // end proves it.
        page.findViewById(R.id.submit_btn).performClick();
        ticks.get(0).performClick();
        ticks.get(1).performClick();
        // With both ticked the total is 119.00 for 2 items; unticking the first leaves 20.00, so
        // the first item costs 119.00 − 20.00 = 99.00.
        assertEquals("合计  (共2件)  :  ¥119.00", total.getText().toString());
        ticks.get(0).performClick();
        assertEquals("合计  (共1件)  :  ¥20.00", total.getText().toString());
        page.findViewById(R.id.submit_btn).performClick();
        Backend.await(() -> page.isFinishing());
        List<String> orders = new ArrayList<>();
        // The trailing space after createGoodsOrder keeps createGoodsOrderByShoppingCart and other
        // longer paths out of the count.
        Backend.requests().stream().filter(r -> r.contains("appOrder/createGoodsOrder ")).forEach(orders::add);
        assertEquals(1, orders.size());
        // The order must name g2, the one still ticked, and not g1; the request text serves as the
        // failure message.
        assertTrue(orders.get(0), orders.get(0).contains("\"goodsId\":\"g2\"") && !orders.get(0).contains("\"g1\""));
    }

    /**
     * Measures and lays out at 320 by 900, then clears found and refills it in place, returning
     * the same list so a caller holding it sees the current boxes.
     */
    static List<View> ticks(RecyclerView list, List<View> found) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 900);
        found.clear();
        collect(list, found);
        return found;
    }

    /**
     * Preorder walk that checks v before its children, so boxes are added in view-tree order.
     */
    static void collect(View v, List<View> found) {
        if (v.getId() == R.id.check_btn) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }
}
