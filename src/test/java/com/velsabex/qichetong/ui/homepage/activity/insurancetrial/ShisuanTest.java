/*
 * Two tests on the insurance trial. The first opens the kind chooser from a filled intent and
 * follows the quote to the result list and a company's detail. The second starts from the
 * calculator, pulls last year's cover into its form and starts a trial. The chooser toasts until
 * an insurer is chosen and qiangzhi_state is ticked, and sends no requestOffer until then.
 * Repeated button clicks go through the click helper.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Last year's cover fills the calculator's form; the calculator asks the chosen insurers for a quote; each quoted row totals its three premiums. */
@RunWith(RobolectricTestRunner.class)
public class ShisuanTest {

    /** A click, then the main looper idles: ButterKnife takes the next click only after that. */
    private static void click(View v) {
        v.performClick();
        // Later checks depend on this idle. If a click were dropped, the latest toast would still
        // be the older message and the next assertion would read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quoteAndTotals() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChooseBxKindActivity.class)
                .putExtra("BusinessExpireDate", "2027-05-01").putExtra("ForceExpireDate", "2027-05-01")
                .putExtra("LicenseNo", "A12345").putExtra("ModleName", "Sample Sedan").putExtra("EngineNo", "ENG001")
                .putExtra("CarVin", "VIN0001").putExtra("RegisterDate", "2020-05-01").putExtra("cityCode", "37");
        ChooseBxKindActivity kind = Robolectric.buildActivity(ChooseBxKindActivity.class, open).setup().get();
        RecyclerView companies = kind.findViewById(R.id.baoxian_company_list);
        // Two insurers come from the backend; waiting for them makes sure row 1 exists before it
        // is clicked.
        Backend.await(() -> companies.getAdapter().getItemCount() == 2);
        click(kind.findViewById(R.id.choose_bx_get_baojia));
        assertEquals("请选择保险公司", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        // The trailing space keeps requestOfferNew from matching, so only this screen's request
        // counts.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("requestOffer ")));

        // Tapping row 1's company_text selects that insurer; the request below carries its group
        // as QuoteGroup=4,.
        row(companies, 1).findViewById(R.id.company_text).performClick();
        click(kind.findViewById(R.id.choose_bx_get_baojia));
        assertEquals("请选择交强险", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        // Ticking qiangzhi_state clears the last refusal, so the next submit requests the quote.
        click(kind.findViewById(R.id.qiangzhi_state));
        click(kind.findViewById(R.id.choose_bx_get_baojia));
        Backend.await(() -> shadowOf(kind).peekNextStartedActivity() != null);
        // This request is matched as form fields (LicenseNo=A12345) rather than as JSON.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("requestOffer ")
                && r.contains("LicenseNo=A12345") && r.contains("QuoteGroup=4,")));
        ShisuanResultActivity result = next(kind, ShisuanResultActivity.class);
        ListView rows = result.findViewById(R.id.shisuan_result_list);
        // getView builds row views from the adapter directly, so rows 0 and 1 can be read without
        // laying out the list.
        View quoted = rows.getAdapter().getView(0, null, rows);
        // The quoted row shows its premiums' sum as ¥3250.0. The unquoted row puts its message in
        // the same field.
        assertEquals("¥3250.0", text(quoted, R.id.total_price));
        assertEquals("No quote today", text(rows.getAdapter().getView(1, null, rows), R.id.total_price));
        // Clicking the quoted row passes its total to the detail screen as a string extra, in the
        // same text as the list shows.
        quoted.findViewById(R.id.root_view).performClick();
        BXCompanyDetailActivity detail = next(result, BXCompanyDetailActivity.class);
        assertEquals("¥3250.0", detail.getIntent().getStringExtra("total"));
    }

    @Test
    public void lastYearCoverFillsFormThenStartsTrial() throws Exception {
        Backend.up();
        // The calculator is built with no intent, so it takes the logged-in user from
        // Vehicles.login and the plate from the backend.
        Vehicles.login();
        BaoXianShiSuanActivity calculator = Robolectric.buildActivity(BaoXianShiSuanActivity.class).setup().get();
        TextView plate = calculator.findViewById(R.id.car_select_or_number_input_view).findViewById(R.id.car_number);
        Backend.await(() -> plate.getText().length() > 0);
        click(calculator.findViewById(R.id.new_bx_shisuan_get_lastyear));
        // SiJi reaching 10000 shows the last-year reply has been applied, so the other fields are
        // read only after it.
        Backend.await(() -> "10000".equals(text(calculator.getWindow().getDecorView(), R.id.SiJi)));
        assertEquals("投保", text(calculator.getWindow().getDecorView(), R.id.BuJiMianChengKe));
        // start_shisuan passes the car's VIN on as CarVin, the same extra the first test sets by
        // hand.
        click(calculator.findViewById(R.id.start_shisuan));
        ChooseBxKindActivity kind = next(calculator, ChooseBxKindActivity.class);
        assertEquals("VIN0001", kind.getIntent().getStringExtra("CarVin"));
    }
}
