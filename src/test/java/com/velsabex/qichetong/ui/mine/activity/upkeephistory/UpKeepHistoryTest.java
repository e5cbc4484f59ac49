/*
 * Opens each upkeep screen directly through Robolectric, passing the extras it reads, after
 * starting the Backend and logging in. Each test waits for the screen's list, text or rows to fill
 * and then checks the request string the Backend recorded. The list screen takes a title and must
 * ask for work orders of car car1 and user u-1 from page 1. The detail screen takes an orderNum
 * and must show it as its settlement number. The record screen gets no extras and must query by
 * the plate 浙A12345.
 */
package com.velsabex.qichetong.ui.mine.activity.upkeephistory;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upkeep history (no way in: opened directly) lists the default car's work orders; a work order shows its settlement; the default car's upkeep records fill the grid. */
@RunWith(RobolectricTestRunner.class)
public class UpKeepHistoryTest {

    @Test
    public void historyListsWorkOrdersOfDefaultCar() throws Exception {
        Backend.up();
        Mine.login(true);
        MineUpKeepHistoryListActivity history = Robolectric.buildActivity(MineUpKeepHistoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineUpKeepHistoryListActivity.class).putExtra("title", "Upkeep")).setup().get();
        RecyclerView rv = history.findViewById(R.id.recycler_view);
        // The two rows come from the Backend's reply to the work order query.
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        String sent = Backend.requests().toString();
        // The match is on a prefix ending at "page":1, so any parameters after the page are left
        // unchecked.
        assertTrue(sent, sent.contains("getTCboCareWorkOrderList form params={\"carErpkey\":\"car1\",\"userLogicid\":\"u-1\",\"page\":1"));
    }

    @Test
    public void workOrderDetailShowsItsSettlement() throws Exception {   // no way in: opened directly
        Backend.up();
        Mine.login(true);
        MineUpKeepHistoryDetailActivity detail = Robolectric.buildActivity(MineUpKeepHistoryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineUpKeepHistoryDetailActivity.class).putExtra("orderNum", "N001")).setup().get();
        TextView number = detail.findViewById(R.id.tv_up_keep_details_number);
        Backend.await(() -> number.getText().toString().equals("结算单号:\u3000N001"));
        assertTrue(Backend.requests().toString().contains("getRepairWoInfo form params={\"orderNum\":\"N001\"}"));
    }

    @Test
    public void upkeepRecordsOfTheDefaultCarFillTheGrid() throws Exception {   // no way in: opened directly
        Backend.up();
        Mine.login(true);
        // The activity is built with its default intent, so no extras are passed.
        LinearLayout grid = Robolectric.buildActivity(BYJiLuActivity.class).setup().get().findViewById(R.id.baoyangjilu_bootview);
        Backend.await(() -> grid.getChildCount() == 2);   // one row an item: 更换机油, 检查刹车
        // This request sends the plate as a plain form field, not as the params JSON the other
        // requests use.
        assertTrue(Backend.requests().toString().contains("getMemberMaintenance2 form number=浙A12345"));
    }
}
