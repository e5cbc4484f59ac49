/*
 * Opens the care-free list as user u1 with member key mb1, checks that the goods request names
 * car1 as the car, then taps the second item and opens its detail from the captured intent. The
 * detail fills its name and bought mileage only after replies arrive, so each text is awaited
 * before it is compared.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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

/** The care-free list loads for the member's default car; a care-free item opens its detail, which offers the mileages from the quoted range up. */
@RunWith(RobolectricTestRunner.class)
public class CareFreeGoodsTest {
    @Test
    public void listForDefaultCarOpensCareFreeDetail() throws Exception {
        Backend.up();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.saveUserLogicId(app, "u1");
        SharedPreferencesUtil.saveMemberErpKey("mb1");
        Intent intent = new Intent(app, CareFreeGoodsListActivity.class).putExtra("title", "无忧保养");
        CareFreeGoodsListActivity list = Robolectric.buildActivity(CareFreeGoodsListActivity.class, intent).setup().get();
        RecyclerView goods = list.findViewById(R.id.recycler_view);
        Backend.await(() -> goods.getAdapter().getItemCount() == 2);
        // The key is matched with its closing quote inside the JSON body, so a value like car10
        // would not count.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getAllAutoPartsInfoByPage") && r.contains("\"carErpkey\":\"car1\"")));
        // Without a measure and layout the list has no child views to click.
        goods.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 320, 900);
        // Child 1 is the second row, whose intent must carry goodsId g2 and name the detail class.
        goods.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CareFreeGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra("goodsId"));
        CareFreeGoodsDetailActivity detail = Robolectric.buildActivity(CareFreeGoodsDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.goods_name);
        Backend.await(() -> name.getText().length() > 0);
        assertEquals("机油A", name.getText().toString());
        // the price trial quotes a 10000 km range: the shorter mileage options are not offered
        TextView bought = detail.findViewById(R.id.tv_care_free_goods_goumai_mileage);
        Backend.await(() -> bought.getText().length() > 0);
        // 1万公里 is 10000 km; since the quoted range starts there, that is the mileage shown as
        // bought.
        assertEquals("购买里程:  1万公里", bought.getText().toString());
    }
}
