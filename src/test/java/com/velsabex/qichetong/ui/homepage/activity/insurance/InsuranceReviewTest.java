/*
 * Covers the insurance review flow. The company list loads through a getInvoiceComment request
 * with order "1". A row opens the company detail, with six scores and an introduction, and the
 * detail's button opens the review form. The form has six rating bars. With any bar unrated,
 * submit raises a toast and sends nothing. Once all six are rated, it sends
 * saveInvoiceCommentDetail and finishes. A saved user id is needed before the first screen is
 * built.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Companies in the dictionary's order, a company's scores, and a review sent only when every item is rated. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceReviewTest {

    @Test
    public void reviewCompany() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsuranceEvaluateActivity.class).putExtra("title", "保险点评");
        InsuranceEvaluateActivity home = Robolectric.buildActivity(InsuranceEvaluateActivity.class, open).setup().get();
        RecyclerView companies = home.findViewById(R.id.recycler_view);
        Backend.await(() -> companies.getAdapter().getItemCount() == 2);
        // The space after the method name is part of the match, so a request whose name only
        // begins with getInvoiceComment does not count.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getInvoiceComment ") && r.contains("\"order\":\"1\"")));

        row(companies, 0).performClick();
        InsuranceCompanyEvaluateDetailActivity detail = next(home, InsuranceCompanyEvaluateDetailActivity.class);
        RecyclerView scores = detail.findViewById(R.id.evaluate_view);
        // Waits for six score rows before the introduction text is checked.
        Backend.await(() -> scores.getAdapter().getItemCount() == 6);
        assertEquals("Insurer One introduction", ((TextView) detail.findViewById(R.id.content)).getText().toString());

        detail.findViewById(R.id.evaluate_btn).performClick();
        SendInsuranceEvaluateActivity send = next(detail, SendInsuranceEvaluateActivity.class);
        RecyclerView items = send.findViewById(R.id.evaluate_view);
        // Rates only rows 0 to 4 and leaves row 5 unrated, so the submit below must be refused.
        for (int i = 0; i < 5; i++) {
            // An ACTION_UP at x 10000, past the right end of the bar, sets each bar to its top
            // rating, which the saved request shows as 5.0.
            row(items, i).findViewById(R.id.rating_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 1, 0));
        }
        send.findViewById(R.id.submit_btn).performClick();
        assertEquals("最少评价一颗星", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        // The refused submit sends no save request.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("saveInvoiceCommentDetail")));

        row(items, 5).findViewById(R.id.rating_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 1, 0));
        send.findViewById(R.id.submit_btn).performClick();
        // The form finishes only after its save, so waiting on isFinishing makes sure the request
        // is recorded before the check below.
        Backend.await(send::isFinishing);
        // c1 is the first company's id, carried from the list through the detail to the form.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("saveInvoiceCommentDetail")
                && r.contains("\"inscompanyid\":\"c1\"") && r.contains("\"addedservice\":\"5.0\"")));
    }
}
