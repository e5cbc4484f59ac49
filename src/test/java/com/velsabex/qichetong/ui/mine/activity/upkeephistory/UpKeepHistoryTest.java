package com.velsabex.qichetong.ui.mine.activity.upkeephistory;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J58: the upkeep history (no way in: opened directly) lists the default car's work orders. */
@RunWith(RobolectricTestRunner.class)
public class UpKeepHistoryTest {

    @Test
    public void historyListsWorkOrdersOfDefaultCar() throws Exception {
        Backend.up();
        Mine.login(true);
        MineUpKeepHistoryListActivity history = Robolectric.buildActivity(MineUpKeepHistoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineUpKeepHistoryListActivity.class).putExtra("title", "Upkeep")).setup().get();
        RecyclerView rv = history.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        String sent = Backend.requests().toString();
        assertTrue(sent, sent.contains("getTCboCareWorkOrderList form params={\"carErpkey\":\"car1\",\"userLogicid\":\"u-1\",\"page\":1"));
    }
}
