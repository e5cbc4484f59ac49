/*
 * Walks the new-car loan form through its refusals one field at a time, checking the toast after
 * each submit, then fills date, term and down-payment ratio and checks the request and the result
 * screen. Small helpers read the latest toast, take the latest popup, press a picker's confirm
 * button and search a view tree by text. Each picker step acts on whichever popup was shown last,
 * so the steps must run in this order.
 */
package com.velsabex.qichetong.ui.homepage.activity.loancalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The calculator as a new car's page opens it. The results are the server's (the screens
 * compute none themselves): submit checks each field in turn, sends the ratio key and shows the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

    /**
     * Reads the message from the toast's custom view by R.id.toast_message, so at least one toast
     * must have been shown.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /**
     * Returns the most recent popup window the application showed, or null before any; the two
     * pickers are told apart only by which is newer.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void confirmPicker() {
        popup().getContentView().findViewById(R.id.right_btn).performClick();
    }

    /**
     * Depth-first search from root for the first TextView whose text equals text exactly; buttons
     * match too, being TextViews, and null comes back when nothing matches.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void submitChecksFieldsThenShowsServerResult() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoanCalculatorActivity.class)
                .putExtra("title", "贷款计算").putExtra("type", "1").putExtra("brand", "Brand A")
                .putExtra("series", "Series A").putExtra("berpkey", "b1").putExtra("serpkey", "s1").putExtra("money", "100000");
        Activity form = Robolectric.buildActivity(LoanCalculatorActivity.class, open).setup().get();
        assertEquals("新车", ((TextView) form.findViewById(R.id.loan_type)).getText().toString());
        View submit = form.findViewById(R.id.submit_btn);
        submit.performClick();
        assertEquals("请选择购车时间", toast());

        form.findViewById(R.id.buy_date).performClick();
        // The date dialog's confirm button is found by its label, and accepting the picker's
        // preset date is enough to fill the field.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(((TextView) form.findViewById(R.id.buy_date)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        submit.performClick();
        assertEquals("请选择贷款期限", toast());

        TextView stages = form.findViewById(R.id.stages);
        stages.performClick();
        // The term picker is awaited until a popup exists; confirming keeps its preselected value,
        // which must be 36.
        Backend.await(() -> popup() != null);
        confirmPicker();
        assertEquals("36", stages.getText().toString());
        submit.performClick();
        assertEquals("请选择首付比例", toast());
        // Three refused submits have sent nothing so far, so the field checks run before any
        // request.
        assertFalse(Backend.requests().toString().contains("commitLoanintent"));

        TextView payment = form.findViewById(R.id.payment);
        payment.performClick();
        PopupWindow termPicker = popup();
        // The term picker is still the latest popup until the ratio picker is shown, so the wait
        // is for a popup different from it.
        Backend.await(() -> popup() != termPicker);
        confirmPicker();
        // 30% must go out as ratio=0.3, the share as a fraction: 30 / 100 = 0.3.
        assertEquals("30%", payment.getText().toString());
        submit.performClick();
        Backend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("commitLoanintent")
                && r.contains("type=1") && r.contains("price=100000") && r.contains("term=36") && r.contains("ratio=0.3")));

        // The result screen gets only the intent the form started; ¥ 2100 is the server's monthly
        // figure, and the series text echoes the series extra given at the start.
        Activity result = Robolectric.buildActivity(LoanCalculatorResultActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("36个月", ((TextView) result.findViewById(R.id.stages_view)).getText().toString());
        assertEquals("¥ 2100", ((TextView) result.findViewById(R.id.month_money_view)).getText().toString());
        assertEquals("Series A", ((TextView) result.findViewById(R.id.series_view)).getText().toString());
    }
}
