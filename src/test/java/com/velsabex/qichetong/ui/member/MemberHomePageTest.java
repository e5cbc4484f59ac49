/*
 * Opens MemberHomePageActivity after storing user u1 and member key mb1, then waits for the coupon
 * list to hold two items. The recorded requests must name car1, the default car, in both the
 * introduce call and the coupon package call. The list layout must then show while the web layout
 * is gone.
 */
package com.velsabex.qichetong.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.member.activity.MemberHomePageActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A gift-type membership lists the care and gift coupons of the member's default car. */
@RunWith(RobolectricTestRunner.class)
public class MemberHomePageTest {
    @Test
    public void giftMembershipListsCouponsOfDefaultCar() throws Exception {
        Backend.up();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.saveUserLogicId(app, "u1");
        SharedPreferencesUtil.saveMemberErpKey("mb1");
        MemberHomePageActivity home = Robolectric.buildActivity(MemberHomePageActivity.class).setup().get();
        RecyclerView coupons = home.findViewById(R.id.recycler_view);
        // Two items stand for the care coupon and the gift coupon of car1.
        Backend.await(() -> coupons.getAdapter().getItemCount() == 2);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getMemberIntroduce") && r.contains("\"carErpkey\":\"car1\"")));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getCouponPackageWithCarMember") && r.contains("car1")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.list_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.web_layout).getVisibility());
    }
}
