/*
 * Checks marketing screens under Robolectric: a type 1 bargain detail opened with id b1, a group
 * detail opened after Backend is taken down, and a CollageListAdapter hosted in a bare activity.
 * Data comes from Backend, and the tests wait for list counts or for a dialog to close before
 * reading views. The last test moves time only by idling the main looper, so the countdown it
 * reads follows the looper clock.
 */
package com.velsabex.qichetong.ui.marketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.CollageBean;
import com.velsabex.qichetong.ui.marketing.adapter.CollageListAdapter;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The own bargain shows the lowest price left and its helpers; sharing asks for the share of the bargain. */
@RunWith(RobolectricTestRunner.class)
public class BargainDetailTest {
    @Test
    public void ownBargainShowsLowestPriceAndShares() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BargainDetailActivity.class).putExtra("id", "b1").putExtra("type", 1);
        BargainDetailActivity bargain = Robolectric.buildActivity(BargainDetailActivity.class, intent).setup().get();
        RecyclerView helpers = bargain.findViewById(R.id.rv_bargain_details_jilu);
        // Two helper rows show that the detail reply has been bound.
        Backend.await(() -> helpers.getAdapter().getItemCount() == 2);
        // 100 less the bargain range of 30
        assertEquals("最低购买价¥70.0元", ((TextView) bargain.findViewById(R.id.tv_bargain_details_goods_zui_di_price)).getText().toString());
        // The quantity reads 1, and the settle button is visible on the own bargain.
        assertEquals("数量: × 1", ((TextView) bargain.findViewById(R.id.tv_bargain_details_goods_num)).getText().toString());
        assertEquals(View.VISIBLE, bargain.findViewById(R.id.tv_bargain_details_jiesuan).getVisibility());
        // Counting the matching share requests first means the click must add exactly one more.
        long shares = Backend.requests().stream().filter(r -> r.contains("tPromoteInfo/shareActivity") && r.contains("\"id\":\"b1\"")).count();
        bargain.findViewById(R.id.tv_bargain_details_share).performClick();
        Backend.await(() -> Backend.requests().stream().filter(r -> r.contains("tPromoteInfo/shareActivity") && r.contains("\"id\":\"b1\"")).count() == shares + 1);
    }

    /** Joining another's group whose details failed to load does nothing. */
    @Test
    public void joinWaitsForTheGroupDetails() throws Exception {
        Backend.up();
        Backend.down();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageDetailsActivity.class).putExtra("orderId", "o1").putExtra("type", 2);
        CollageDetailsActivity collage = Robolectric.buildActivity(CollageDetailsActivity.class, intent).setup().get();
        // Waits for the loading dialog to close after the failed load before tapping share.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        collage.findViewById(R.id.tv_collage_details_share).performClick();
        // The tap must not start any activity.
        assertNull(shadowOf(collage).getNextStartedActivity());
    }

    /** A group's countdown in the list of open groups stops when the list's screen is closed. */
    @Test
    public void groupCountdownStopsWithItsScreen() throws Exception {
        CollageBean group = new CollageBean();
        group.setUserName("Ann");
        group.setCountNum("1");
        // With 60 seconds left, idling 2500 ms of looper time must bring the label to 00:00:58.
        group.setRemainrTime(60);
        ArrayList<CollageBean> groups = new ArrayList<>();
        groups.add(group);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        RecyclerView list = new RecyclerView(screen.get());
        list.setLayoutManager(new LinearLayoutManager(screen.get()));
        list.setAdapter(new CollageListAdapter(groups));
        screen.get().setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        TextView left = list.getChildAt(0).findViewById(R.id.tv_item_collage_end_time);
        assertEquals("剩余00:00:58", left.getText().toString());
        // After destroy, five more seconds of looper time must leave the label at 00:00:58, so the
        // countdown stopped with the screen.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("剩余00:00:58", left.getText().toString());
    }
}
