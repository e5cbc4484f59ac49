/*
 * Walks the coupon giving screen through its checks, one submit press at a time. Each press is
 * expected to report the first input still missing: the phone, then the code, then the plate. The
 * submit helper presses the give button and returns the toast it raised. The field helper looks up
 * a titled edit view, and both helpers read the activity held in give, so give must be built
 * first.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Giving a coupon needs the phone, a found owner's plate and the code; the picked plate's car is sent. */
@RunWith(RobolectricTestRunner.class)
public class CouponGiveTest {
    /**
     * Assigned at the start of the test, before field or submit is called; both helpers
     * dereference it.
     */
    private CouponGiveActivity give;

    private HaveTitleEditView field(int id) {
        return give.findViewById(id);
    }

    private String submit() {
        give.findViewById(R.id.tv_coupon_give_bt).performClick();
        return Mine.toast();
    }

    @Test
    public void fieldsCheckedThenPickedCarSent() throws Exception {
        Backend.up();
        Mine.login(true);
        give = Robolectric.buildActivity(CouponGiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponGiveActivity.class).putExtra("id", "cp-1")).setup().get();
        give.findViewById(R.id.tv_coupon_give_phone_search).performClick();
        assertEquals("请输入查询手机号", Mine.toast());
        // Submitting before any phone is entered gives the phone prompt, which is a different text
        // from the search prompt above.
        assertEquals("请输入手机号\u3000", submit());
        field(R.id.hted_coupon_give_phone).setContentText("13900000000");
        give.findViewById(R.id.tv_coupon_give_phone_search).performClick();
        // The masked owner name showing up marks the phone lookup as finished.
        Backend.await(() -> "*四".equals(field(R.id.hted_coupon_give_name).getContentText()));
        assertEquals("请输入\u3000\u3000\u3000\u3000", submit());
        field(R.id.hted_coupon_give_sms_code).setContentText("1234");
        assertEquals("请选择车牌号\u3000", submit());

        give.findViewById(R.id.httv_coupon_give_carnum).performClick();
        // The plate list has to load before the popup can show B65432, so the test waits before
        // tapping it.
        Backend.await(() -> Mine.popupShows("B65432"));
        Mine.tap(Mine.popup(), "B65432");
        // Picking the plate fills the model field from that car, with no wait needed.
        assertEquals("SUV", field(R.id.hted_coupon_give_car_model).getContentText());
        give.findViewById(R.id.tv_coupon_give_bt).performClick();
        // The activity's result code reaching 114 is taken as the end of the give flow.
        Backend.await(() -> shadowOf(give).getResultCode() == 114);
        // The request must pair the coupon id from the intent with car-10 and the code typed
        // earlier.
        assertTrue(Backend.requests().toString().contains("\"id\":\"cp-1\",\"carErpkey\":\"car-10\",\"verificationCode\":\"1234\""));
    }
}
