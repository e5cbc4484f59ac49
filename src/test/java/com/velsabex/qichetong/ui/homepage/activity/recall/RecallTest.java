/*
 * Walks the recall lookup from VIN entry through the result list, a recall's info cards and one
 * fact's detail, after Backend.up. The user is signed in by saving the user id and member key
 * through SharedPreferencesUtil rather than Vehicles.login. Each screen is reached by a click and
 * taken up through next, and backend loads are awaited before counts are checked.
 */
package com.velsabex.qichetong.ui.homepage.activity.recall;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The default car's VIN is queried (an empty one is refused); a recall opens its facts, and a fact all of them. */
@RunWith(RobolectricTestRunner.class)
public class RecallTest {

    @Test
    public void recallsOfDefaultCar() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("mem1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarRecallSelectActivity.class).putExtra("title", "车辆召回");
        CarRecallSelectActivity select = Robolectric.buildActivity(CarRecallSelectActivity.class, open).setup().get();
        TextView vin = select.findViewById(R.id.vin_number);
        // The VIN is filled asynchronously from the default car, so the test waits for it before
        // clearing it; clearing earlier would be undone by the late fill.
        Backend.await(() -> vin.getText().length() > 0);
        vin.setText("");
        select.findViewById(R.id.select_btn).performClick();
        // The refusal uses a custom toast layout, so the message is read from R.id.toast_message
        // in the toast's view.
        assertEquals("请输入车架号码", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        vin.setText("VIN0001");
        select.findViewById(R.id.select_btn).performClick();

        CarRecallResultListActivity list = next(select, CarRecallResultListActivity.class);
        RecyclerView recalls = list.findViewById(R.id.recycler_view);
        Backend.await(() -> recalls.getAdapter().getItemCount() == 2);
        // The list request must carry the typed VIN, not the default car's.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getCallBackCarList") && r.contains("\"vin\":\"VIN0001\"")));
        row(recalls, 0).performClick();
        CarRecallResultInfoActivity info = next(list, CarRecallResultInfoActivity.class);
        // The title joins row 0's maker and brand around the recall word.
        assertEquals("Maker One召回Brand One", ((HavePicTextView) info.findViewById(R.id.recall_result_title)).getTextView().getText().toString());
        RecyclerView cards = info.findViewById(R.id.result_recycler_view);
        Backend.await(() -> cards.getAdapter().getItemCount() == 1);
        // The info request sends param1 d1, taken from the clicked recall.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getCallBackCarInfo") && r.contains("\"param1\":\"d1\"")));

        // Each card nests its own RecyclerView of facts; the single card has 4 facts, and the
        // first fact's detail lists 7 rows.
        RecyclerView facts = row(cards, 0).findViewById(R.id.recycler_view);
        assertEquals(4, facts.getAdapter().getItemCount());
        row(facts, 0).performClick();
        CarRecallResultDetailActivity detail = next(info, CarRecallResultDetailActivity.class);
        assertEquals(7, ((RecyclerView) detail.findViewById(R.id.result_recycler_view)).getAdapter().getItemCount());
    }
}
