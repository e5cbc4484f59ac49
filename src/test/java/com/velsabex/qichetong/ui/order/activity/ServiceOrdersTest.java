/*
 * Opens OrderListActivity directly with the extras the order page passes: a title, activityType 1
 * and a tab index. It then checks the fragment placed in fl_order_list. Index 2 gives a
 * ServiceListFragment whose list fills from getServiceOrderList. Index 0 gives a web tab whose
 * WebViewClient is tested on a link to another host. Further tests feed a failed first-page reply
 * straight into the fragment's success callback and recreate the activity, which must leave one
 * ServiceListFragment rather than two.
 */
package com.velsabex.qichetong.ui.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.order.fragment.ServiceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/** "my orders" (opened from the order page's goOrderListAll) lists the service orders at index 2. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    @Test
    public void serviceOrdersTabListsOrders() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("title", "我的订单").putExtra("activityType", 1).putExtra("index", 2);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, open).setup().get();
        RecyclerView rv = orders.findViewById(R.id.fl_order_list).findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        String sent = Backend.requests().toString();
        // The first page is page 1 with pageSize 10 for user u-1, and parameters after the user
        // are left unchecked.
        assertTrue(sent, sent.contains("getServiceOrderList form params={\"page\":1,\"pageSize\":10,\"userLogicid\":\"u-1\""));
    }

    /** A failed first page empties the list on screen too, so no stale row is left to tap. */
    @Test
    public void failedFirstPageClearsShownOrders() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("title", "我的订单").putExtra("activityType", 1).putExtra("index", 2);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, open).setup().get();
        RecyclerView rv = orders.findViewById(R.id.fl_order_list).findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is brought onto the screen first, so there are shown rows that the failed reply
        // must then remove.
        Vehicles.row(rv, 1);
        ((ServiceListFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_list)).onGetServiceOrderListSuccess("{\"status\":500,\"mes\":\"busy\"}");
        // Running the main looper lets posted list updates finish before the on-screen children
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildCount counts views on screen, not adapter items, so a stale row left in the view
        // would show here.
        assertEquals(0, rv.getChildCount());
    }

    /** After a rotation the restored list is shown again, not a second one over it. */
    @Test
    public void rotationKeepsOneServiceList() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("title", "我的订单").putExtra("activityType", 1).putExtra("index", 2);
        // recreate destroys and rebuilds the activity from saved state, and the fragment manager
        // restores the old fragment; a newly added second one would make the count 2.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, open).setup().recreate().get();
        assertEquals(1, orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ServiceListFragment).count());
    }

    /** On the web order tab, a link off the page's own host opens in the browser, not in the tab. */
    @Test
    public void webOrderTabLinkToAnotherHostOpensInBrowser() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("title", "我的订单").putExtra("activityType", 1).putExtra("index", 0);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, open).setup().get();
        WebView web = orders.findViewById(R.id.fl_order_list).findViewById(R.id.fragment_web_content);
        // Waiting for a loaded URL ensures the web tab has set up its WebView and client.
        Backend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // WebResourceRequest is an interface; this proxy answers every method, getUrl included,
        // with the other host's Uri.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://other.example/page"));
        // Returning true means the WebView does not load the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        // The link must instead be handed on as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(orders).getNextStartedActivity().getAction());
    }
}
