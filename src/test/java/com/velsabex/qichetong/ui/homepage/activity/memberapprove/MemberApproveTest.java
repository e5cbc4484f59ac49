package com.velsabex.qichetong.ui.homepage.activity.memberapprove;

import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J43: owner approval shows the server's prompt; the scan form refuses a blank VIN without asking the server. */
@RunWith(RobolectricTestRunner.class)
public class MemberApproveTest {
    @Test
    public void showsPromptAndRefusesBlankVin() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberApproveActivity.class).putExtra("title", "车主认证");
        MemberApproveActivity screen = Robolectric.buildActivity(MemberApproveActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> text(root, R.id.prompt_view).equals("Sample approval prompt"));
        for (String vin : new String[]{"", "   "}) {
            ((EditText) root.findViewById(R.id.et_scan_approve_car_vin)).setText(vin);
            root.findViewById(R.id.submit_btn).performClick();
        }
        long until = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > until);
        assertFalse(Backend.requests().stream().anyMatch(r -> r.contains("checkVin")));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getScrollMemberList")));
    }
}
