/*
 * Follows a quote from last year's policy to the list of offers. GetLastInsuranceInfoActivity is
 * opened with a plate, an empty VIN and city code 1, and fills the plate label from the backend.
 * Its submit opens the company chooser. The chooser's submit sends requestOfferNew and opens the
 * results list. With nothing selected, the chooser refuses and sends no request. The sent request
 * is matched as text, so the assertions fix the exact JSON form of the groups and plate.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Last year's policy fills the car, the chosen companies are quoted, the quotes are listed. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceQuoteTest {

    @Test
    public void quoteChosenCompanies() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GetLastInsuranceInfoActivity.class)
                .putExtra("vin", "").putExtra("number", "A12345").putExtra("cityCode", "1");
        GetLastInsuranceInfoActivity last = Robolectric.buildActivity(GetLastInsuranceInfoActivity.class, open).setup().get();
        TextView number = last.findViewById(R.id.car_number);
        // The label starts empty and gets the prefixed plate once the policy request answers.
        Backend.await(() -> number.getText().length() > 0);
        assertEquals("车牌号码：A12345", number.getText().toString());

        last.findViewById(R.id.submit_btn).performClick();
        ChooseInsuranceDetailsActivity choose = next(last, ChooseInsuranceDetailsActivity.class);
        RecyclerView companies = choose.findViewById(R.id.insurance_company_view);
        // The company list is filled from the backend. Waiting for both rows makes sure the row
        // clicks below have rows to land on.
        Backend.await(() -> companies.getAdapter().getItemCount() == 2);
        choose.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择保险公司", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        // The refused submit has sent nothing yet.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("requestOfferNew")));

        // Each row click selects that company, so both are selected before the second submit.
        row(companies, 0).performClick();
        row(companies, 1).performClick();
        choose.findViewById(R.id.submit_btn).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("requestOfferNew")));
        String sent = Backend.requests().stream().filter(r -> r.contains("requestOfferNew")).findFirst().get();
        // The request text is the failure message, so a mismatch prints what was actually sent.
        assertTrue(sent, sent.contains("\"quoteGroup\":\"1;4\"") && sent.contains("\"submitGroup\":5")
                && sent.contains("\"licenseNo\":\"A12345\""));
        // The results activity starts only after the offer request, so the test waits for it
        // before taking it.
        Backend.await(() -> shadowOf(choose).peekNextStartedActivity() != null);
        TrialResultsCompanyListActivity list = next(choose, TrialResultsCompanyListActivity.class);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.company_view)).getAdapter().getItemCount());
        // The brand line is read through the text helper from the whole window, not from a single
        // view.
        assertEquals("品牌型号：Sample Sedan 1.6L", text(list.getWindow().getDecorView(), R.id.car_brand));
    }
}
