/*
 * Drives the appointment screens under Robolectric against the local Backend: service home and
 * booking, time slots, my appointments list and detail, key cabinet, move-car address picker,
 * service choice and evaluation. Most tests log in with Mine.login, build an activity from an
 * Intent, then either wait with Backend.await until a reply reaches the views or feed a JSON reply
 * straight into the activity's success callback to fix the input exactly. Assertions read view
 * text, the last toast through Mine.toast, and Backend.requests(), whose entries are matched by
 * substring, so quoting and spacing in the expected fragments must match the sent JSON.
 */
package com.velsabex.qichetong.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Service appointment (home, slot choice), my appointments (list, detail and its scans, evaluation), move car. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentJobsTest {

    /**
     * setup() runs the activity through create, start and resume; every screen opened this way
     * gets a "title" extra.
     */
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
        // The station name arrives asynchronously, so the test waits for it before checking that
        // the home screen asked for the order detail with service type "0".
        Backend.await(() -> "Sample Station".equals(station.getText().toString()));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getTCboCareResOrderDetail") && r.contains("\"cServiceType\":\"0\"")));

        home.findViewById(R.id.hptv_business_service_car_appointment).performClick();
        // The booking screen started by the appointment button shows the same station the home
        // screen loaded.
        AppointmentMaintenanceActivity booking = Mine.next(home, AppointmentMaintenanceActivity.class);
        assertEquals("Sample Station", text(booking, R.id.hptv_appointment_station));
        booking.findViewById(R.id.tv_appointment_bt).performClick();
        // No service type has been picked yet, so the submit click stops with this toast.
        assertEquals("请先选择服务类型", Mine.toast());
    }

    /**
     * A HavePicTextView holds its own inner TextView, so the text is read through getTextView
     * rather than from the outer view.
     */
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
        // The JSON prefix is left open after cOrderStatus so each call appends a status and closes
        // the object; for example, adding "\"3\",\"cProblem\":\"1\"}}" gives status 3 with a
        // reported problem.
        String order = "{\"status\":200,\"flag\":true,\"data\":{\"cOrderId\":\"O1\",\"cInspectorName\":\"李四\",\"cOrderStatus\":";
        // Calling the success callback directly skips the network and sets the status exactly.
        home.onGetAppointmentDetailSuccess(order + "\"3\",\"cProblem\":\"1\"}}");
        assertEquals("服务人员已环检", status.getText().toString());
        assertEquals("环检结果:  车辆有损", text(home, R.id.hptv_business_service_car_details_bt));
        // The card shows 李师傅 when cInspectorName is 李四.
        assertEquals("李师傅", ((TextView) home.findViewById(R.id.tv_business_service_car_driver_name)).getText().toString());
        // With the return-car flag saved, the first status-9 reply asks for an evaluation.
        // Repeating the same reply hides the info card and shows the appointment button again,
        // which is the only-once rule.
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
        // The sample list reply has two rows; the click below needs them loaded first.
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        // Forces a measure and layout pass so the loaded rows exist as child views; without it
        // getChildAt(0) could be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        MyAppointmentDetailsActivity detail = Mine.next(list, MyAppointmentDetailsActivity.class);
        TextView shop = detail.findViewById(R.id.tv_my_maintenance_detail_info_stations);
        Backend.await(() -> shop.getText().toString().contains("测试门店"));
        // Opening the first row makes the detail screen request the order with cId "11".
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getTCboCareResOrderDetail") && r.contains("\"cId\":\"11\"")));
    }

    /** Storing the key: a cabinet and the car's place are required, and the place is saved once the door is closed. */
    @Test
    public void keyCabinetNeedsCabinetAndPlace() throws Exception {
        Backend.up();
        Mine.login(true);
        // The intent carries only the order id and type, with no cabinet extras yet.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyAppointmentKeyActivity.class).putExtra("orderId", "ORD11").putExtra("type", "1");
        MyAppointmentKeyActivity key = Robolectric.buildActivity(MyAppointmentKeyActivity.class, i).setup().get();
        key.findViewById(R.id.tv_appointment_key_bt).performClick();
        // Without a cabinet the button asks the user to scan first.
        assertEquals("请您先扫码开柜, 获取相关信息", Mine.toast());
        i.putExtra("cTakeArk", "ARK1").putExtra("cTakeBox", "3");
        // The same intent now carries cabinet ARK1 and box 3, and a new activity is built from it
        // so the screen starts with them.
        key = Robolectric.buildActivity(MyAppointmentKeyActivity.class, i).setup().get();
        key.findViewById(R.id.tv_appointment_key_bt).performClick();
        // With the cabinet set but no location typed, the next check asks for the car's place.
        assertEquals("请填写您的车辆位置如：1号楼下E区11号", Mine.toast());
        ((EditText) key.findViewById(R.id.et_appointment_key_location)).setText("B2-12");
        key.findViewById(R.id.tv_appointment_key_bt).performClick();
        // With both filled, the click queries the lock state of ARK1 box 3, and the dialog appears
        // once the reply arrives.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("GetLockState") && r.contains("\"ter\":\"ARK1\",\"cabinet\":\"3\"")));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(key::isFinishing);
        // After the dialog is confirmed, the screen finishes with result code 132 and has sent the
        // place B2-12 together with ORD11 to saveCParkImg.
        assertEquals(132, shadowOf(key).getResultCode());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("saveCParkImg") && r.contains("\"cParkRemark\":\"B2-12\"") && r.contains("ORD11")));
    }

    /** The address picker lists the places around the fix, then those of the default city found by a keyword; the pick goes to the booking. */
    @Test
    public void moveCarAsksForOrderAndShowsAddressPicker() throws Exception {
        Backend.up();
        Mine.login(true);
        // Location permission is granted before the screen opens, so it can get a position without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MoveCarActivity move = open(MoveCarActivity.class, "移动养车");
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("getTCboCareResOrderDetail") && r.contains("\"cServiceType\":\"1\"")));
        // With no running move-car order in the reply, the order panel goes GONE and the address
        // entry stays visible.
        Backend.await(() -> move.findViewById(R.id.ll_move_car_have).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, move.findViewById(R.id.ll_move_car_poi).getVisibility());

        move.findViewById(R.id.ll_move_car_poi).performClick();
        AppointmentPoiActivity poi = Mine.next(move, AppointmentPoiActivity.class);
        RecyclerView rows = poi.findViewById(R.id.recycler_view);
        // The first list holds the places around the current position; each row shows a distance,
        // two spaces, then the address.
        Backend.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("88米  沈河区市府大路262号", address(rows, 0));
        ((EditText) poi.findViewById(R.id.et_appointment_poi_search)).setText("小区");
        // Typing a keyword starts a search in the default city. The wait checks the first row's
        // ending because the earlier rows stay in the adapter until the search reply replaces
        // them.
        Backend.await(() -> rows.getAdapter().getItemCount() > 0 && address(rows, 0).endsWith("北京街23号"));
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("1.65公里  和平区中山路99号", address(rows, 1));
        View screen = poi.getWindow().getDecorView();   // at phone size the rows found stand on screen beside the map
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals(4, rows.getChildCount());
        // The last of the four rows must have a height and a visible rectangle inside the
        // 1080x1920 window, so the map does not push it off screen.
        assertTrue(rows.getChildAt(3).getHeight() > 0 && rows.getChildAt(3).getGlobalVisibleRect(new android.graphics.Rect()));
        Vehicles.row(rows, 1).performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed back to MoveCarActivity explicitly.
        shadowOf(move).receiveResult(poi.getIntent(), shadowOf(poi).getResultCode(), shadowOf(poi).getResultIntent());
        move.findViewById(R.id.tv_move_car_bt).performClick();
        // The booking intent carries the picked place's name, address and city.
        Intent booking = shadowOf(move).getNextStartedActivity();
        assertEquals("中山路小区", booking.getStringExtra("addressName"));
        assertEquals("和平区中山路99号", booking.getStringExtra("address"));
        assertEquals("沈阳市", booking.getStringExtra("city"));

        AppointmentMaintenanceActivity a = Robolectric.buildActivity(AppointmentMaintenanceActivity.class, booking).setup().get();
        // The booking screen is built from that intent; the car field fills once the backend
        // answers.
        Backend.await(() -> text(a, R.id.hptv_appointment_car).length() > 0);
        a.findViewById(R.id.ll_appointment_type).performClick();
        // The type popup is laid out so its item views exist before 洗车服务 is tapped.
        lay(Mine.popup());
        Mine.tap(Mine.popup(), "洗车服务");
        AppointmentServiceBean wash = new AppointmentServiceBean();
        wash.setTitle("洗车");
        // Replays the service-choice screen's answer with request 123, result 124 and one wash
        // item.
        shadowOf(a).callOnActivityResult(123, 124, new Intent().putExtra("appointmentService", "成功")
                .putExtra("appointmentServiceList", new java.util.ArrayList<>(java.util.List.of(wash))));
        // Slot 0 of SLOTS is 09:00-10:00.
        pick(a, 0);
        Backend.await(() -> text(a, R.id.hptv_appointment_date).endsWith("09:00-10:00"));
        ((EditText) a.findViewById(R.id.et_appointment_phone)).setText("13800000000");
        a.findViewById(R.id.tv_appointment_bt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The booking request carries the picked address name and detail, and a clat value
        // beginning 41.799.
        Backend.await(() -> sent("\"cServiceAddress\":\"中山路小区\",\"cServiceAddressDetail\":\"和平区中山路99号\""));
        assertTrue(sent("\"clat\":41.799"));
    }

    private static String address(RecyclerView rows, int i) {
        // Reads the address text of the row that Vehicles.row returns for index i.
        return ((TextView) Vehicles.row(rows, i).findViewById(R.id.tv_item_appointment_address)).getText().toString();
    }

    private static boolean sent(String part) {
        // True once any logged request contains part; matching is plain substring matching.
        return Backend.requests().stream().anyMatch(r -> r.contains(part));
    }

    private static void lay(View v) {
        // Width is EXACTLY 1080 and height is spec 0, which is UNSPECIFIED mode, so the content
        // takes its natural height before the 1080x1920 layout gives it real bounds.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * A slot reply with one period, AM, holding two slots: index 0 is 09:00-10:00 and index 1 is
     * 10:00-11:00.
     */
    private static final String SLOTS = "{\"status\":200,\"time_type\":[\"AM\"],\"slot_time\":{\"AM\":[{\"timeslot\":\"09:00-10:00\"},{\"timeslot\":\"10:00-11:00\"}]}}";

    /** Opens the slot popup and confirms the slot at index (none when -1). */
    private static void pick(AppointmentMaintenanceActivity a, int index) {
        // Feeding the slot reply to the success callback opens the slot popup, which Mine.popup
        // then returns.
        a.getAppointmentIntervalSuccess(SLOTS);
        View pop = Mine.popup();
        lay(pop);
        GridView slots = pop.findViewById(R.id.mgv_pop_appointment_interval);
        // With index -1 nothing is clicked, so the confirm tests the empty choice.
        if (index >= 0) {
            // The index is passed as both position and id, together with the child view at that
            // index.
            slots.performItemClick(slots.getChildAt(index), index, index);
        }
        pop.findViewById(R.id.tv_pop_appointment_interval_queding).performClick();
    }

    /** A slot must be picked; changing the type clears it; an overlapping booking needs a go-ahead. */
    @Test
    public void slotChoice() throws Exception {
        Backend.up();
        Mine.login(true);
        // The booking screen is built with no intent extras.
        AppointmentMaintenanceActivity a = Robolectric.buildActivity(AppointmentMaintenanceActivity.class).setup().get();
        TextView date = ((HavePicTextView) a.findViewById(R.id.hptv_appointment_date)).getTextView();
        pick(a, -1);
        assertEquals("请您先选择预约时间", Mine.toast());
        // Picking the second slot sends a getTCboCareResOrderDoing check with that slot, and the
        // date shows it once the reply arrives.
        pick(a, 1);
        Backend.await(() -> date.getText().toString().endsWith("10:00-11:00"));
        assertTrue(sent("getTCboCareResOrderDoing") && sent("\"slottime\":\"10:00-11:00\""));

        a.findViewById(R.id.ll_appointment_type).performClick();
        lay(Mine.popup());
        Mine.tap(Mine.popup(), "洗车服务");
        // Changing the service type clears the chosen date.
        assertEquals("", date.getText().toString());
        pick(a, 0);
        // An overlap-check reply with flag true keeps the date empty; only tapping 继续预约 in the
        // popup that follows sets it.
        a.onCheckAppointmentDateSuccess("{\"status\":200,\"flag\":true}");
        assertEquals("", date.getText().toString());
        Mine.tap(Mine.popup(), "继续预约");
        assertTrue(date.getText().toString().endsWith("09:00-10:00"));
    }

    private static void scan(Activity a, int button, String code) {
        a.findViewById(button).performClick();
        // The button starts the scanner for a result; the scanner's answer is returned as
        // RESULT_OK with SCAN_RESULT set to code.
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** Key codes and cabinets scanned on the detail screen must be the order's own (sample: code 123456, take ARK1/3, return ARK2). */
    @Test
    public void detailScansMustMatchOrder() throws Exception {
        Backend.up();
        Mine.login(true);
        // Camera permission is granted so the scan buttons start the scanner without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyAppointmentDetailsActivity.class).putExtra("cid", "11");
        MyAppointmentDetailsActivity d = Robolectric.buildActivity(MyAppointmentDetailsActivity.class, i).setup().get();
        // Waits until the sample plate 沪A12345 is shown, which means the order's codes have loaded
        // before any scan.
        Backend.await(() -> ((TextView) d.findViewById(R.id.tv_my_maintenance_detail_info_car)).getText().toString().contains("沪A12345"));
        scan(d, R.id.tv_my_maintenance_detail_key_see, "654321");
        assertEquals("交钥匙二维码不正确", Mine.toast());
        // The matching key code 123456 sends takeKey for order 11.
        scan(d, R.id.tv_my_maintenance_detail_key_see, "123456");
        Backend.await(() -> sent("takeKey form params={\"id\":\"11\"}"));
        // Scanning QR at the finished-key button ends in the cabinet mismatch toast after the
        // backend answers. The same code at the key-code button leads to the open-door popup for
        // ARK1.
        scan(d, R.id.tv_my_maintenance_detail_finished_see, "QR");
        Backend.await(() -> "柜号不一样,请重新扫码".equals(Mine.toast()));
        scan(d, R.id.tv_my_maintenance_delete_key_code, "QR");
        Backend.await(() -> Mine.popupShows("柜号:  ARK1"));
        Mine.popup().findViewById(R.id.tv_pop_queren_kaigui_bt).performClick();
        // Confirming the popup opens ARK1 box 3 with type "2" and also sends cTakeOwnkey.
        Backend.await(() -> sent("OpenDoor form params={\"ter\":\"ARK1\",\"cabinet\":\"3\",\"type\":\"2\"}") && sent("cTakeOwnkey"));
    }

    /** Early orders come without their optional lists: a list row without service items, a detail without videos. */
    @Test
    public void appointmentsWithoutOptionalLists() throws Exception {
        Backend.up();
        Mine.login(true);
        MyYuYueListActivity list = Robolectric.buildActivity(MyYuYueListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The test waits for the normal reply first, so a late arrival cannot overwrite the reply
        // fed in next.
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        // Row 21 has no careOrderDetailList, and both rows still bind.
        list.onGetAppointmentListSuccess("{\"status\":200,\"total\":2,\"data\":[{\"cId\":\"21\",\"cServiceType\":\"0\"},"
                + "{\"cId\":\"22\",\"cServiceType\":\"0\",\"careOrderDetailList\":[{\"cName\":\"洗车\"}]}]}");
        assertEquals(2, rv.getAdapter().getItemCount());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyAppointmentDetailsActivity.class).putExtra("cid", "11");
        MyAppointmentDetailsActivity d = Robolectric.buildActivity(MyAppointmentDetailsActivity.class, i).setup().get();
        Backend.await(() -> ((TextView) d.findViewById(R.id.tv_my_maintenance_detail_info_car)).getText().toString().contains("沪A12345"));
        // Loads the sample order-detail reply from the backend data folder, relative to the
        // working directory.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data/community/organization/getTCboCareResOrderDetail.json")), StandardCharsets.UTF_8));
        data.remove("cboVideoCheckList");
        data.remove("cboVideoQualityList");
        data.remove("cboVideoBackList");
        // The three video lists are removed, and a cHiveNo of 111222 is added to show the rest of
        // the detail still binds.
        d.getAppointmentDetailSuccess(new JSONObject().put("status", 200).put("data", data.put("cHiveNo", "111222")).toString());
        assertEquals("111222", ((TextView) d.findViewById(R.id.tv_my_maintenance_detail_finished_key_code)).getText().toString());
    }

    /** The evaluation's add-picture cell still opens the chooser after the chooser is cancelled and after a send fails with the network down. */
    @Test
    public void evaluationAddCellWorksAfterCancelAndFailedSend() throws Exception {
        Backend.up();
        Mine.login(true);
        // All four permissions are granted so the picture chooser starts without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReleaseMyEvaluateActivity.class).putExtra("type", 1).putExtra("MyEvaluateBean", new MyEvaluateBean());
        ReleaseMyEvaluateActivity a = Robolectric.buildActivity(ReleaseMyEvaluateActivity.class, i).setup().get();
        RecyclerView pics = a.findViewById(R.id.rv_release_evaluate);
        // A 720x400 layout makes the adapter bind position 0, the add-picture cell.
        pics.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pics.layout(0, 0, 720, 400);
        View add = pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_pic);
        add.performClick();
        // Cancelling the chooser returns RESULT_CANCELED with no data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        add.performClick();
        assertNotNull(shadowOf(a).getNextStartedActivity());
        // Points the host property at a local port where nothing listens, so the send fails as
        // with the network down.
        System.setProperty("qichetong.host", "http://127.0.0.1:1/");
        try {
            a.findViewById(R.id.tv_release_evaluate_bt).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs pending main-looper work so the sending dialog exists before it is captured as
            // the latest.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog sending = ShadowDialog.getLatestDialog();
            Backend.await(() -> !sending.isShowing());
        } finally {
            Backend.up();
        }
        // After the failed send, the add cell still starts the chooser.
        add.performClick();
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }
}
