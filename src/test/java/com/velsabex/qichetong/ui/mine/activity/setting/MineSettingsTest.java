/*
 * Logs in, hosts the mine fragment on its own and waits for the rights grid to reach four items,
 * which shows the member reply has been applied, before it reads the shown name. It then goes from
 * bottom grid item 8 to settings, then to cancellation, and confirms there. Each next screen is
 * taken from the one before it through Mine.next. Cancellation must finish with result code 108,
 * remove the stored logicid and send the user's logicid in a cancellationUser request.
 */
package com.velsabex.qichetong.ui.mine.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;


import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.fragment.main.NewMeFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab (tab 2 of MainActivity, hosted alone) shows the member reply; its settings item leads to account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Test
    public void mineTabShowsMemberAndCancellationLogsOut() throws Exception {
        Backend.up();
        Mine.login(true);
        FragmentActivity main = Mine.host(new NewMeFragment());
        GridView grid = main.findViewById(R.id.gv_me_quanyi);
        // The grid count is the sign that the reply has arrived, so the name is read only after
        // it.
        Backend.await(() -> grid.getAdapter().getCount() == 4);
        HavePicTextView name = main.findViewById(R.id.txt_Name);
        assertEquals("Sample User", name.getTextView().getText().toString());

        GridView bottom = main.findViewById(R.id.gv_me_bottom_bt);
        bottom.performItemClick(null, 8, 8);
        MineSetActivity set = Mine.next(main, MineSetActivity.class);
        set.findViewById(R.id.ll_set_cancellation).performClick();
        CancellationActivity cancel = Mine.next(set, CancellationActivity.class);
        cancel.findViewById(R.id.tv_cancellation_bt).performClick();
        // Confirms the dialog raised by the cancellation button by tapping its 确定 text.
        Mine.tap(null, "确定");
        Backend.await(cancel::isFinishing);
        assertEquals(108, shadowOf(cancel).getResultCode());
        // The "userinfo" preferences must no longer contain logicid after cancelling.
        assertFalse(cancel.getSharedPreferences("userinfo", Context.MODE_PRIVATE).contains("logicid"));
        assertTrue(Backend.requests().toString(), Backend.requests().toString().contains("cancellationUser form params={\"userLogicid\":\"u-1\"}"));
    }
}
