/*
 * Follows the invoice flow from the mine grid at position 1 into the invoice list and then the
 * apply screen. In the apply test, each submit press is expected to name the first missing choice:
 * the header type, then the personal header, then the invoice type. After that, a confirm popup
 * lets the commit go out. The last test builds a receipt title from JSON with a null address and
 * opens the company editor with it.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.InvoiceBean;
import com.velsabex.qichetong.model.mine.order.InvoiceReceiptBean;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.fragment.main.NewMeFragment;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine grid item "15" lists the invoices; an unissued one is applied for with a header. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    @Test
    public void invoiceListAndApplyNeedsHeader() throws Exception {
        Backend.up();
        Mine.login(true);
        FragmentActivity main = Mine.host(new NewMeFragment());
        GridView grid = main.findViewById(R.id.gv_me_quanyi);
        Backend.await(() -> grid.getAdapter().getCount() == 4);
        grid.performItemClick(null, 1, 1);
        InvoiceListActivity list = Mine.next(main, InvoiceListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);

        // The second loaded invoice is taken from the adapter's data and passed whole as the apply
        // screen's extra.
        InvoiceBean unissued = (InvoiceBean) ((BaseQuickAdapter<?>) rv.getAdapter()).getData().get(1);
        Intent open = new Intent(list, InvoiceApplyActivity.class).putExtra("invoiceBean", unissued);
        InvoiceApplyActivity apply = Robolectric.buildActivity(InvoiceApplyActivity.class, open).setup().get();
        apply.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先选择抬头类型", Mine.toast());

        apply.findViewById(R.id.ll_receipt_type).performClick();   // header type "1": personal
        Backend.await(() -> Mine.popupShows("Insurer One"));
        Mine.tap(Mine.popup(), "Insurer One");
        apply.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先输入个人抬头", Mine.toast());
        ((EditText) apply.findViewById(R.id.et_user_name)).setText("Sample Header");
        apply.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先选择发票类型", Mine.toast());
        // The header popup is kept so the wait below can tell when the invoice type popup has
        // replaced it.
        View headerPopup = Mine.popup();
        apply.findViewById(R.id.ll_invoice_type).performClick();   // invoice type "1"
        Backend.await(() -> Mine.popup() != headerPopup);
        // The invoice type popup also offers "Insurer One", so the same label is tapped a second
        // time.
        Mine.tap(Mine.popup(), "Insurer One");
        apply.findViewById(R.id.submit_btn).performClick();
        // With every choice made, submit opens a confirm popup, and its 确定 button sends the
        // commit.
        Mine.tap(Mine.popup(), "确定");
        // The screen finishing marks the commit as done, so the recorded requests are read only
        // after it.
        Backend.await(apply::isFinishing);
        assertTrue(Backend.requests().toString().contains("commitInvoice form params={\"submitInfo\""));
        // Type 1 together with gmfMc shows the personal header is sent with the typed name.
        assertTrue(Backend.requests().toString().contains("\"type\":\"1\",\"gmfMc\":\"Sample Header\"}"));
    }

    @Test
    public void savedTitleWithoutAddressEditsAsEmpty() throws Exception {
        Backend.up();
        // dwDz is a JSON null, and the editor must show an empty field for it.
        InvoiceReceiptBean saved = MyJsonUtils.getInvoiceReceipt(new JSONObject("{\"id\":\"rt-3\",\"dwMc\":\"Sample Co.\",\"dwSh\":\"91000000MA0000003X\",\"dwDz\":null}"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InvoiceCompanyInfoActivity.class).putExtra("invoiceReceiptBean", saved);
        InvoiceCompanyInfoActivity edit = Robolectric.buildActivity(InvoiceCompanyInfoActivity.class, open).setup().get();
        assertEquals("", ((EditText) edit.findViewById(R.id.company_address)).getText().toString());
    }
}
