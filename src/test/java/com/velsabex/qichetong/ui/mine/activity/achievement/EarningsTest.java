package com.velsabex.qichetong.ui.mine.activity.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.activity.minerecommend.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J56: recommendations (route "D18") are counted; earnings show the totals; cash needs verification. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    private static <T extends android.app.Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", "Sample")).setup().get();
    }

    @Test
    public void recommendationsAndEarningsThenCashNeedsVerification() throws Exception {
        Backend.up();
        Mine.login(true);
        RecommendActivity recommend = open(RecommendActivity.class);
        TextView count = recommend.findViewById(R.id.recommend_number);
        Backend.await(() -> "2次".equals(count.getText().toString()));

        MyAchievementActivity earnings = open(MyAchievementActivity.class);   // no way in: opened directly
        TextView total = earnings.findViewById(R.id.tv_my_achievement_leiji);
        Backend.await(() -> "¥ 300.00".equals(total.getText().toString()));
        earnings.findViewById(R.id.htpv_my_achievement_daitixian_shenqing).performClick();
        ApplyCashActivity cash = Mine.next(earnings, ApplyCashActivity.class);
        TextView tax = cash.findViewById(R.id.tv_apply_cash_suodeshui);
        // tax = amount waiting (120.00) - amount paid in (87.50)
        Backend.await(() -> "个人所得税: ￥ 32.50".equals(tax.getText().toString()));
        cash.findViewById(R.id.tv_apply_cash_bt).performClick();
        assertEquals("请先去实名认证", Mine.toast());
        assertFalse(Backend.requests().toString().contains("saveTDistributeApply"));
    }
}
