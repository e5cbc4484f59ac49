/*
 * Opens the mall as parts_mall, waits for two projects in its grid and clicks the second. It then
 * builds the goods list from the started intent and checks that its page request names project p2.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parts mall lists the projects of all classes; a project opens its goods list. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {
    @Test
    public void partsMallOpensGoodsListOfProject() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallActivity.class).putExtra("id", "parts_mall");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, intent).setup().get();
        GridView grid = mall.findViewById(R.id.gr_mall_project);
        // The grid's adapter fills from Backend's reply; two projects are expected.
        Backend.await(() -> grid.getAdapter().getCount() == 2);
        // performItemClick goes through the grid's item click listener; position 1 must be project
        // p2.
        shadowOf(grid).performItemClick(1);
        Intent next = shadowOf(mall).getNextStartedActivity();
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get();
        RecyclerView goods = list.findViewById(R.id.goods_list_recyclerview);
        Backend.await(() -> goods.getAdapter().getItemCount() >= 2);
        // The project id is matched as a quoted JSON field of the page request.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getAutoPartsInfoByPage") && r.contains("\"projectId\":\"p2\"")));
    }
}
