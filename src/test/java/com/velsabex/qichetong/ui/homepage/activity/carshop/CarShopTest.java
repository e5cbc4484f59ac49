/*
 * Drives two place screens without a device. The shop list is opened and the test waits for two
 * rows. After a layout pass it clicks the first row and follows the started intent into the shop
 * details, checking the shop key, the loaded name and the request log. The parking search is
 * opened with the extras the home page card uses, and the test checks its title, its six rows and
 * their order.
 */
package com.velsabex.qichetong.ui.homepage.activity.carshop;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.activity.poisearch.PoiNearBySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop list near the located user opens a shop's details; the place search lists the nearby parking. */
@RunWith(RobolectricTestRunner.class)
public class CarShopTest {

    @Test
    public void shopListOpensShopDetails() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarShopActivity.class).putExtra("title", "门店");
        Activity shops = Robolectric.buildActivity(CarShopActivity.class, open).setup().get();
        RecyclerView rows = shops.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its child views only once it is measured and laid out. Without
        // this pass getChildAt(0) would return null. A spec of 0 means unspecified with size 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call would not see it
        // again.
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals("s1", next.getStringExtra("shopErpkey"));
        Activity details = Robolectric.buildActivity(CarShopDetailsActivity.class, next).setup().get();
        TextView name = details.findViewById(R.id.tv_shop_car_details_name);
        Backend.await(() -> name.getText().length() > 0);
        assertEquals("Shop One", name.getText().toString());
        // The backend request log must hold a detail request that names shop s1, the key the
        // clicked row passed on.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getGoodsShopVoDetail") && r.contains("s1")));
    }

    /** Parking, as the home page's card opens it: the parking places within 5 km of the fix, nearest first. */
    @Test
    public void placeSearchOpensAsHomePageCardDoes() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PoiNearBySearchActivity.class)
                .putExtra("title", "停车服务").putExtra("searchType", "2");
        Activity places = Robolectric.buildActivity(PoiNearBySearchActivity.class, open).setup().get();
        assertEquals("停车服务", ((TextView) places.findViewById(R.id.common_title)).getText().toString());
        RecyclerView rows = places.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter() != null);
        // Six parking places are expected, and row() is later asked for index 5, the last one.
        assertEquals(6, rows.getAdapter().getItemCount());
        // row() lays the list out 20000 pixels tall each time it is called, so rows such as index
        // 5 get a view holder and the lookup is not null.
        assertEquals("市府广场停车场", text(row(rows, 0), R.id.name));
        assertEquals("沈河区市府大路262号", text(row(rows, 0), R.id.address));
        assertEquals("北陵公园停车场", text(row(rows, 5), R.id.name));
    }
}
