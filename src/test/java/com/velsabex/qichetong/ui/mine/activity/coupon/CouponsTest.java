/*
 * Hosts the mine fragment in an activity and follows its grid clicks into the coupon screens,
 * taking each started activity through Mine.next. The first test goes from the rights grid at
 * position 0 to the coupon types and then to the coupon list. The second starts from the bottom
 * grid at position 6 and goes into the code exchange. It checks the empty-code toast, the trimmed
 * code in the request and the joined titles handed to the next screen.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.fragment.main.NewMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Coupons by type and status from the mine grid; the exchange of a code from the bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Test
    public void couponTypesThenCouponsByStatus() throws Exception {
        Backend.up();
        Mine.login(true);
        FragmentActivity main = Mine.host(new NewMeFragment());
        GridView grid = main.findViewById(R.id.gv_me_quanyi);
        // The grid fills from a backend call, and clicking before it holds its 4 items would find
        // no item at position 0.
        Backend.await(() -> grid.getAdapter().getCount() == 4);
        // Position 0 of the rights grid opens the coupon type list.
        grid.performItemClick(null, 0, 0);
        CouponTypeListActivity types = Mine.next(main, CouponTypeListActivity.class);
        Backend.await(() -> Mine.shows(types, "Cash coupons"));
        Mine.tap(types.getWindow().getDecorView(), "Cash coupons");
        NewCouponActivity coupons = Mine.next(types, NewCouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);   // unused tab first
        coupons.findViewById(R.id.hptv_used).performClick();
        // The assert follows the tab click with no wait, so the used tab has to show its 1 coupon
        // as soon as it is clicked.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(Backend.requests().toString().contains("getMemberCouponsByMemberErpkey"));
    }

    @Test
    public void exchangeCodeListsDiscountCouponsFirst() throws Exception {
        Backend.up();
        Mine.login(true);
        FragmentActivity main = Mine.host(new NewMeFragment());
        ((GridView) main.findViewById(R.id.gv_me_bottom_bt)).performItemClick(null, 6, 6);
        CouponDuiHuanActivity exchange = Mine.next(main, CouponDuiHuanActivity.class);
        exchange.findViewById(R.id.tv_coupon_duihuan_bt).performClick();
        assertEquals("请输入兑换码", Mine.toast());
        ((EditText) exchange.findViewById(R.id.et_coupon_duihuan_code)).setText(" CODE1 ");
        // The code was typed with spaces around it, and the request checked below carries CODE1
        // without them, which shows the code is trimmed.
        exchange.findViewById(R.id.tv_coupon_duihuan_bt).performClick();
        Backend.await(() -> shadowOf(exchange).peekNextStartedActivity() != null);
        CouponDuiHuanDetailsActivity details = Mine.next(exchange, CouponDuiHuanDetailsActivity.class);
        details.findViewById(R.id.tv_coupon_duihuan_details_bt).performClick();
        // The details button first asks for confirmation, and the positive button is what sends
        // the exchange.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The extra holds one line per coupon won, each with its count, with Discount listed
        // first.
        assertEquals("恭喜您获得【Discount】X2\n恭喜您获得【Wash】X1",
                shadowOf(details).getNextStartedActivity().getStringExtra("couponTitle"));
        assertTrue(Backend.requests().toString().contains("exchangeMemberCoupon form params={\"exchangeCode\":\"CODE1\",\"userLogicid\":\"u-1\"}"));
    }
}
