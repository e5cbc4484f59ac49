/*
 * Drives the member flow under Robolectric: a stored user id and phone, the VIP page opened
 * through FragmentNestActivity, a tap on its sign-in entry, then the sign-in page's stats,
 * calendar and sign-in button. The replies arrive asynchronously, so each step polls with
 * Backend.await until a logged request or a view's content shows the reply has landed. The
 * expected days, points and calendar size come from the sample replies Backend serves.
 */
package com.velsabex.qichetong.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.mine.activity.signin.SignInActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VIP page opens the sign-in page, which shows the member's days and points and signs in by phone. */
@RunWith(RobolectricTestRunner.class)
public class VipSignInTest {
    @Test
    public void vipOpensSignInWhichShowsStatsAndSignsIn() throws Exception {
        Backend.up();
        Application app = RuntimeEnvironment.getApplication();
        // The VIP page looks up the member by the stored phone, and the await below checks that
        // this number went out.
        SharedPreferencesUtil.saveUserLogicId(app, "u1");
        SharedPreferencesUtil.saveUserPhone(app, "13800000000");
        Intent intent = new Intent(app, FragmentNestActivity.class).putExtra("title", "会员").putExtra("id", "2");
        FragmentNestActivity vip = Robolectric.buildActivity(FragmentNestActivity.class, intent).setup().get();
        // Lets the page finish its start-up lookup before the click.
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("findMemberInfoByPhone") && r.contains("13800000000")));
        vip.findViewById(R.id.hptv_vip_sign).performClick();
        // Robolectric only records the intent the click started, so the sign-in page is built from
        // it here.
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        TextView days = sign.findViewById(R.id.tv_sign_in_days);
        Backend.await(() -> days.getText().toString().equals("已连续签到3天"));
        assertEquals("我的积分: 120", ((TextView) sign.findViewById(R.id.tv_sign_in_integral)).getText().toString());
        GridView riLi = sign.findViewById(R.id.gv_sign_in_rili);
        // Four calendar entries means the sign-in record reply has been bound to the grid.
        Backend.await(() -> riLi.getAdapter().getCount() == 4);
        sign.findViewById(R.id.tv_sign_in_btn).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("findMemberSignInByPhone")));
        // Requests are logged as method, path and then params after a space, so the trailing space
        // matches only the memberSignIn path itself; a count of one proves the tap sent exactly
        // one sign-in.
        assertEquals(1, Backend.requests().stream().filter(r -> r.contains("memberSystem/memberSignIn ") && r.contains("13800000000")).count());
    }
}
