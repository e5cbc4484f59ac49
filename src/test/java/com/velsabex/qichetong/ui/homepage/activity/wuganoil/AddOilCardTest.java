/*
 * Drives the add-card form through Robolectric: confirm presses the confirm button and returns the
 * newest toast's text, and type fills one field. The single test alternates the two, so each
 * missing field's prompt is checked before that field is filled. It then picks a card type and
 * checks the request the form sends.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding an oil card asks for each field in turn, groups the number by four, sends it bare, one card type at a time. */
@RunWith(RobolectricTestRunner.class)
public class AddOilCardTest {

    /**
     * Reads the toast's text from the toast_message view inside its custom view, not from
     * ShadowToast's plain text. It throws if no toast has been shown yet.
     */
    private static String confirm(AddOilCardActivity form) {
        form.findViewById(R.id.iv_add_oil_card_queding).performClick();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    private static void type(AddOilCardActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void checksFieldsThenSendsCard() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddOilCardActivity.class).putExtra("activityType", 1);
        AddOilCardActivity form = Robolectric.buildActivity(AddOilCardActivity.class, open).setup().get();
        assertEquals("请输入油卡卡号", confirm(form));
        type(form, R.id.et_add_oil_card_number, "1234567890123456789");
        // Nineteen digits are shown as four groups of four and one group of three, with spaces
        // between groups: 1234 5678 9012 3456 789.
        assertEquals("1234 5678 9012 3456 789", ((EditText) form.findViewById(R.id.et_add_oil_card_number)).getText().toString());
        assertEquals("请输入客户姓名", confirm(form));
        type(form, R.id.et_add_oil_card_name, "Zhang San");
        assertEquals("请输入手机号", confirm(form));
        type(form, R.id.et_add_oil_card_phone, "13800000000");
        assertEquals("请输入身份证号", confirm(form));
        type(form, R.id.et_add_oil_card_shenfennum, "ID001");
        assertEquals("请输入里程数", confirm(form));
        // Each confirm so far stopped at a prompt, so no saveFuelCustCard request may have gone
        // out yet.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("saveFuelCustCard")));

        CheckBox sinopec = form.findViewById(R.id.cb_add_oil_card_type_zhongshihua);
        CheckBox petro = form.findViewById(R.id.cb_add_oil_card_type_zhongshiyou);
        petro.setChecked(true);
        // Checking the first box after the second unchecks the second, so the two boxes act as a
        // single choice.
        sinopec.setChecked(true);
        assertFalse(petro.isChecked());
        type(form, R.id.et_add_oil_card_mileage, "12000");
        confirm(form);
        // The request log is searched only after the form starts finishing.
        Backend.await(form::isFinishing);
        String sent = Backend.requests().stream().filter(r -> r.contains("saveFuelCustCard")).findFirst().get();
        // The number goes out without its display spaces, and the zhongshihua box gives cardType
        // 1. The whole request is the failure message.
        assertTrue(sent, sent.contains("\"cardNo\":\"1234567890123456789\"") && sent.contains("\"cardType\":\"1\""));
    }
}
