/*
 * Checks rules of the insured flow using the screens alone. The quote detail screen builds its
 * rows from a JSON reply passed in the intent. The settings screen titles its rows. The scheme
 * screen keeps an extra cover tied to its main cover, both when ticking and when saving. Each
 * scheme test builds the screen with type 1, trial t1 and an empty InsuredInfoBean. It then ticks
 * boxes and waits for saveTrialInsuranceItems, whose body is matched as text.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A quote's details name each cover by its amount in 万, its excess rate or its plain amount, and add up past claims; extra covers need their main cover. */
@RunWith(RobolectricTestRunner.class)
public class InsuredRulesTest {

    @Test
    public void coverTitlesAndClaims() throws Exception {
        Backend.up();
        // The reply holds two applicants told apart by insuredFlag, loss counts 1 and 2 for the
        // two policies, and four risks. Each risk hits one title rule: A has an amount and a
        // premium, B an amount with a nonzero excess rate, C a zero amount with a zero rate, and D
        // an amount with no rate.
        String quote = "{\"status\":200,\"applicants\":[{\"insuredFlag\":\"2\",\"name\":\"Zhang San\"},{\"insuredFlag\":\"3\",\"name\":\"Li Si\"}],"
                + "\"data\":{\"vehicleInfo\":{},\"baseInfo\":{\"tciLossOccurredCount\":\"1\",\"vciLossOccurredCount\":\"2\"},\"risks\":["
                + "{\"name\":\"A\",\"amount\":15000,\"premium\":1.5},{\"name\":\"B\",\"amount\":5000,\"deductibleRate\":0.5},"
                + "{\"name\":\"C\",\"amount\":0,\"deductibleRate\":0},{\"name\":\"D\",\"amount\":5000}]}}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsuredQuotedPriceDetailsActivity.class)
                .putExtra("type", 1).putExtra("trialId", "t1").putExtra("response", quote);
        InsuredQuotedPriceDetailsActivity details = Robolectric.buildActivity(InsuredQuotedPriceDetailsActivity.class, open).setup().get();
        RecyclerView rows = details.findViewById(R.id.rv_insured_quoted_price_details);
        // The expected rows follow from the reply. Flag 3 is the applicant Li Si and flag 2 the
        // insured Zhang San. Past claims are 1 + 2 = 3. A's 15000 shows as whole 万, 1万. B's rate
        // 0.5 shows as 50.0%. C shows its name alone. D's 5000 shows as the plain amount.
        String[][] expected = {{"投保人", "Li Si"}, {"被保人", "Zhang San"}, {"连续承保期间出险次数", "3"},
                {"A(1万)", "¥ 1.5"}, {"B(50.0%)", null}, {"C", null}, {"D(5000)", null}};
        // Positions of the checked rows in the list; the rows between them are not checked.
        int[] at = {4, 5, 11, 12, 13, 14, 15};
        for (int i = 0; i < at.length; i++) {
            assertEquals(expected[i][0], text(row(rows, at[i]), R.id.tv_item_insured_quoted_price_details_title));
            // A null content marks a row whose title alone is checked.
            if (expected[i][1] != null) {
                assertEquals(expected[i][1], text(row(rows, at[i]), R.id.tv_item_insured_quoted_price_details_content));
            }
        }
    }

    @Test
    public void quoteSettingRowsShowTheirTitles() throws Exception {
        Backend.up();
        InsuredQuotedPriceSettingActivity setting = Robolectric.buildActivity(InsuredQuotedPriceSettingActivity.class).setup().get();
        // Built without any intent extras, and only the first row's title is checked.
        assertEquals("标题", text(row(setting.findViewById(R.id.rv_insured_quoted_price_setting), 0), R.id.tv_item_insured_select_title));
    }

    @Test
    public void scratchCoverNeedsMotorDamage() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsuredSchemeActivity.class).putExtra("type", 1)
                .putExtra("trialId", "t1").putExtra("insuredInfoBean", new InsuredInfoBean());
        InsuredSchemeActivity scheme = Robolectric.buildActivity(InsuredSchemeActivity.class, open).setup().get();
        CheckBox motor = scheme.findViewById(R.id.cb_insured_scheme_jidongche);
        CheckBox scratch = scheme.findViewById(R.id.cb_insured_scheme_cheshenhuahen);
        // Ticking scratch before motor is refused: the box stays clear and a toast is raised.
        scratch.performClick();
        assertFalse(scratch.isChecked());
        assertEquals("该险种需要选择机动车损失险", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        motor.performClick();
        scratch.performClick();
        assertTrue(scratch.isChecked());
        // Unticking motor clears scratch along with it.
        motor.performClick();
        assertFalse(scratch.isChecked());
        // A cover unticked with its main cover is not saved.
        scheme.findViewById(R.id.tv_insured_scheme_submit).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("saveTrialInsuranceItems")));
        // The empty trialInsuranceItems array shows that motor, now unticked, is not saved either.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("saveTrialInsuranceItems")
                && r.contains("\"trialInsuranceItems\":[]")));
    }

    @Test
    public void tickedServiceIsSaved() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsuredSchemeActivity.class).putExtra("type", 1)
                .putExtra("trialId", "t1").putExtra("insuredInfoBean", new InsuredInfoBean());
        InsuredSchemeActivity scheme = Robolectric.buildActivity(InsuredSchemeActivity.class, open).setup().get();
        // motor and cb_insured_scheme_daolujiuyuan are ticked; the wait passes only once a saved
        // item carries code a119.
        scheme.findViewById(R.id.cb_insured_scheme_jidongche).performClick();
        scheme.findViewById(R.id.cb_insured_scheme_daolujiuyuan).performClick();
        scheme.findViewById(R.id.tv_insured_scheme_submit).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("saveTrialInsuranceItems")
                && r.contains("\"code\":\"a119\"")));
    }
}
