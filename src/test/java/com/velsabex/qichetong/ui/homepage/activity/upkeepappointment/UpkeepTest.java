/*
 * Robolectric tests of the upkeep screens, run with a stored user id and member key. The
 * appointment form and the self-upkeep screen are submitted with choices missing, and the toast
 * each submit leaves is read back through click(). A shop is chosen by feeding the form a result
 * with code 2 and shop extras. The adviser booking table is reached through the date dialog and a
 * popup, and cell() lays its rows out before a tap. The last test taps a part in the upkeep plan
 * and reads the price.
 */
package com.velsabex.qichetong.ui.homepage.activity.upkeepappointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.ui.homepage.activity.upkeepbyself.UpKeepBySelfActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.BaoyangFanganActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The upkeep forms show the default car and its shops or packages; their orders ask first for what is missing; a taken adviser slot is refused, a free one (0) taken; a part tapped in the upkeep plan counts in its price. */
@RunWith(RobolectricTestRunner.class)
public class UpkeepTest {

    /**
     * Presses the form's submit button and returns the text of the toast it raised.
     */
    private static String submit(SendBaoyangInfoActivity form) {
        return click(form.findViewById(R.id.send_baoyanginfo));
    }

    /** A click, the main looper idled (ButterKnife takes the next click after that), and the toast it left. */
    private static String click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text comes from the toast's custom toast_message view; a click that raises no toast
        // returns the earlier toast's text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    @Test
    public void formAndItsChecks() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("mem1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SendBaoyangInfoActivity.class).putExtra("title", "保养预约");
        SendBaoyangInfoActivity form = Robolectric.buildActivity(SendBaoyangInfoActivity.class, open).setup().get();
        TextView number = form.findViewById(R.id.car_number);
        TextView prompt = form.findViewById(R.id.prompt_text);
        // The await covers the car number, the notice text and a rescue-list request naming car1,
        // so loading is over before the checks start.
        Backend.await(() -> number.getText().length() > 0 && prompt.getText().length() > 0
                && Backend.requests().stream().anyMatch(r -> r.contains("getRescueList") && r.contains("car1")));
        assertEquals("浙A12345", number.getText().toString());
        assertEquals("Sample notice text", prompt.getText().toString());

        // With no shop chosen, submit stops at the shop prompt.
        assertEquals("请选择门店", submit(form));
        form.findViewById(R.id.time_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shops = shadowOf(form).getNextStartedActivity();
        // Result code 2 with a shop key, name and coordinates is taken as the chosen shop, and the
        // shop label then shows its name.
        shadowOf(form).receiveResult(shops, 2, new Intent().putExtra("shopErpkey", "shop1")
                .putExtra("shopName", "Shop One").putExtra("lat", "41.80").putExtra("lng", "123.43"));
        assertEquals("Shop One", ((TextView) form.findViewById(R.id.time_shop_txt)).getText().toString());
        // With the shop set, the next missing field reported is the time, so the form checks shop
        // before time.
        assertEquals("请选择时间", submit(form));
        // Neither refused submit may have sent a commit request.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("commitMaintenanceAppointment")));
    }

    @Test
    public void selfUpkeepOrderNeedsShopAndTrial() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("mem1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpKeepBySelfActivity.class).putExtra("title", "自助保养");
        UpKeepBySelfActivity self = Robolectric.buildActivity(UpKeepBySelfActivity.class, open).setup().get();
        RecyclerView packages = self.findViewById(R.id.recycler_view);
        Backend.await(() -> packages.getAdapter().getItemCount() == 2);
        // The package request must carry brandErpkey b1.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getTGoodsBaleList") && r.contains("\"brandErpkey\":\"b1\"")));

        assertEquals("请选择门店", click(self.findViewById(R.id.pay)));
        self.findViewById(R.id.shop_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(self).receiveResult(shadowOf(self).getNextStartedActivity(), 2,
                new Intent().putExtra("shopErpkey", "shop1").putExtra("shopName", "Shop One"));
        // Once a shop is set, paying is refused until a trial calculation has run, and calculating
        // with nothing picked is refused too.
        assertEquals("请先保养试算再下单", click(self.findViewById(R.id.pay)));
        assertEquals("试算列表为空，请选择要试算的商品", click(self.findViewById(R.id.up_keep_calculate)));
        // None of the refused clicks may send the insure or the order request.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("tGoodsBaleInsure") || r.contains("createBaleGoodsOrder")));
    }

    /** The cell of adviser a at period t in the booking table. */
    private static View cell(int a, int t) {
        // Adviser a is row a of the popup's right-hand list; its inner list holds one cell per
        // period.
        RecyclerView advisers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.right_container_listview);
        RecyclerView cells = Vehicles.row(advisers, a).findViewById(R.id.adviser_recyclerview);
        cells.scrollToPosition(t);
        // The inner list is measured and laid out at 720 by 200 after scrolling, so the holder for
        // position t is bound; otherwise findViewHolderForAdapterPosition can return null.
        cells.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 720, 200);
        return cells.findViewHolderForAdapterPosition(t).itemView;
    }

    @Test
    public void takenAdviserSlotIsRefused() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SendBaoyangInfoActivity.class).putExtra("title", "保养预约");
        SharedPreferencesUtil.saveMemberErpKey("mem1");
        SendBaoyangInfoActivity form = Robolectric.buildActivity(SendBaoyangInfoActivity.class, open).setup().get();
        form.findViewById(R.id.time_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 2, new Intent().putExtra("shopErpkey", "shop1")
                .putExtra("shopName", "Shop One").putExtra("lat", "41.80").putExtra("lng", "123.43"));
        // The date dialog opened from time_linear1 is confirmed before the time row is clicked and
        // the adviser popup awaited.
        form.findViewById(R.id.time_linear1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.time_linear).performClick();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Cell (0, 0) is taken, so the tap raises the adviser_is_applied toast and leaves the time
        // empty; cell (0, 1) is free and sets both time and adviser.
        cell(0, 0).performClick();
        assertEquals(form.getString(R.string.adviser_is_applied), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.time_txt)).getText().toString());
        cell(0, 1).performClick();
        assertEquals("10:00-11:00", ((TextView) form.findViewById(R.id.time_txt)).getText().toString());
        assertEquals("Adviser One", ((TextView) form.findViewById(R.id.time_guwen_txt)).getText().toString());
        // a period the server lists with 0 is free
        form.onUpKeepFormInfoSuccess("{\"status\":200,\"slot_time\":[{\"ts1\":\"09:00-10:00\"}],"
                + "\"advisers\":[{\"employee_name\":\"Adviser Two\",\"employee_erpkey\":\"emp2\",\"slot\":{\"09:00-10:00\":0}}]}");
        // After the direct reply the table has one adviser and one period, so cell (0, 0) is
        // Adviser Two at 09:00-10:00.
        cell(0, 0).performClick();
        assertEquals("09:00-10:00", ((TextView) form.findViewById(R.id.time_txt)).getText().toString());
        assertEquals("Adviser Two", ((TextView) form.findViewById(R.id.time_guwen_txt)).getText().toString());
    }

    /** In the upkeep plan, a tap on another part of a ticked item takes that part into the price. */
    @Test
    public void planPartTapTakesThatPart() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaoyangFanganActivity.class)
                .putExtra("pname", "Brand").putExtra("cname", "Sedan").putExtra("dqnumber", "1000");
        BaoyangFanganActivity plan = Robolectric.buildActivity(BaoyangFanganActivity.class, open).setup().get();
        TextView pay = plan.findViewById(R.id.pay_price);
        Backend.await(() -> pay.getText().length() > 0);
        ListView items = plan.findViewById(R.id.by_listview);
        // The ListView is measured and laid out at 720 by 2000 so its first row and that row's
        // parts strip exist as children.
        items.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 720, 2000);
        // Child 1 of the first row's parts strip is the second part of the first item.
        ViewGroup parts = (ViewGroup) ((ViewGroup) items.getChildAt(0).findViewById(R.id.by_hor_listview)).getChildAt(0);
        parts.getChildAt(1).performClick();
        // the second oil at 150 and the brake check at 100, both 10% off as the plan holds grades A and B
        assertEquals("¥225.00", pay.getText().toString());
    }
}
