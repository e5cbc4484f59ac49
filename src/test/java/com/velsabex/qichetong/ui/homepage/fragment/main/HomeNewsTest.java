package com.velsabex.qichetong.ui.homepage.fragment.main;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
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

/** The home tab shows the reply's menus and news; its menus open the news list (a row, its article) and the service pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    @Test
    public void homeMenusAndNews() throws Exception {
        Backend.up();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView menus = home.getView().findViewById(R.id.menu_recycler_view);
        Backend.await(() -> menus.getAdapter().getItemCount() == 3);
        Fragment[] tab = new Fragment[1];
        Backend.await(() -> (tab[0] = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsListFragment).findFirst().orElse(null)) != null
                && ((RecyclerView) tab[0].getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);

        home.getView().findViewById(R.id.hptv_home_menu_more).performClick();
        HomeMenuActivity all = next(main, HomeMenuActivity.class);
        assertEquals(3, ((android.widget.GridView) all.findViewById(R.id.gr_home_menu)).getAdapter().getCount());

        row(menus, 0).performClick();
        NewNewsListActivity list = next(main, NewNewsListActivity.class);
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
        Class<?>[] opens = {InsuranceEvaluateActivity.class, HealthActivity.class};
        int[] item = {2, 0};
        for (int i = 0; i < opens.length; i++) {
            Thread.sleep(600);
            row(menus, i + 1).performClick();
            TravelServiceActivity service = next(main, TravelServiceActivity.class);
            RecyclerView news = service.findViewById(R.id.rv_travel_service_news);
            Backend.await(() -> news.getAdapter().getItemCount() == 2);
            Thread.sleep(600);
            row(service.findViewById(R.id.rv_travel_service_menu), item[i]).performClick();
            next(service, opens[i].asSubclass(android.app.Activity.class));
        }
    }
}
