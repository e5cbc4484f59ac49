/*
 * Covers editing the nickname from the user info screen. The first test follows the mine header to
 * OwnInfoActivity, waits for the address from the reply and opens the nickname editor. There an
 * empty nickname must be refused with a toast and leave the editor open, while a real one must
 * finish it with result code 8. The test hands that result back to OwnInfoActivity through
 * receiveResult, which must then send updateUserInfo. The second test stores sex 女 first, delivers
 * a nickname result directly and expects the request to carry sex 1.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.fragment.main.NewMeFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine header opens the user info, which shows the reply and saves an edited nickname. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void userInfoShowsReplyAndSavesNickname() throws Exception {
        Backend.up();
        Mine.login(true);
        FragmentActivity main = Mine.host(new NewMeFragment());
        main.findViewById(R.id.txt_Name).performClick();
        OwnInfoActivity own = Mine.next(main, OwnInfoActivity.class);
        HavePicTextView address = own.findViewById(R.id.hptv_user_info_shouhuo_address);
        // The address coming from the reply is the sign that the user info has loaded.
        Backend.await(() -> "Sample Road 1".equals(address.getTextView().getText().toString()));

        own.findViewById(R.id.ll_user_name).performClick();
        EdittextOwnActivity edit = Mine.next(own, EdittextOwnActivity.class);
        EditText info = edit.findViewById(R.id.info_et);
        info.setText("");
        edit.findViewById(R.id.right_btn).performClick();
        assertEquals("昵称不能为空", Mine.toast());
        assertFalse(edit.isFinishing());
        info.setText("New Nick");
        edit.findViewById(R.id.right_btn).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(8, shadowOf(edit).getResultCode());

        // Passing the editor's own starting intent lets receiveResult find the request code
        // OwnInfoActivity used to start it.
        shadowOf(own).receiveResult(edit.getIntent(), 8, shadowOf(edit).getResultIntent());
        Backend.await(() -> Backend.requests().toString().contains("updateUserInfo form params={\"user_logicid\":\"u-1\",\"name\":\"New Nick\""));
    }

    @Test
    public void savingNicknameKeepsStoredSex() throws Exception {
        Backend.up();
        Mine.login(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("sex", "女").commit();
        OwnInfoActivity own = Robolectric.buildActivity(OwnInfoActivity.class).setup().get();
        own.findViewById(R.id.ll_user_name).performClick();
        // The intent started by the name row is passed as the request, and the result carries the
        // nickname under "info" as the editor would.
        shadowOf(own).receiveResult(shadowOf(own).getNextStartedActivity(), 8, new Intent().putExtra("info", "Her Nick"));
        // The trailing comma makes the check match exactly "sex":1, so a stored 女 must be sent as
        // 1.
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("\"name\":\"Her Nick\"") && r.contains("\"sex\":1,")));
    }
}
