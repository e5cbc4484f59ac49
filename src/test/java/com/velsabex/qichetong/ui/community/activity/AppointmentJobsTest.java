package com.velsabex.qichetong.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J44 service appointment home, J45 my appointments (list and detail), J46 move car. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentJobsTest {

    private static <T extends android.app.Activity> T open(Class<T> type, String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void serviceHomeShowsNearestStation() throws Exception {
        Backend.up();
        Mine.login(true);
        BusinessServiceCarActivtiy home = open(BusinessServiceCarActivtiy.class, "商服养车");
        TextView station = home.findViewById(R.id.tv_business_service_car_station_name);
        Backend.await(() -> "Sample Station".equals(station.getText().toString()));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getTCboCareResOrderDetail") && r.contains("\"cServiceType\":\"0\"")));

        home.findViewById(R.id.hptv_business_service_car_appointment).performClick();
        AppointmentMaintenanceActivity booking = Mine.next(home, AppointmentMaintenanceActivity.class);
        assertEquals("Sample Station", text(booking, R.id.hptv_appointment_station));
        booking.findViewById(R.id.tv_appointment_bt).performClick();
        assertEquals("请先选择服务类型", Mine.toast());
    }

    private static String text(android.app.Activity a, int id) {
        return ((HavePicTextView) a.findViewById(id)).getTextView().getText().toString();
    }

    /** The running-order card follows the order status; the "car taken" card shows only once. */
    @Test
    public void serviceHomeOrderCard() throws Exception {
        Backend.up();
        Mine.login(true);
        BusinessServiceCarActivtiy home = open(BusinessServiceCarActivtiy.class, "商服养车");
        TextView status = home.findViewById(R.id.tv_business_service_car_status);
        String order = "{\"status\":200,\"flag\":true,\"data\":{\"cOrderId\":\"O1\",\"cInspectorName\":\"李四\",\"cOrderStatus\":";
        home.onGetAppointmentDetailSuccess(order + "\"3\",\"cProblem\":\"1\"}}");
        assertEquals("服务人员已环检", status.getText().toString());
        assertEquals("环检结果:  车辆有损", text(home, R.id.hptv_business_service_car_details_bt));
        assertEquals("李师傅", ((TextView) home.findViewById(R.id.tv_business_service_car_driver_name)).getText().toString());
        SharedPreferencesUtil.saveReturnCarType(true);
        home.onGetAppointmentDetailSuccess(order + "\"9\"}}");
        assertEquals("请对本次服务进行评价", text(home, R.id.hptv_business_service_car_details_bt));
        home.onGetAppointmentDetailSuccess(order + "\"9\"}}");
        assertEquals(View.VISIBLE, home.findViewById(R.id.hptv_business_service_car_appointment).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_business_service_car_info).getVisibility());
    }

    @Test
    public void myAppointmentsListOpensDetail() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyAppointmentListActivity.class)
                .putExtra("title", "预约列表").putExtra("cServiceType", "0");
        MyAppointmentListActivity list = Robolectric.buildActivity(MyAppointmentListActivity.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        MyAppointmentDetailsActivity detail = Mine.next(list, MyAppointmentDetailsActivity.class);
        TextView shop = detail.findViewById(R.id.tv_my_maintenance_detail_info_stations);
        Backend.await(() -> shop.getText().toString().contains("测试门店"));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getTCboCareResOrderDetail") && r.contains("\"cId\":\"11\"")));
    }

    /** Storing the key: a cabinet and the car's place are required, and the place is saved once the door is closed. */
    @Test
    public void keyCabinetNeedsCabinetAndPlace() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyAppointmentKeyActivity.class).putExtra("orderId", "ORD11").putExtra("type", "1");
        MyAppointmentKeyActivity key = Robolectric.buildActivity(MyAppointmentKeyActivity.class, i).setup().get();
        key.findViewById(R.id.tv_appointment_key_bt).performClick();
        assertEquals("请您先扫码开柜, 获取相关信息", Mine.toast());
        i.putExtra("cTakeArk", "ARK1").putExtra("cTakeBox", "3");
        key = Robolectric.buildActivity(MyAppointmentKeyActivity.class, i).setup().get();
        key.findViewById(R.id.tv_appointment_key_bt).performClick();
        assertEquals("请填写您的车辆位置如：1号楼下E区11号", Mine.toast());
        ((EditText) key.findViewById(R.id.et_appointment_key_location)).setText("B2-12");
        key.findViewById(R.id.tv_appointment_key_bt).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("GetLockState") && r.contains("\"ter\":\"ARK1\",\"cabinet\":\"3\"")));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(key::isFinishing);
        assertEquals(132, shadowOf(key).getResultCode());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("saveCParkImg") && r.contains("\"cParkRemark\":\"B2-12\"") && r.contains("ORD11")));
    }

    @Test
    public void moveCarAsksForOrderAndShowsAddressPicker() throws Exception {
        Backend.up();
        Mine.login(true);
        MoveCarActivity move = open(MoveCarActivity.class, "移动养车");
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("getTCboCareResOrderDetail") && r.contains("\"cServiceType\":\"1\"")));
        Backend.await(() -> move.findViewById(R.id.ll_move_car_poi).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, move.findViewById(R.id.ll_move_car_have).getVisibility());
    }
}
