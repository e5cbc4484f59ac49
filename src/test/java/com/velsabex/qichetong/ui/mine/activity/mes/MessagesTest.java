/*
 * Exercises the message list, the follow and fan lists and the gym card list after a login. The
 * first test waits for two messages and taps one. It checks that the detail request carries that
 * message's id and that points history opens with its total and one entry. The second test records
 * the request count before unfollowing, so only the requests made later are searched. The third
 * test builds the fan and card screens directly and waits for their lists.
 */
package com.velsabex.qichetong.ui.mine.activity.mes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity2;
import com.velsabex.qichetong.ui.mine.activity.gymcard.JsActivity;
import com.velsabex.qichetong.ui.mine.activity.integral.IntegralHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages (route "D13") list the pushes; one opens its screen (points history, "D21"); unfollow; fans and gym cards are listed. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void messageOpensPointsHistory() throws Exception {
        Backend.up();
        Mine.login(true);
        MeMessActivity mes = Robolectric.buildActivity(MeMessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeMessActivity.class).putExtra("title", "Messages")).setup().get();
        RecyclerView list = mes.findViewById(R.id.recycler_view);
        // Both messages have to be loaded before their texts are looked for.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Mine.shows(mes, "Points added") && Mine.shows(mes, "Welcome"));
        Mine.tap(mes.getWindow().getDecorView(), "Points added");
        Backend.await(() -> shadowOf(mes).peekNextStartedActivity() != null);
        // m-1 is the id sent for the tapped message, which shows the right push was fetched.
        assertTrue(Backend.requests().toString().contains("getPushListInfo form params={\"id\":\"m-1\"}"));
        IntegralHistoryActivity points = Mine.next(mes, IntegralHistoryActivity.class);
        TextView total = points.findViewById(R.id.mine_integral);
        // The total text joins the point count and its label with a newline.
        Backend.await(() -> total.getText().toString().equals("1250\n可用积分"));
        assertEquals(1, ((RecyclerView) points.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Unfollow from "my follows" is sent after reading the network clock, and the list is asked for again. */
    @Test
    public void unfollowIsSentAfterTheClock() throws Exception {
        Backend.up();
        Mine.login(true);
        MyAttentionActivity follows = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        ListView list = follows.findViewById(R.id.pullListView);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        // This count splits the requests made during the load from those the click makes.
        int before = Backend.requests().size();
        // The ListView is never laid out, so it has no child rows, and a row is made through the
        // adapter so its button can be clicked.
        list.getAdapter().getView(0, null, list).findViewById(R.id.attention_btn).performClick();
        // The unfollow has to name u-1 as the follower and U7 as the followed user, and it must
        // come after the clock read that followed the recorded count.
        Backend.await(() -> Backend.sentAfterClock(before, "NoFollowInteraction form follow_user=u-1, followed_user=U7"));
        // Searching only the sublist after the count keeps the first list load from satisfying
        // this wait.
        Backend.await(() -> Backend.requests().subList(before, Backend.requests().size()).stream().anyMatch(r -> r.contains("getMyFollowList form")));
    }

    @Test
    public void fansAndGymCardsAreListed() throws Exception {   // no way in: opened directly
        Backend.up();
        Mine.login(true);
        ListView fans = Robolectric.buildActivity(MyAttentionActivity2.class).setup().get().findViewById(R.id.pullListView);
        // For fans, any non-empty list is accepted.
        Backend.await(() -> fans.getAdapter().getCount() > 0);
        ListView cards = Robolectric.buildActivity(JsActivity.class).setup().get().findViewById(R.id.lexiangshenghuo_list);
        // The null check lets the wait run while the card list has no adapter yet.
        Backend.await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
    }
}
