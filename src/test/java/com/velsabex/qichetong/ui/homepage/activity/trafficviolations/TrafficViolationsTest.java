/*
 * Robolectric test of the violation query for user u1: the form's VIN field fills from the default
 * car, the query button starts QueryResultActivity, and the result screen shows the violation
 * count and total fine from the reply. The request sent must carry the car's engine number and
 * key.
 */
package com.velsabex.qichetong.ui.homepage.activity.trafficviolations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The default car fills the query form; the query shows the violations of the reply. */
@RunWith(RobolectricTestRunner.class)
public class TrafficViolationsTest {

    @Test
    public void queryShowsViolations() throws Exception {
        Backend.up();
        // Only the user logic id is stored; the car shown on the form comes from the backend
        // reply.
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrafficViolationsActivity.class);
        open.putExtra("title", "违章查询");
        TrafficViolationsActivity form = Robolectric.buildActivity(TrafficViolationsActivity.class, open).setup().get();
        TextView vin = form.findViewById(R.id.vin);
        Backend.await(() -> vin.getText().length() > 0);
        assertEquals("VIN0001", vin.getText().toString());

        form.findViewById(R.id.query_btn).performClick();
        // Robolectric does not launch a started activity by itself, so the intent is built into
        // QueryResultActivity by hand.
        Intent next = shadowOf(form).getNextStartedActivity();
        QueryResultActivity result = Robolectric.buildActivity(QueryResultActivity.class, next).setup().get();
        RecyclerView rows = result.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) result.findViewById(R.id.count)).getText().toString());
        // Count 2 and money 400 are the totals over the two reply rows.
        assertEquals("400", ((TextView) result.findViewById(R.id.money)).getText().toString());
        assertEquals(true, Backend.requests().stream().anyMatch(r -> r.contains("getVehicleViolation")
                && r.contains("\"engineNo\":\"ENG001\"") && r.contains("\"carErpkey\":\"car1\"")));
    }
}
