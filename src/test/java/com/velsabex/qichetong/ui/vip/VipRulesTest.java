/*
 * Checks the rules behind the VIP screens against Backend replies: rights ordering, task button
 * states, tabs with no tasks, grades without a logo and points records grouped by month. laidOut
 * waits for the expected row count and then lays the RecyclerView out at a fixed size, so its rows
 * exist as child views. text reads a TextView inside a row. Two tests then call a screen's success
 * callback directly with a hand-written JSON reply.
 */
package com.velsabex.qichetong.ui.vip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.vip.activity.LiChengBiMingXiActivity;
import com.velsabex.qichetong.ui.vip.activity.VipGrowActivity;
import com.velsabex.qichetong.ui.vip.activity.VipQuanYiLiBaoActivity;
import com.velsabex.qichetong.ui.vip.activity.VipTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the VIP pages: rights order, task state, points records by month. */
@RunWith(RobolectricTestRunner.class)
public class VipRulesTest {
    /**
     * Runs before each test so the screens can reach the backend while they start.
     */
    @Before
    public void up() throws Exception {
        Backend.up();
    }

    @Test
    public void rightsListDiscountsBeforeCoupons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipQuanYiLiBaoActivity.class)
                .putExtra("gradeName", "普通会员").putExtra("gradeFontColor", "#333333").putExtra("activeKey", "k1");
        VipQuanYiLiBaoActivity page = Robolectric.buildActivity(VipQuanYiLiBaoActivity.class, intent).setup().get();
        // Discount rights come first, so row 0 shows 9折, and coupon rights follow, so row 1 shows
        // a 30元 price.
        RecyclerView list = laidOut(page.findViewById(R.id.rv_vip_quanyi_libao_details), 2);
        assertEquals("9折", text(list.getChildAt(0), R.id.tv_item_vip_quanyi_libao_zhekou));
        assertEquals("30元", text(list.getChildAt(1), R.id.tv_item_vip_quanyi_libao_goods_price));
    }

    @Test
    public void rightsReplyWithoutDataEmptiesTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipQuanYiLiBaoActivity.class)
                .putExtra("gradeName", "普通会员").putExtra("gradeFontColor", "#333333").putExtra("activeKey", "k1");
        VipQuanYiLiBaoActivity page = Robolectric.buildActivity(VipQuanYiLiBaoActivity.class, intent).setup().get();
        RecyclerView list = laidOut(page.findViewById(R.id.rv_vip_quanyi_libao_details), 2);
        // A 200 reply with no data field must clear the two rows already shown.
        page.onGetVipQuanYiLiBaoDetailsSuccess("{\"status\":200,\"mes\":\"ok\"}");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void taskIsDoneOnceCompletionsReachItsTotal() throws Exception {
        VipTaskActivity page = Robolectric.buildActivity(VipTaskActivity.class).setup().get();
        RecyclerView tasks = laidOut(page.findViewById(R.id.rv_vip_task), 2);
        // Row 0, whose completions reach its total, shows 已领取, while row 1 still shows 去完成.
        assertEquals("已领取", text(tasks.getChildAt(0), R.id.tv_item_vip_task_bt));
        assertEquals("去完成", text(tasks.getChildAt(1), R.id.tv_item_vip_task_bt));
    }

    @Test
    public void taskTabWithoutTasksKeepsTheOtherTabs() throws Exception {
        VipTaskActivity page = Robolectric.buildActivity(VipTaskActivity.class).setup().get();
        RecyclerView tasks = laidOut(page.findViewById(R.id.rv_vip_task), 2);
        // The second tab has no tMTaskRuleDetailDtoList. Both tabs must still appear, and the task
        // list shows the first tab's single task.
        page.onGetVipTaskListSuccess("{\"status\":200,\"data\":{\"taskList\":[{\"dictValue\":\"日常任务\",\"tMTaskRuleDetailDtoList\":"
                + "[{\"title\":\"每日签到\",\"completeTotal\":\"0\",\"taskTotal\":\"1\"}]},{\"dictValue\":\"新手任务\"}]}}");
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_vip_task_title)).getAdapter().getItemCount());
        assertEquals(1, tasks.getAdapter().getItemCount());
    }

    @Test
    public void gradeWithoutLogoLeavesTheOtherGrades() throws Exception {
        // Grade 1 lacks logoImg and is left out, so the only grade shown is Gold with its one
        // interest.
        String grades = "[{\"TMLevelRuleDto\":{\"id\":\"1\",\"cLevelName\":\"Silver\",\"interestsRuleList\":[{\"id\":\"r1\",\"cinterestsName\":\"Wash\"}]}},"
                + "{\"TMLevelRuleDto\":{\"id\":\"2\",\"cLevelName\":\"Gold\",\"logoImg\":{\"cattaUrl\":\"http://127.0.0.1/img/logo2.png\"},"
                + "\"interestsRuleList\":[{\"id\":\"r2\",\"cinterestsName\":\"Oil\"}]}}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipGrowActivity.class).putExtra("resultListArray", grades);
        VipGrowActivity page = Robolectric.buildActivity(VipGrowActivity.class, intent).setup().get();
        RecyclerView levels = laidOut(page.findViewById(R.id.rv_vip_vip_grow_jianjie), 1);
        assertEquals("Gold", text(levels.getChildAt(0), R.id.tv_item_vip_grow_jieshao_dengji));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_vip_vip_grow_quanyi)).getAdapter().getItemCount());
    }

    @Test
    public void pointsRecordsGroupByMonth() throws Exception {
        LiChengBiMingXiActivity page = Robolectric.buildActivity(LiChengBiMingXiActivity.class).setup().get();
        // The records span two months: the first month group holds two of them and the next group
        // holds one.
        RecyclerView months = laidOut(page.findViewById(R.id.recycler_view), 2);
        assertEquals("2026-02", ((HavePicTextView) months.getChildAt(0).findViewById(R.id.hptv_item_lichengbi_date)).getTextView().getText().toString());
        assertEquals(2, ((RecyclerView) months.getChildAt(0).findViewById(R.id.rv_item_lichengbi)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) months.getChildAt(1).findViewById(R.id.rv_item_lichengbi)).getAdapter().getItemCount());
    }

    /**
     * Waits for exactly the given number of items, then measures and lays out at exactly 320×2000
     * so the RecyclerView binds its visible rows. Without the layout, getChildAt would return
     * null.
     */
    static RecyclerView laidOut(RecyclerView list, int rows) throws InterruptedException {
        Backend.await(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list;
    }

    /**
     * Reads the text of the TextView with the given id inside a laid-out row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
