/*
 * Drives the vehicle health screen under Robolectric against the test backend. The screen loads
 * the default car and refuses three bad mileage entries with toasts. With a valid mileage it shows
 * the car information table fragment, and the table's start button requests the maintenance result
 * and opens the report screen. The user id and member key are saved before the activity is built,
 * so they are in place while it loads. Every mileage case goes through the check helper, so each
 * click waits out the guard and reads the newest toast.
 */
package com.velsabex.qichetong.ui.homepage.activity.health;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.fragment.health.CarInformationTableFragment;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The default car fills the check form, which needs a mileage above 0; the table's projects give the report. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /** Clicks the check button after the app's 500 ms repeat guard, and gives the toast. */
    private static String check(HealthActivity health) throws InterruptedException {
        // Waiting 600 ms, 100 more than the guard, lets each click in the test count as a new one.
        // A shorter wait could drop the click, and the assertion would then read the toast left by
        // the previous check.
        Thread.sleep(600);
        health.findViewById(R.id.tv_health_bt).performClick();
        // The toast has its own view, so its text is read from toast_message inside that view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    @Test
    public void checkCarAndReport() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("mem1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthActivity.class).putExtra("title", "车辆健康");
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class, open).setup().get();
        TextView number = health.findViewById(R.id.tv_health_num);
        // Waits until tv_health_num has text, which shows the default car has arrived; the date is
        // only read after this wait.
        Backend.await(() -> number.getText().length() > 0);
        assertEquals("2020-05-01", ((TextView) health.findViewById(R.id.tv_health_date)).getText().toString());

        // The three refused entries come in order: an empty field, then 0 (not above 0), then
        // 12000.5 (a decimal, so a bad format).
        assertEquals("当前里程不能为空", check(health));
        ((EditText) health.findViewById(R.id.et_health_mileage)).setText("0");
        assertEquals("当前里程必须大于0", check(health));
        ((EditText) health.findViewById(R.id.et_health_mileage)).setText("12000.5");
        assertEquals("当前里程格式不正确", check(health));
        ((EditText) health.findViewById(R.id.et_health_mileage)).setText("12000");
        // 12000 passes all three checks, and its toast is not asserted. Idling the main looper
        // lets the fragment transaction commit before findFragmentById looks for the table.
        check(health);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment table = health.getSupportFragmentManager().findFragmentById(R.id.health_frameLayout);
        assertTrue(table instanceof CarInformationTableFragment);
        ListView rows = table.getView().findViewById(R.id.car_info_table);
        // The wait ends when the table lists the backend's two projects. The request check then
        // shows the mileage was sent as the string "12000".
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getTHealthProject") && r.contains("\"mileage\":\"12000\"")));

        // start_medical sends getMaintenanceResult, which must include pe2. The report activity is
        // started only after that, so the test waits for it before reading the score.
        table.getView().findViewById(R.id.start_medical).performClick();
        Backend.await(() -> shadowOf(health).peekNextStartedActivity() != null);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getMaintenanceResult") && r.contains("pe2")));
        LoveCarMedicalReportActivity report = next(health, LoveCarMedicalReportActivity.class);
        assertEquals("86", ((TextView) report.findViewById(R.id.medical_report_score)).getText().toString());
    }
}
