/*
 * Drives the complaint progress screen after a login and names the complaint through the erpkey
 * and logicid extras. The first test checks that the evaluate button refuses to act while nothing
 * is chosen. It then checks everything, picks the first satisfaction option in the dialog and
 * reads the commitEvaluate request the backend recorded. The second test feeds a response straight
 * into onGetTrafficSuccess and counts the rows the list shows.
 */
package com.velsabex.qichetong.ui.mine.activity.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rating a complaint's progress needs a chosen step; with all chosen, unrated steps take the rating and rated ones keep theirs. */
@RunWith(RobolectricTestRunner.class)
public class TraceTest {

    @Test
    public void ratingNeedsChoiceAndKeepsEarlierRatings() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TraceActivity.class).putExtra("erpkey", "c-1").putExtra("logicid", "cl-1");
        TraceActivity trace = Robolectric.buildActivity(TraceActivity.class, open).setup().get();
        // Waiting for the "Too slow" text means the trace has loaded, so the clicks below act on a
        // filled list.
        Backend.await(() -> Mine.shows(trace, "Too slow"));
        trace.findViewById(R.id.evaluate).performClick();
        // Nothing is checked yet, so the click must stop at this toast and not open the rating
        // dialog.
        assertEquals("请至少选择一条反馈评价", Mine.toast());

        ((CheckBox) trace.findViewById(R.id.all_choose)).setChecked(true);
        trace.findViewById(R.id.evaluate).performClick();
        // The click above is the last one that opens a dialog, so the latest dialog is the rating
        // dialog.
        Dialog rating = ShadowDialog.getLatestDialog();
        GridView options = rating.findViewById(R.id.satisfaction_degree);
        // A GridView makes no child views until it is measured and laid out, so getChildAt(0)
        // below would be null without these calls.
        options.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 720, 800);
        options.getChildAt(0).findViewById(R.id.satisfaction_degree_button).performClick();   // 非常满意, "5"
        rating.findViewById(R.id.satisfaction_degree_commit).performClick();
        // The commit goes out asynchronously, and waiting on the recorded requests keeps them from
        // being read before the call is made.
        Backend.await(() -> Backend.requests().toString().contains("commitEvaluate"));
        String sent = Backend.requests().toString();
        assertTrue(sent, sent.contains("\"logicid\":\"cl-1\""));
        // The escaped quotes show the steps travel as a JSON string nested inside the request
        // body, and here the first step carries the new rating 5.
        assertTrue(sent, sent.contains("{\\\"evaluation\\\":\\\"5\\\",\\\"processtime\\\":\\\"1767319200\\\""));
        // This step is sent with 4 and not the 5 just chosen, which proves an existing rating is
        // left alone.
        assertTrue(sent, sent.contains("{\\\"evaluation\\\":\\\"4\\\",\\\"processtime\\\":\\\"1767425400\\\""));
    }

    @Test
    public void stepsWithoutRatingAreStillListed() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TraceActivity.class).putExtra("erpkey", "c-1").putExtra("logicid", "cl-1");
        TraceActivity trace = Robolectric.buildActivity(TraceActivity.class, open).setup().get();
        Backend.await(() -> Mine.shows(trace, "Too slow"));
        // Calling the handler directly replaces the loaded data with two steps, and only the
        // second step has an evaluation field.
        trace.onGetTrafficSuccess("{\"status\":200,\"data\":{\"issue\":\"Late\",\"resultList\":[{\"processtime\":\"1\",\"processresult\":\"Received\"},"
                + "{\"processtime\":\"2\",\"processresult\":\"Called back\",\"evaluation\":\"4\"}]}}");
        assertEquals(View.VISIBLE, trace.findViewById(R.id.linerlayout).getVisibility());
        // A count of 2 shows the step without an evaluation is not dropped when the list is built.
        assertEquals(2, ((ListView) trace.findViewById(R.id.lvTrace)).getAdapter().getCount());
    }
}
