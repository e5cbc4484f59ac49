/*
 * Drives the login screens under Robolectric and checks both what the screens show and the
 * requests listed by Backend.requests(). open() starts on a plain FragmentActivity, requires the
 * guarded check to fail and follows the intent it started into LoginActivity, so each login test
 * begins on a redirected screen. The remaining tests open InputPhoneActivity, FindPassActivity and
 * GetVerifyCodeActivity directly, with title, type and phone extras. Toasts are read through
 * toast(), and find() walks a view tree to reach the slider inside the captcha dialog.
 */
package com.velsabex.qichetong.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.login.activity.GetVerifyCodeActivity;
import com.velsabex.qichetong.ui.login.activity.InputPhoneActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.login.fragment.LoginFragment;
import com.velsabex.qichetong.ui.unusedorold.activity.FindPassActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A guarded action while logged out opens the login screen; code via the slider check, then SMS login; the verify code screen signs in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Builds the login screen from the intent that checkVerification started, so its extras are
     * those of a real redirect. The assertion requires checkVerification to return false for this
     * fresh activity and code 1. The method returns only once the agreement button is visible.
     */
    private LoginActivity open() throws Exception {
        Backend.up();
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(ViewInitUtil.checkVerification(from, 1));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        View agree = login.findViewById(R.id.user_prompt_btn);
        Backend.await(() -> agree.getVisibility() == View.VISIBLE);
        return login;
    }

    /**
     * Reads the text view inside the toast's own view, because the app's toasts carry a custom
     * layout rather than a plain message.
     */
    private static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        return ((TextView) v.findViewById(R.id.toast_message)).getText().toString();
    }

    @Test
    public void codeAfterSliderThenSmsLoginStoresUser() throws Exception {
        LoginActivity login = open();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        login.findViewById(R.id.get_code_btn).performClick();
        // The get-code click opens a dialog; find() searches its decor view depth-first and
        // returns the first SeekBar in it.
        SeekBar slider = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class);
        // The slider is only moved once it is enabled.
        Backend.await(slider::isEnabled);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand to
        // release the slider at position 50, as a drag would.
        slider.setProgress(50);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        Backend.await(() -> Backend.requests().toString().contains("getVerificationCode"));
        String sent = Backend.requests().toString();
        // The captcha check must carry the blockPuzzle type and the token cap-1.
        assertTrue(sent, sent.contains("captcha/check body {\"captchaType\":\"blockPuzzle\",\"token\":\"cap-1\""));
        // (?s) lets .* cross line breaks, and [^\]]* forbids a ']' between the form name and the
        // phone, so the phone must sit inside the getVerificationCode form itself; cap-1 followed
        // by --- shows that the checked token is passed on.
        assertTrue(sent, sent.matches("(?s).*getVerificationCode form [^\\]]*13800000000.*cap-1---.*"));
        TextView resend = login.findViewById(R.id.get_code_btn);
        // Once a code has been sent, the button shows the 59-second resend countdown and stops
        // taking clicks.
        Backend.await(() -> resend.getText().toString().equals("59秒可重发") && !resend.isClickable());

        ((EditText) login.findViewById(R.id.et_password)).setText("1234");
        // The agreement must be accepted before submitting; without it, submit stops with the
        // agreement toast, as the submit test checks.
        login.findViewById(R.id.user_prompt_btn).performClick();
        login.findViewById(R.id.submit_btn).performClick();
        // A successful SMS login finishes the screen, sends the phone paired with the typed code
        // and stores logicid u-1 in the userinfo preferences.
        Backend.await(login::isFinishing);
        assertTrue(Backend.requests().toString().contains("\"mobile\":\"13800000000\",\"verifycode\":\"1234\""));
        assertEquals("u-1", login.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("logicid", ""));
    }

    /** A code request still pending when a login error resets the countdown may answer "not registered". */
    @Test
    public void notRegisteredReplyAfterALoginErrorKeepsTheScreen() throws Exception {
        LoginActivity login = open();
        // The fragment's callbacks are called directly to reproduce the order of a login error
        // followed by a late reply with status 101.
        LoginFragment fragment = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        fragment.onLoginError();
        fragment.onGetCode("{\"status\":101,\"mes\":\"未注册\"}");
        // After that reply, the button must show its idle label again rather than a countdown.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.get_code_btn)).getText().toString());
    }

    @Test
    public void submitChecksPhoneCodeAndAgreementFirst() throws Exception {
        LoginActivity login = open();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText code = login.findViewById(R.id.et_password);
        View submit = login.findViewById(R.id.submit_btn);
        // Taking the request count first lets the last check prove that no case reached the
        // network.
        int before = Backend.requests().size();
        // Each case is phone, code and expected toast text: a 10-digit number and one starting
        // with 12 fail the phone check, an empty code fails the code check, and a valid pair fails
        // on the user agreement because it is not ticked. The word phone is a marker, replaced
        // below by the phone_is_error string.
        String[][] cases = {{"1380000000", "1234", "phone"}, {"12800000000", "1234", "phone"},
                {"13800000000", "", "验证码不能为空"}, {"13800000000", "1234", "用户协议"}};
        for (String[] c : cases) {
            phone.setText(c[0]);
            code.setText(c[1]);
            submit.performClick();
            String expected = c[2].equals("phone") ? login.getString(R.string.phone_is_error) : c[2];
            assertTrue(toast(), toast().contains(expected));
        }
        // Every case is rejected on the device, so the request count is unchanged.
        assertEquals(before, Backend.requests().size());
    }

    @Test
    public void signUpChecksPhoneAndCodeThenSendsInviteCodeOnlyWithin24Hours() throws Exception {
        Backend.up();
        // Stores distribute code D1 once; each pass of the loop then sets the link time a
        // different number of hours back.
        SharedPreferencesUtil.setUMLinkDistributeCode("D1");
        for (int hours : new int[]{23, 25}) {
            // 23 hours is 82,800,000 ms back, inside 24 hours, so sign-up must send D1; 25 hours
            // is 90,000,000 ms back, past the limit, so it must send an empty distributeCode.
            SharedPreferencesUtil.setUMLinkTimeMillis(System.currentTimeMillis() - hours * 3_600_000L);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity.class)
                    .putExtra("title", "登录注册").putExtra("registeredType", "1").putExtra("phone", "13800000000");
            InputPhoneActivity signUp = Robolectric.buildActivity(InputPhoneActivity.class, intent).setup().get();
            EditText phone = signUp.findViewById(R.id.et_phone), verify = signUp.findViewById(R.id.et_password);
            int before = Backend.requests().size();
            // A 10-digit phone fails the phone check, and a code of one space counts as empty.
            for (String[] c : new String[][]{{"1380000000", "5678", signUp.getString(R.string.phone_is_error)}, {"13800000000", " ", "验证码不能为空"}}) {
                phone.setText(c[0]);
                verify.setText(c[1]);
                signUp.findViewById(R.id.tv_submit_bt).performClick();
                assertTrue(toast(), toast().contains(c[2]));
            }
            // Neither rejected case sends a request.
            assertEquals(before, Backend.requests().size());
            verify.setText("5678");
            signUp.findViewById(R.id.tv_submit_bt).performClick();
            // Picks the distributeCode the request must carry in this pass: D1 at 23 hours, empty
            // at 25.
            String code = hours == 23 ? "D1" : "";
            Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("\"verifycode\":\"5678\"")
                    && r.contains("\"distributeCode\":\"" + code + "\"")));
        }
        // After both passes, the stored distribute code reads as empty.
        assertEquals("", SharedPreferencesUtil.getUMLinkDistributeCode());
    }

    /** Find password asks for the code on opening and then sends the new password, each after reading the network clock. */
    @Test
    public void findPasswordSendsCodeAndNewPasswordAfterTheClock() throws Exception {
        Backend.up();
        // The count taken before opening limits the clock check to requests made since this screen
        // started.
        int opened = Backend.requests().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPassActivity.class).putExtra("phone", "13800000000");
        FindPassActivity find = Robolectric.buildActivity(FindPassActivity.class, intent).setup().get();
        // Opening the screen alone must send the code request with type=2.
        Backend.await(() -> Backend.sentAfterClock(opened, "receiveNew form mobile=13800000000, type=2"));
        int before = Backend.requests().size();
        ((EditText) find.findViewById(R.id.find_code)).setText("1234");
        ((EditText) find.findViewById(R.id.et_newpass)).setText("secret1");
        find.findViewById(R.id.newpass_btn).performClick();
        // The update form must carry the phone, the typed code and the new password, and the
        // screen then finishes.
        Backend.await(() -> Backend.sentAfterClock(before, "App_Ir/update form mobile=13800000000, verifycode=1234, pwd=secret1"));
        Backend.await(find::isFinishing);
    }

    /** The code button's countdown goes on when the app comes back from the background. */
    @Test
    public void findPasswordCountdownGoesOnAfterTheAppReturns() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPassActivity.class).putExtra("phone", "13800000000");
        ActivityController<FindPassActivity> find = Robolectric.buildActivity(FindPassActivity.class, intent).setup();
        TextView button = find.get().findViewById(R.id.find_code_btn);
        // The countdown must already be running from the code request sent on opening.
        Backend.await(() -> button.getText().toString().endsWith("秒可重发"));
        // Stopping the activity, sleeping 100 ms of real time and idling the looper stands for a
        // spell in the background; the label is then saved in left.
        find.pause().stop();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        String left = button.getText().toString();
        find.restart().start().resume();
        // After restart, the label must move on from left, so the countdown did not stay frozen.
        Backend.await(() -> !button.getText().toString().equals(left));
        find.pause().stop().destroy();
    }

    @Test
    public void verifyCodeScreenSendsCodeThenSignsIn() throws Exception {   // no way in: opened directly
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetVerifyCodeActivity.class)
                .putExtra("title", "获取验证码").putExtra("registeredType", "1").putExtra("phone", "13800000000");
        GetVerifyCodeActivity verify = Robolectric.buildActivity(GetVerifyCodeActivity.class, intent).setup().get();
        // The button sends receiveNew with type=3 for the phone given in the extras.
        verify.findViewById(R.id.get_verify_code).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("receiveNew form mobile=13800000000, type=3")));
        ((EditText) verify.findViewById(R.id.verify_code_et)).setText("2468");
        // Submitting sends regloginNew with the typed code, then the screen finishes and stores
        // logicid u-1.
        verify.findViewById(R.id.submit_btn).performClick();
        Backend.await(verify::isFinishing);
        assertTrue(Backend.requests().toString().contains("regloginNew form mobile=13800000000, verifycode=2468"));
        assertEquals("u-1", verify.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("logicid", ""));
    }

    /**
     * Depth-first search: it returns v when v has the type, otherwise the first match among the
     * children in order, or null. The loop tests instanceof on every pass, so a plain View runs no
     * iterations.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
