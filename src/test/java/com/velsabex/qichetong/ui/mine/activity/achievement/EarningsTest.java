/*
 * Walks from the recommend screen to the earnings screen, its cash record list and the cash apply
 * screen, using the login stored by Mine.login(true). Screens are opened directly or through
 * Mine.next from the intent the previous screen started, and values are read only after Backend
 * replies have been bound. The test ends by tapping apply and requiring the verification toast
 * with no saveTDistributeApply request sent.
 */
package com.velsabex.qichetong.ui.mine.activity.achievement;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.activity.minerecommend.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recommendations (route "D18") are counted; earnings show the totals and the cash records; cash needs verification. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    /**
     * Builds and sets up the activity with a title extra of Sample.
     */
    private static <T extends android.app.Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", "Sample")).setup().get();
    }

    @Test
    public void recommendationsAndEarningsThenCashNeedsVerification() throws Exception {
        Backend.up();
        Mine.login(true);
        RecommendActivity recommend = open(RecommendActivity.class);
        TextView count = recommend.findViewById(R.id.recommend_number);
        // The recommend count must read as two.
        Backend.await(() -> "2次".equals(count.getText().toString()));

        MyAchievementActivity earnings = open(MyAchievementActivity.class);   // no way in: opened directly
        TextView total = earnings.findViewById(R.id.tv_my_achievement_leiji);
        Backend.await(() -> "¥ 300.00".equals(total.getText().toString()));
        // The row click starts CashJiLuListActivity, which Mine.next then builds.
        earnings.findViewById(R.id.ll_my_achievement_yitixian).performClick();
        RecyclerView records = Mine.next(earnings, CashJiLuListActivity.class).findViewById(R.id.rv_cash_jilu);
        Backend.await(() -> records.getAdapter().getItemCount() == 1);
        // tax = amount applied for (50.00) - amount credited (43.75)
        assertEquals("入账¥ 43.75, 个税¥ 6.25", text(row(records, 0), R.id.tv_item_cash_jilu_shui));
        // The apply link starts ApplyCashActivity from the earnings screen.
        earnings.findViewById(R.id.htpv_my_achievement_daitixian_shenqing).performClick();
        ApplyCashActivity cash = Mine.next(earnings, ApplyCashActivity.class);
        TextView tax = cash.findViewById(R.id.tv_apply_cash_suodeshui);
        // tax = amount waiting (120.00) - amount paid in (87.50)
        Backend.await(() -> "个人所得税: ￥ 32.50".equals(tax.getText().toString()));
        cash.findViewById(R.id.tv_apply_cash_bt).performClick();
        assertEquals("请先去实名认证", Mine.toast());
        // The rejected apply sends no saveTDistributeApply request.
        assertFalse(Backend.requests().toString().contains("saveTDistributeApply"));
    }
}
