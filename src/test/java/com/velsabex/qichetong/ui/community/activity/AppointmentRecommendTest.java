/*
 * Checks the rules AppointmentRecommendActivity applies when services are chosen for a booking.
 * Goods loaded from the backend are summed for payment. Services already bought cannot mix kinds
 * or repeat the same goods. The test opens the screen for a car with cisWash "0", ticks rows,
 * feeds a purchased-services reply straight into the success callback, then reads the chosen list
 * from the result intent.
 */
package com.velsabex.qichetong.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Service choice for a booking: the rules of AppointmentRecommendActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRecommendTest {

    private static void tick(RecyclerView list, int row, int box) {
        // Measure and layout create the row views, so the box in the given row can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).findViewById(box).performClick();
    }

    /** Purchased services: one kind at a time and never the same goods twice; checked goods are summed for payment. */
    @Test
    public void recommendSelection() throws Exception {
        Backend.up();
        Mine.login(true);
        MemberCarBean car = new MemberCarBean();
        car.setCarErpkey("car-1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppointmentRecommendActivity.class).putExtra("cisWash", "0").putExtra("memberCar", car);
        AppointmentRecommendActivity a = Robolectric.buildActivity(AppointmentRecommendActivity.class, i).setup().get();
        RecyclerView goods = a.findViewById(R.id.rv_appointment_recommend_service);
        Backend.await(() -> goods.getAdapter().getItemCount() == 2);
        tick(goods, 0, R.id.iv_item_appointment_service_goods_cb);
        tick(goods, 1, R.id.iv_item_appointment_service_goods_cb);
        // Ticking both sample goods sums them to 200.00 and shows the pay bar.
        assertEquals("总计:  ¥200.00", ((TextView) a.findViewById(R.id.tv_appointment_shop_service_all_price)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_appointment_shop_service_pay).getVisibility());

        // d1 and d2 share goodsId g with cType 1, while d3 is cType 2, so each later tick hits one
        // rule.
        a.getAppointmentServiceListSuccess("{\"status\":200,\"data\":[{\"detailId\":\"d1\",\"goodsName\":\"A\",\"goodsId\":\"g\",\"cType\":\"1\"},"
                + "{\"detailId\":\"d2\",\"goodsId\":\"g\",\"cType\":\"1\"},{\"detailId\":\"d3\",\"goodsId\":\"h\",\"cType\":\"2\"}]}");
        RecyclerView bought = a.findViewById(R.id.rv_appointment_recommend_usable);
        tick(bought, 0, R.id.iv_item_appointment_shop_service_cb);
        tick(bought, 1, R.id.iv_item_appointment_shop_service_cb);
        // d2 has the same goods as d1, so it is refused.
        assertEquals("不能预约相同的项目!", Mine.toast());
        tick(bought, 2, R.id.iv_item_appointment_shop_service_cb);
        // d3 is of the other kind, so it is refused as well.
        assertEquals("不能同时勾选卡和卷,只能选一个类型的!", Mine.toast());
        a.findViewById(R.id.tv_appointment_shop_service_bt).performClick();
        List<AppointmentServiceBean> chosen = (List<AppointmentServiceBean>) shadowOf(a).getResultIntent().getSerializableExtra("appointmentServiceList");
        // Only d1 was accepted, so the result list holds that single item.
        assertEquals(1, chosen.size());
        assertEquals("d1", chosen.get(0).getId());
    }
}
