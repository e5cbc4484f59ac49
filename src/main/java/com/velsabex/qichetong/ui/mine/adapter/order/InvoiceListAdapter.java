/*
 * Binds invoice records to cards showing the shop name, amount, date, invoice type and content,
 * plus one button. invoiceIssueType sets the card's form. For 1, the card shows type and content,
 * takes its date from invoiceDate and labels the button "查看发票" (view invoice). For 2, it hides
 * type and content, takes its date from usedTime and labels the button "申请发票" (apply for invoice).
 * The button reports its row position to the OnBtnClickListener passed to the constructor.
 */
package com.velsabex.qichetong.ui.mine.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.InvoiceBean;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceBean> {

    public interface OnBtnClickListener{
        /**
         * Only the position is passed, so the receiver must read the InvoiceBean from the list
         * itself.
         */
        void onShowBtnClick(int position);
    }

    /**
     * Set once in the constructor and possibly null, which the click handler checks before each
     * call.
     */
    private OnBtnClickListener listener;

    public InvoiceListAdapter(List<InvoiceBean> data,OnBtnClickListener listener) {
        super(R.layout.item_invoice_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {

        RelativeLayout rvItemInvoice = (RelativeLayout) helper.getView(R.id.rv_item_invoice);
        ViewSizeUtil.configViewInLinearLayout(rvItemInvoice,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{20, 10, 20, 10},
                new int[]{20, 10, 20, 10});
        rvItemInvoice.setBackgroundResource(R.drawable.bg_ffffff_round_10);

        TextView itemInvoiceTitle = (TextView) helper.getView(R.id.item_invoice_title);
        ViewSizeUtil.configViewInLinearLayout(itemInvoiceTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 15, 0, 15},
                null,
                32, R.color.color_ff484848);
        TextUtils.textBold(itemInvoiceTitle,true);
        itemInvoiceTitle.setText(""+item.getShopName());

        TextView itemInvoiceMoney = (TextView) helper.getView(R.id.item_invoice_money);
        ViewSizeUtil.configViewInLinearLayout(itemInvoiceMoney,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 15, 0, 10},
                null,
                24, R.color.color_9d9d9f);
        TextStyleUtil textStyleUtils = new TextStyleUtil("金额:　" + item.getMoney() + " 元");
        textStyleUtils.changeTextColor(new int[]{R.color.color_000000}, new int[]{0}, new int[]{3});
        itemInvoiceMoney.setText(textStyleUtils.getBuilder());

        TextView itemInvoiceDate = (TextView) helper.getView(R.id.item_invoice_date);
        // Only the size and style are set here; the text comes from the invoiceIssueType branch
        // below.
        ViewSizeUtil.configViewInLinearLayout(itemInvoiceDate,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 0, 10},
                null,
                24, R.color.color_9d9d9f);


        TextView itemInvoiceType = (TextView) helper.getView(R.id.item_invoice_type);
        ViewSizeUtil.configViewInLinearLayout(itemInvoiceType,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 0, 10},
                null,
                24, R.color.color_9d9d9f);
        TextStyleUtil textStyle = new TextStyleUtil("发票类型:　" + item.getInvoiceTypeName());
        // Offset 5 matches the five characters of "发票类型:", so only the label turns black.
        textStyle.changeTextColor(new int[]{R.color.color_000000}, new int[]{0}, new int[]{5});
        itemInvoiceType.setText(textStyle.getBuilder());


        TextView itemInvoiceContent = (TextView) helper.getView(R.id.item_invoice_content);
        ViewSizeUtil.configViewInLinearLayout(itemInvoiceContent,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 0, 10},
                null,
                24, R.color.color_9d9d9f);
        TextStyleUtil textStyleUtil = new TextStyleUtil("发票内容:　" + item.getInvoiceContent());
        // "发票内容:" is also five characters long, hence the same 0 and 5 offsets.
        textStyleUtil.changeTextColor(new int[]{R.color.color_000000}, new int[]{0}, new int[]{5});
        itemInvoiceContent.setText(textStyleUtil.getBuilder());

        TextView showBtn = (TextView) helper.getView(R.id.show_btn);
        ViewSizeUtil.configViewInLinearLayout(showBtn,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{10, 10, 10, 10},
                new int[]{25, 8, 25, 8},
                18, R.color.color_FD5F52);
        // For an invoiceIssueType other than 1 or 2, the date text, the two visibilities and the
        // button label stay as the reused holder last had them.
        if(item.getInvoiceIssueType()==1){
            itemInvoiceType.setVisibility(View.VISIBLE);
            itemInvoiceContent.setVisibility(View.VISIBLE);
            showBtn.setText("查看发票");
            TextStyleUtil textStyleDate = new TextStyleUtil("日期:　" + item.getInvoiceDate());
            textStyleDate.changeTextColor(new int[]{R.color.color_000000}, new int[]{0}, new int[]{3});
            itemInvoiceDate.setText(textStyleDate.getBuilder());
        }else if(item.getInvoiceIssueType()==2){
            itemInvoiceType.setVisibility(View.GONE);
            itemInvoiceContent.setVisibility(View.GONE);
            showBtn.setText("申请发票");
            TextStyleUtil textStyleDate = new TextStyleUtil("日期:　" + item.getUsedTime());
            textStyleDate.changeTextColor(new int[]{R.color.color_000000}, new int[]{0}, new int[]{3});
            itemInvoiceDate.setText(textStyleDate.getBuilder());
        }

        // A new listener is attached on every bind, and it reads helper.getLayoutPosition() at
        // click time, so the reported position follows the row even after items above it are
        // inserted or removed.
        showBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowBtnClick(helper.getLayoutPosition());
                }
                // Reports the click to the Sensors Data analytics SDK after the app's callback has
                // run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
