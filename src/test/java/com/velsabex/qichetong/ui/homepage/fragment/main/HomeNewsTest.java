/*
 * Checks the home tab and the upkeep news tab, each test starting with Backend.up(). The first two
 * build MainActivity, wait with Backend.await until the loaded lists reach their expected counts,
 * then click rows. Vehicles.next picks up the activity a click started, and Vehicles.row gives a
 * row view. The last two host UpkeepZixunFragment in a bare FragmentActivity. They either feed
 * onGetZixun JSON pages by hand or point the host property at an unreachable address, so parsing,
 * refusal and failed-refresh paths run without the home screen.
 */
package com.velsabex.qichetong.ui.homepage.fragment.main;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.fragment.UpkeepZixunFragment;
import com.velsabex.qichetong.ui.homepage.activity.health.HealthActivity;
import com.velsabex.qichetong.ui.homepage.activity.insurance.InsuranceEvaluateActivity;
import com.velsabex.qichetong.ui.homepage.activity.menu.HomeMenuActivity;
import com.velsabex.qichetong.ui.homepage.activity.menu.TravelServiceActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewNewsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.fragment.NewsListFragment;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab shows the reply's menus and news; its menus open the news list (a row, its article) and the service pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    @Test
    public void homeMenusAndNews() throws Exception {
        Backend.up();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the home fragment as the first fragment in the main activity's manager, so it
        // relies on the home tab being added first.
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView menus = home.getView().findViewById(R.id.menu_recycler_view);
        // The reply yields three menus; the tests click rows 0, 1 and 2 of this list.
        Backend.await(() -> menus.getAdapter().getItemCount() == 3);
        // A one-slot array lets the lambda keep the fragment it found, since a lambda may only
        // capture effectively final locals.
        Fragment[] tab = new Fragment[1];
        // The news tab is added later as a child fragment. The wait repeats the search until the
        // tab exists and its list holds two items.
        Backend.await(() -> (tab[0] = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsListFragment).findFirst().orElse(null)) != null
                && ((RecyclerView) tab[0].getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);

        home.getView().findViewById(R.id.hptv_home_menu_more).performClick();
        HomeMenuActivity all = next(main, HomeMenuActivity.class);
        assertEquals(3, ((android.widget.GridView) all.findViewById(R.id.gr_home_menu)).getAdapter().getCount());

        row(menus, 0).performClick();
        NewNewsListActivity list = next(main, NewNewsListActivity.class);
        // The first menu passes its type to the news list as the string extra "11".
        assertEquals("11", list.getIntent().getStringExtra("type"));
        RecyclerView news = list.findViewById(R.id.news_recycler_view);
        Backend.await(() -> news.getAdapter().getItemCount() == 2);
        Thread.sleep(600); // the app ignores a click within 500 ms of the last one
        row(news, 0).performClick();
        NewsDetailsActivity article = next(list, NewsDetailsActivity.class);
        TextView title = article.findViewById(R.id.news_title);
        Backend.await(() -> title.getText().length() > 0);
        assertEquals("Sample news one", title.getText().toString());
    }

    @Test
    public void serviceMenusOpenReviewsAndHealth() throws Exception {
        Backend.up();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView menus = home.getView().findViewById(R.id.menu_recycler_view);
        Backend.await(() -> menus.getAdapter().getItemCount() == 3);
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1"); // the review page wants a login
        // The two arrays pair up by index. Menu row 1 leads to a service page whose item 2 opens
        // InsuranceEvaluateActivity, and menu row 2 to one whose item 0 opens HealthActivity.
        Class<?>[] opens = {InsuranceEvaluateActivity.class, HealthActivity.class};
        int[] item = {2, 0};
        for (int i = 0; i < opens.length; i++) {
            // Each pass clicks twice, so both clicks wait out the 500 ms guard.
            Thread.sleep(600);
            row(menus, i + 1).performClick();
            TravelServiceActivity service = next(main, TravelServiceActivity.class);
            RecyclerView news = service.findViewById(R.id.rv_travel_service_news);
            Backend.await(() -> news.getAdapter().getItemCount() == 2);
            Thread.sleep(600);
            row(service.findViewById(R.id.rv_travel_service_menu), item[i]).performClick();
            // asSubclass turns the Class<?> entry into an Activity class for next and throws if it
            // is not one.
            next(service, opens[i].asSubclass(android.app.Activity.class));
        }
    }

    /** The upkeep news tab adds a page's rows on the main thread, where the list view is told of them, and shows a refused page's message. */
    @Test
    public void upkeepNewsPageReachesTheListWithTheListViewTold() throws Exception {
        Backend.up();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpkeepZixunFragment upkeep = new UpkeepZixunFragment();
        // commitNow attaches the fragment synchronously, so its views exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, upkeep).commitNow();
        ListView list = host.findViewById(R.id.news_pullListView);
        // Template for one news row. %d takes the first argument and each %1$d reuses it, so
        // String.format(item, 2) gives logicid u2, erpkey e2, title Upkeep 2 and position 2.
        String item = "{\"logicid\":\"u%d\",\"erpkey\":\"e%1$d\",\"title\":\"Upkeep %1$d\",\"content\":\"\",\"type\":\"4\",\"tname\":\"保养\","
                + "\"videoimg\":\"\",\"video\":\"\",\"weburl\":\"\",\"position\":\"%1$d\",\"tags\":\"\",\"createtime\":\"1767348000\","
                + "\"updatetime\":\"1767348000\",\"deleted\":\"0\",\"commentnum\":\"0\",\"laudnum\":\"0\"}";
        // The page goes straight to onGetZixun, carrying rows 2 and 1.
        upkeep.onGetZixun("{\"status\":200,\"newsList\":[" + String.format(item, 2) + "," + String.format(item, 1) + "]}");
        Backend.await(() -> list.getCount() == 3); // the banner and two rows
        upkeep.onGetZixun("{\"status\":200,\"newsList\":[" + String.format(item, 0) + "]}");
        Thread.sleep(500); // the page is parsed on a thread of its own
        // Checked right after a second page arrives: the list view's count must still match its
        // adapter's. A mismatch means rows were added without the list view being told.
        assertEquals(list.getCount(), list.getAdapter().getCount());
        // Banner plus three rows once the third row lands.
        Backend.await(() -> list.getCount() == 4);
        // A status other than 200 carries its text in mes, which must appear as the toast.
        upkeep.onGetZixun("{\"status\":500,\"mes\":\"系统繁忙\"}");
        Backend.await(() -> ShadowToast.getLatestToast() != null
                && "系统繁忙".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString()));
    }

    /** A pull-to-refresh of the upkeep news tab whose news and banner requests both fail still ends the refresh. */
    @Test
    public void upkeepRefreshEndsWhenItsRequestsFail() throws Exception {
        Backend.up();
        // Port 1 on the loopback address refuses connections, so both the news and banner requests
        // of the refresh fail.
        System.setProperty("qichetong.host", "http://127.0.0.1:1/");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UpkeepZixunFragment()).commitNow();
            View spring = host.findViewById(R.id.news_pullToRefreshLayout);
            shadowOf(Looper.getMainLooper()).idle(); // lays the list out, so the pull reaches it
            // A down at y 10, a move to 60 and an up at 400 make one downward pull from the top of
            // the list.
            spring.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
            spring.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, 60, 0));
            spring.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 400, 0));
            TextView header = spring.findViewById(R.id.default_header_title);
            // Right after release the header shows the refreshing text.
            assertEquals(host.getString(R.string.xw_ptr_refreshing), header.getText().toString());
            // Even with both requests failed, the header must reach the succeeded text, which
            // marks the refresh as ended.
            Backend.await(() -> host.getString(R.string.xw_ptr_refresh_succeeded).equals(header.getText().toString()));
        } finally {
            // Runs in finally, so it happens whether or not the assertions above pass.
            Backend.up();
        }
    }
}
