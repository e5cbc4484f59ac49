/*
 * Opens the customer care page with the title extra the home menu passes. The test waits until the
 * activity list has any rows and requires exactly one group, titled "Care events". The request log
 * must show the care list requested with type 1.
 */
package com.velsabex.qichetong.ui.homepage.activity.customercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The care page, opened as the home menu opens it, lists the activity groups that have activities. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCareTest {

    @Test
    public void showsActivityGroupsOfReply() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerCareHomePageActivity.class).putExtra("title", "客户关怀");
        CustomerCareHomePageActivity care = Robolectric.buildActivity(CustomerCareHomePageActivity.class, open).setup().get();
        RecyclerView list = care.findViewById(R.id.active_list_view);
        // The wait only ends on a non-empty list, and the next line then requires exactly one row.
        // A group without activities in the reply must therefore not become a row.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // A layout pass is needed before getChildAt(0) can return a row view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Care events", ((TextView) list.getChildAt(0).findViewById(R.id.active_title)).getText().toString());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getCareActivitiesList") && r.contains("\"type\":\"1\"")));
    }
}
