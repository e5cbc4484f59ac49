/*
 * Covers the lease screens after a login. The first test waits for the product quota and checks
 * the term, then opens the order number popup found by the tag leaseOrderPop. It checks the
 * empty-input toast and the extras passed on to LeaseApplyInfoActivity. The second test opens the
 * repayment tab, reads the first bill row through the row and text helpers and follows its see-all
 * link. The third test turns the backend down and checks that the info screen's button starts
 * nothing.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The lease screen (home menu) shows the product; a sale order number starts the application; the 履约 tab lists the bills. */
@RunWith(RobolectricTestRunner.class)
public class LeaseTest {

    @Test
    public void productQuotaThenOrderNumberOpensApplication() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LeaseActivity.class).putExtra("title", "汽车金融");
        LeaseActivity lease = Robolectric.buildActivity(LeaseActivity.class, open).setup().get();
        TextView quota = lease.findViewById(R.id.tv_lease_apply_quota);
        // Waiting on the quota lets the term below be read without a wait once the product has
        // loaded.
        Backend.await(() -> "200000".equals(quota.getText().toString()));
        assertEquals("最长期限/36期", ((TextView) lease.findViewById(R.id.tv_lease_apply_qixian)).getText().toString());

        lease.findViewById(R.id.tv_lease_apply_shenqing).performClick();
        // The popup is a framework fragment, so it is looked up through getFragmentManager, and
        // only after it has been added.
        Backend.await(() -> lease.getFragmentManager().findFragmentByTag("leaseOrderPop") != null);
        View pop = lease.getFragmentManager().findFragmentByTag("leaseOrderPop").getView();
        pop.findViewById(R.id.tv_pop_lease_order_confirm).performClick();
        assertEquals("请输入销售订单号", Mine.toast());
        ((EditText) pop.findViewById(R.id.et_pop_lease_order)).setText(" S-1 ");
        // The number was typed with spaces around it, so the saleNumber extra being exactly S-1
        // shows it is trimmed.
        pop.findViewById(R.id.tv_pop_lease_order_confirm).performClick();
        Backend.await(() -> shadowOf(lease).peekNextStartedActivity() != null);
        Intent next = shadowOf(lease).peekNextStartedActivity();
        assertEquals("S-1", next.getStringExtra("saleNumber"));
        // The intent carried only a title, so p-1 must come from the loaded product.
        assertEquals("p-1", next.getStringExtra("productId"));
        Mine.next(lease, LeaseApplyInfoActivity.class);
    }

    @Test
    public void repaymentTabListsBillsThenAllBills() throws Exception {
        Backend.up();
        Mine.login(true);
        // Built with no extras, unlike the first test.
        LeaseActivity lease = Robolectric.buildActivity(LeaseActivity.class).setup().get();
        lease.findViewById(R.id.hptv_lease_repayment).performClick();
        RecyclerView bills = lease.findViewById(R.id.rv_lease_repayment_inform);
        Backend.await(() -> bills.getAdapter().getItemCount() == 1);
        // The period text shows the current period over the total count.
        assertEquals("第2/36期", text(row(bills, 0), R.id.tv_item_lease_repayment_qishu));

        row(bills, 0).findViewById(R.id.tv_item_lease_repayment_see_all).performClick();
        LeaseAllBillActivity all = Mine.next(lease, LeaseAllBillActivity.class);
        // The see-all link passes the bill's id on to the full plan screen.
        assertEquals("bill-1", all.getIntent().getStringExtra("id"));
        RecyclerView plan = all.findViewById(R.id.rv_lease_all_bill);
        Backend.await(() -> plan.getAdapter().getItemCount() == 2);
    }

    @Test
    public void contractButtonAfterFailedInfoLoadDoesNotCrash() throws Exception {
        Backend.up();
        // Calling down right after up leaves the backend failing for everything inside the try,
        // including the info load.
        Backend.down();
        try {
            Mine.login(true);
            LeaseInfoActivtiy info = Robolectric.buildActivity(LeaseInfoActivtiy.class).setup().get();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading dialog closing marks the failed load as handled, so the click below runs
            // on a screen with no lease info.
            Backend.await(() -> !loading.isShowing());
            info.findViewById(R.id.tv_lease_info_bt).performClick();
            // No started activity shows the button neither crashed nor opened the contract without
            // data.
            assertNull(shadowOf(info).getNextStartedActivity());
        } finally {
            // Restoring the backend in finally keeps a failed assert from leaving it down for the
            // tests that follow.
            Backend.up();
        }
    }
}
