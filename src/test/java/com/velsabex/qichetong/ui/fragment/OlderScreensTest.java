package com.velsabex.qichetong.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.LovecarEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J61: the older screens that the program reaches, with the backend stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void carFriendsTabListsAndSearchesClubs() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentNestActivity.class)
                .putExtra("id", "1").putExtra("title", "interaction");
        Activity activity = Robolectric.buildActivity(FragmentNestActivity.class, intent).setup().get();
        activity.findViewById(R.id.cheyou_radio).performClick();
        Backend.await(() -> activity.findViewById(R.id.cheyou_pullListView) != null);
        ListView list = activity.findViewById(R.id.cheyou_pullListView);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        ((EditText) activity.findViewById(R.id.cheyou_search)).setText("Hill");
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.cheyou_search)).setText(" ");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void followedUsersArticlesAreListed() throws Exception {
        Backend.up();
        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.attention_content,
                AttentionArticleFragment.newInstance("U7", "Ann", "h1.jpg", "hello")).commitNow();
        ListView list = activity.findViewById(R.id.fabiao_pullListView);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getMyFollowList_1") && r.contains("U7")));
    }

    @Test
    public void evaluationNeedsBrandBeforeValuation() {
        Activity activity = Robolectric.buildActivity(LovecarEvaluateActivity.class).setup().get();
        activity.findViewById(R.id.start_gujia).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.lovecar_pinpai)).setText("Sedan X");
        activity.findViewById(R.id.start_gujia).performClick();
        assertEquals(LoveCarValuationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks for later tests
    }
}
