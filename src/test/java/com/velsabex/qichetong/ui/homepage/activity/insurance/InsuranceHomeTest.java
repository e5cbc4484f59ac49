/*
 * Walks the insurance quote form through its validation toasts in the order submit meets them. The
 * city comes first, then plate mode's plate-or-VIN rule. After the switch to VIN mode, the VIN,
 * engine number and register date are checked one at a time. The city is picked from a popup whose
 * list is filled after the getCitys_BiHu request. The picked city's code reaches the car model
 * screen as the cityCode extra. The chooser helper reaches into that popup by child index, so it
 * depends on the popup's layout order.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The quote form needs a city, then a plate or VIN (plate mode) or plate, VIN, engine and date (VIN mode). */
@RunWith(RobolectricTestRunner.class)
public class InsuranceHomeTest {

    /**
     * Clicks submit and returns the newest toast's message. Each validation step depends on submit
     * raising a new toast.
     */
    private static String submit(InsuranceHomePageActivity form) {
        form.findViewById(R.id.submit_btn).performClick();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** The city chooser: title, list, confirm button. */
    private static ViewGroup chooser() {
        // The popup's content view wraps a single group. In that group, child 1 holds the
        // RecyclerView at index 0 and child 2 is the confirm button.
        return (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
    }

    private static void set(InsuranceHomePageActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void checksFieldsOfEachMode() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsuranceHomePageActivity.class).putExtra("title", "保险试算");
        InsuranceHomePageActivity form = Robolectric.buildActivity(InsuranceHomePageActivity.class, open).setup().get();
        // Waits only for the city request to go out; the first submit still fails because no city
        // has been picked.
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("getCitys_BiHu")));
        assertEquals("请选择城市", submit(form));
        // Each poll clicks city again and reopens the popup, until its list holds both cities from
        // the backend.
        Backend.await(() -> {
            form.findViewById(R.id.city).performClick();
            return ((RecyclerView) ((ViewGroup) chooser().getChildAt(1)).getChildAt(0)).getAdapter().getItemCount() == 2;
        });
        // Picks row 1 and confirms. That city's code, 2, is what reaches the next screen as
        // cityCode.
        row((RecyclerView) ((ViewGroup) chooser().getChildAt(1)).getChildAt(0), 1).performClick();
        chooser().getChildAt(2).performClick();
        assertEquals("上海", ((TextView) form.findViewById(R.id.city)).getText().toString());

        set(form, R.id.car_number, "");
        set(form, R.id.vin, "");
        // In plate mode, with both plate and VIN empty, the form is refused.
        assertEquals("车牌号或车架号请填写其中一项", submit(form));
        // vin_btn switches to VIN mode, where a plate alone is no longer enough and the VIN is
        // asked for.
        form.findViewById(R.id.vin_btn).performClick();
        set(form, R.id.car_number, "浙A12345");
        assertEquals("请填写车架号", submit(form));
        set(form, R.id.vin, "VIN0001");
        set(form, R.id.engine_no, "");
        assertEquals("请填写发动机号", submit(form));
        set(form, R.id.engine_no, "ENG001");
        set(form, R.id.register_date, "");
        assertEquals("请选择车辆注册日期", submit(form));
        set(form, R.id.register_date, "2020-05-01");
        // With every VIN-mode field filled, submit starts CarModleChooseListActivity instead of
        // raising a toast.
        form.findViewById(R.id.submit_btn).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CarModleChooseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("cityCode"));
    }
}
