/*
 * Walks the submit button through its checks one field at a time. Each submit returns the toast it
 * showed, and the test then fills in the field that check wanted so the next check is reached. The
 * phone is not on the form: it is read from the "userinfo" preferences, so the test writes it
 * there, first a number the check rejects and then one it accepts. A doCodeValid request goes out
 * only once every check passes, and on success the host finishes and the name and verified flag
 * are stored.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.fragment.userinfo.InfoApproveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Verification by bank card checks name, an 18-character id, card, stored phone and code in turn; success marks the user verified. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * Host activity used by submit and type; it must be set before either is called.
     */
    private FragmentActivity a;

    /**
     * Clicks submit and returns the latest toast, which names the check that stopped the submit.
     */
    private String submit() {
        a.findViewById(R.id.submit).performClick();
        return Mine.toast();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void fieldsCheckedInOrderThenVerified() throws Exception {
        Backend.up();
        Mine.login(false);
        a = Mine.host(new InfoApproveFragment());
        SharedPreferences prefs = a.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        assertEquals("请输入真实姓名", submit());
        type(R.id.name_et, "张三");
        assertEquals("请输入正确的身份证号", submit());
        type(R.id.id_card_et, "11010119900101123");   // 17 characters
        assertEquals("请输入正确的身份证号", submit());
        // The 18-character id passes, so the next check, the bank card, speaks.
        type(R.id.id_card_et, "110101199001011234");
        assertEquals("请输入银行卡号", submit());
        type(R.id.bank_card_et, "6222000000000001");
        assertEquals("电话号码不能为空", submit());
        // commit writes synchronously, so the next submit already reads this phone.
        prefs.edit().putString("phone", "12800000000").commit();
        // 12800000000 is rejected with the phone_is_error string, while 13800000000 passes.
        assertEquals(a.getString(R.string.phone_is_error), submit());
        prefs.edit().putString("phone", "13800000000").commit();
        assertEquals("请输入验证码", submit());
        // None of the rejected submits reached the server.
        assertFalse(Backend.requests().toString().contains("doCodeValid"));
        type(R.id.sms_code_et, "1234");
        a.findViewById(R.id.submit).performClick();
        Backend.await(a::isFinishing);
        assertTrue(Backend.requests().toString().contains("doCodeValid form params={\"userLogicid\":\"u-1\",\"code\":\"1234\"}"));
        // isVerfiy is the stored key, spelled as the app reads it.
        assertEquals("1", prefs.getString("isVerfiy", ""));
        assertEquals("张三", prefs.getString("appName", ""));
    }
}
