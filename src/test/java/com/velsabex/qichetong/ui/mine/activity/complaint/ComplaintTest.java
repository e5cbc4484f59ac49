/*
 * Fills in ComplaintActivity one step at a time, pressing send after each step and checking the
 * toast that names the next missing field, until the complaint request goes out. The shop is set
 * by passing a result straight to SendcomplaintFragment. The department and the event are picked
 * through TextChooseActivity, and choose() hands its result back to the form. Clicks go through
 * click(), which idles the looper after each so that the next click is taken.
 */
package com.velsabex.qichetong.ui.mine.activity.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.fragment.complaint.SendcomplaintFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A complaint (route "D14") needs a shop, a department, a person, an event and both texts. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    /**
     * Must be set before choose() or click() is used.
     */
    private ComplaintActivity complaint;

    /** Opens the choice list that the form started and picks a row. */
    private void choose(String row) throws Exception {
        // Waits for the form to start the chooser for a result, then builds the chooser and taps
        // the row with the given text.
        Backend.await(() -> shadowOf(complaint).getNextStartedActivityForResult() != null);
        TextChooseActivity choose = Mine.next(complaint, TextChooseActivity.class);
        Mine.tap(choose.getWindow().getDecorView(), row);
        Backend.await(choose::isFinishing);
        // Separately built activities do not pass results to each other, so the chooser's code and
        // intent are delivered to the form by hand.
        shadowOf(complaint).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    /** Clicks, then lets the form take clicks again (its click binding ignores taps until the looper runs). */
    private void click(int id) {
        complaint.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send() {
        click(R.id.comp_send_btn);
    }

    @Test
    public void complaintIsCheckedThenSent() throws Exception {
        Backend.up();
        Mine.login(true);
        complaint = Robolectric.buildActivity(ComplaintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("title", "Complaints")).setup().get();
        send();
        assertEquals("请选择门店", Mine.toast());
        // the shop picker answers with result 2
        complaint.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SendcomplaintFragment)
                .findFirst().get().onActivityResult(2, 2, new Intent().putExtra("shopErpkey", "shop-1").putExtra("shopName", "Sample Shop"));
        send();
        assertEquals("请选择部门", Mine.toast());
        // The department row starts the chooser that choose() then handles.
        click(R.id.bumen_rel);
        choose("Workshop");
        ((EditText) complaint.findViewById(R.id.fuwu_text)).setText("Staff A");
        send();
        assertEquals("请选择投诉事件", Mine.toast());
        click(R.id.fuwu_relstyle);
        choose("Slow service");
        send();
        assertEquals("请输入您遇到的问题", Mine.toast());
        ((EditText) complaint.findViewById(R.id.tousu_neirong)).setText("Too slow");
        send();
        assertEquals("请输入您希望的正确处理方式", Mine.toast());
        ((EditText) complaint.findViewById(R.id.jiejuefangshi)).setText("Faster please");
        send();
        // All fields are set, so this send must produce the commitComplaint request.
        Backend.await(() -> Backend.requests().toString().contains("commitComplaint"));
        String sent = Backend.requests().toString();
        // The body must carry the keys dep-2 and t-1 for the picked rows, not their texts,
        // together with the shop key from the injected result.
        assertTrue(sent, sent.contains("\"employeeName\":\"Staff A\",\"departmentErpkey\":\"dep-2\""));
        assertTrue(sent, sent.contains("\"shopErpkey\":\"shop-1\",\"issue\":\"Too slow\",\"solution\":\"Faster please\",\"type\":\"t-1\""));
    }
}
