/*
 * Tests the car valuation form and the valuation result screen. The first test presses the
 * valuation button on an empty form and reads the toast. It then picks the first brand and the
 * first series from the popup pickers and presses again, checking that the form names the next
 * field that is still missing. The second test taps sell on the result screen and checks that the
 * screen stays open until the submit-success screen has been started.
 */
package com.velsabex.qichetong.ui.homepage.activity.carvaluation;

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

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The valuation form picks brand then series from the replies and checks its fields in screen order; selling from the result waits for the order. */
@RunWith(RobolectricTestRunner.class)
public class LoveCarValuationTest {

    /**
     * Only the most recent toast is read, and its text comes from the toast_message view of the
     * custom layout, so each check must directly follow the press it tests.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** Waits for a new picker after the given one and taps its first row. */
    private static void pickFirst(PopupWindow before) throws Exception {
        // Passing null makes the wait end as soon as any popup has been shown. Passing the brand
        // picker makes it wait for a different popup.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // This expects the picker content to hold its list as the first child of its first child.
        // Another nesting would throw a ClassCastException or a NullPointerException.
        RecyclerView rows = (RecyclerView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
    }

    @Test
    public void picksBrandAndSeriesAndChecksFieldsInOrder() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoveCarValuationActivity.class).putExtra("title", "爱车估值");
        Activity form = Robolectric.buildActivity(LoveCarValuationActivity.class, open).setup().get();
        // Idling the main looper runs the work posted during setup, so the views under
        // fragment_layout exist before they are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = form.findViewById(R.id.fragment_layout);
        page.findViewById(R.id.valuation_btn).performClick();
        // With nothing chosen, brand is the first field checked.
        assertEquals("请选择品牌", toast());

        page.findViewById(R.id.brand_view).performClick();
        pickFirst(null);
        assertEquals("Brand A", ((TextView) page.findViewById(R.id.brand_view)).getText().toString());
        // The brand picker is kept so that the series pick waits for a new popup and does not tap
        // the brand list again.
        PopupWindow brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        page.findViewById(R.id.series_view).performClick();
        pickFirst(brands);
        assertEquals("Series A1", ((TextView) page.findViewById(R.id.series_view)).getText().toString());
        page.findViewById(R.id.valuation_btn).performClick();
        // With brand and series filled in, the check moves on to the model, which comes next in
        // screen order.
        assertEquals("请选择车型", toast());
        // The request log must show a series request that carried mk1.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getSeries") && r.contains("mk1")));
    }

    @Test
    public void sellCarStaysUntilTheOrderIsSaved() throws Exception {
        Backend.up();
        // about:blank gives the page nothing to load. sellCarParams holds the JSON that the sell
        // request uses, here with modelId m1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ValuationResultActivity.class)
                .putExtra("url", "about:blank").putExtra("sellCarParams", "{\"modelId\":\"m1\"}");
        Activity result = Robolectric.buildActivity(ValuationResultActivity.class, open).setup().get();
        result.findViewById(R.id.sell_car_btn).performClick();
        // Right after the tap the screen is not finishing, because it waits for the order to be
        // saved.
        assertFalse(result.isFinishing());
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        Backend.await(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals(SellCarSubmitSuccessActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
