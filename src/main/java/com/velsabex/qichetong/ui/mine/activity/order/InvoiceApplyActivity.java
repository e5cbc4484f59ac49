/*
 * Collects the details for an invoice request on one order and sends them through the presenter.
 * The order arrives as a serialized InvoiceBean intent extra, and its id is shown read-only.
 * Invoice type and title type are picked from dictionary lists fetched on each tap. The title type
 * decides whether a typed personal name or a company title chosen in InvoiceReceiptListActivity
 * (request code 10) goes into the payload. After the user confirms, the presenter's response
 * either finishes the screen with result 101 or leaves it open, and a toast shows the server
 * message either way.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.mine.order.InvoiceBean;
import com.velsabex.qichetong.model.mine.order.InvoiceReceiptBean;
import com.velsabex.qichetong.presenter.mine.order.InvoiceApplyPresenter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.InvoiceApplyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter reports back through the InvoiceApplyView methods submitInvoiceApplySuccess and
 * submitInvoiceApplyError, which must both close the loading dialog opened before the request.
 */
public class InvoiceApplyActivity extends BaseMvpActivity<InvoiceApplyPresenter> implements View.OnClickListener, InvoiceApplyView {
    private InvoiceBean mInvoiceBean;
    private TextView orderNumberTitle;
    private TextView orderNumber;
    private TextView invoiceTypeTitle;
    private TextView invoiceType;
    private TextView invoiceGoodsTitle;
    private TextView invoiceGoods;
    private TextView invoiceContentTitle;
    private TextView invoiceContent;
    private TextView receiptTypeTitle;
    private TextView receiptType;
    private LinearLayout mLlUser;
    private LinearLayout mLlUserReceipt;
    private TextView mTvUserNameTitle;
    private EditText mEtUserName;
    private TextView mTvUserPhoneTitle;
    private EditText mEtUserPhone;

    private LinearLayout companyLayout;
    private TextView companyNameTitle;
    private TextView companyName;
    private TextView companyIrdTitle;
    private TextView companyIrd;
    private TextView companyAddressTitle;
    private TextView companyAddress;
    private TextView companyPhoneTitle;
    private TextView companyPhone;
    private TextView companyBankTitle;
    private TextView companyBank;
    private TextView bankNumberTitle;
    private TextView bankNumber;
    private TextView submitBtn;
    private LinearLayout mLlInvoiceType;
    private LinearLayout mLlReceiptType;
    private TextView mTvUserMailBoxTitle;
    private EditText mEtUserMailBox;
    private String goodsDetailList;
    /**
     * Id of the company title returned from the title list; it is required when receiptTypeKey is
     * "2" and is sent as titleId.
     */
    private String mInvoiceId;
    /**
     * Dictionary key of the chosen title type; "1" and "2" drive both the visible layout and the
     * payload shape, and the empty default means nothing is chosen yet.
     */
    private String receiptTypeKey = "";
    /**
     * Dictionary key of the chosen invoice type; submission is blocked while it is empty, whatever
     * invoiceType shows.
     */
    private String mInvoiceTypeKey = "";
    private List<InsuredXiaLaBean> mInvoiceTypeList = new ArrayList<>();
    private List<InsuredXiaLaBean> mReceiptTypeList = new ArrayList<>();
    /**
     * Held so the presenter callbacks can close the same dialog that submitInvoiceApply opened.
     */
    private Dialog loadingDialog;

    @Override
    protected InvoiceApplyPresenter createPresenter() {
        return new InvoiceApplyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invoice_apply);
    }

    @Override
    protected void bindViews() {
        // Must be read before setView runs, because setView shows its order id and
        // submitInvoiceApply later sends its submitInfo.
        mInvoiceBean = (InvoiceBean) getIntent().getSerializableExtra("invoiceBean");
        initNewInvoiceTitleBar();
        commonTitle.setText("申请发票");
        ViewInitUtil.getFocus(commonTitle);

        orderNumberTitle = get(R.id.order_number_title);
        orderNumber = get(R.id.order_number);
        invoiceTypeTitle = get(R.id.invoice_type_title);
        invoiceType = get(R.id.invoice_type);
        invoiceGoodsTitle = get(R.id.invoice_goods_title);
        invoiceGoods = get(R.id.invoice_goods);
        invoiceContentTitle = get(R.id.invoice_content_title);
        invoiceContent = get(R.id.invoice_content);
        receiptTypeTitle = get(R.id.receipt_type_title);
        receiptType = get(R.id.receipt_type);

        mLlUser = get(R.id.ll_user_layout);
        mLlUserReceipt = get(R.id.ll_user_receipt);
        mTvUserNameTitle = get(R.id.tv_user_name_title);
        mEtUserName = get(R.id.et_user_name);
        mTvUserPhoneTitle = get(R.id.tv_user_phone_title);
        mEtUserPhone = get(R.id.et_user_phone);

        companyLayout = get(R.id.company_layout);
        companyNameTitle = get(R.id.company_name_title);
        companyName = get(R.id.company_name);
        companyIrdTitle = get(R.id.company_ird_title);
        companyIrd = get(R.id.company_ird);
        companyAddressTitle = get(R.id.company_address_title);
        companyAddress = get(R.id.company_address);
        companyPhoneTitle = get(R.id.company_phone_title);
        companyPhone = get(R.id.company_phone);
        companyBankTitle = get(R.id.company_bank_title);
        companyBank = get(R.id.company_bank);
        bankNumberTitle = get(R.id.bank_number_title);
        bankNumber = get(R.id.bank_number);
        submitBtn = get(R.id.submit_btn);
        mLlInvoiceType = get(R.id.ll_invoice_type);
        mLlReceiptType = get(R.id.ll_receipt_type);
        mTvUserMailBoxTitle = get(R.id.tv_user_mailbox_title);
        mEtUserMailBox = get(R.id.et_user_mailbox);

        // Runs only after every view reference above is assigned, since setView styles and wires
        // all of them.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Seeds two entries without keys; the invoice-type click handler clears this list before
        // filling it from the dictionary, so these entries never reach a popup in that path.
        InsuredXiaLaBean insuredXiaLaBean = new InsuredXiaLaBean();
        insuredXiaLaBean.setValue("电子普通发票");
        mInvoiceTypeList.add(insuredXiaLaBean);
        InsuredXiaLaBean insuredXiaLaBean2 = new InsuredXiaLaBean();
        insuredXiaLaBean2.setValue("电子增值税发票");
        mInvoiceTypeList.add(insuredXiaLaBean2);
    }

    private void setView() {
        initTitleView(orderNumberTitle);
        initContentView(orderNumber);
        orderNumber.setText(mInvoiceBean.getOrderId());
        initTitleView(invoiceTypeTitle);
        initContentView(invoiceType);
        invoiceType.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.icon_right_sandian_new, 35, 6), null);
        initTitleView(invoiceContentTitle);
        initContentView(invoiceContent);
        initTitleView(receiptTypeTitle);
        initContentView(receiptType);
        initTitleView(invoiceGoodsTitle);
        initContentView(invoiceGoods);
        invoiceGoods.setCompoundDrawables(null, null, MyToolsUtil.getDrawable(R.drawable.right_black_icon, 32, 32), null);
        receiptType.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.icon_right_sandian_new, 35, 6), null);
        initTitleView(mTvUserNameTitle);
        initContentView(mEtUserName);
        // Prefills the name field from a stored value, so the "1" title type can pass validation
        // without any typing.
        mEtUserName.setText(SharedPreferencesUtil.getAppName(this));
        initTitleView(mTvUserPhoneTitle);
        initContentView(mEtUserPhone);

        initTitleView(companyNameTitle);
        initContentView(companyName);
        companyName.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.icon_right_sandian_new, 35, 6), null);
        // Company details are not typed; tapping the name opens the title list, and the choice
        // comes back through onActivityResult.
        companyName.setOnClickListener(this);
        initTitleView(companyIrdTitle);
        initContentView(companyIrd);
        initTitleView(companyAddressTitle);
        initContentView(companyAddress);
        initTitleView(companyPhoneTitle);
        initContentView(companyPhone);
        initTitleView(companyBankTitle);
        initContentView(companyBank);
        initTitleView(bankNumberTitle);
        initContentView(bankNumber);
        ViewSizeUtil.configViewInLinearLayout(submitBtn, 220, 76, new int[]{30, 20, 30, 20}, null, 36, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
        mLlInvoiceType.setOnClickListener(this);
        mLlReceiptType.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        ViewSizeUtil.configViewInLinearLayout(mLlUser, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(companyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0}, null);
        initTitleView(mTvUserMailBoxTitle);
        initContentView(mEtUserMailBox);
    }

    @Override
    protected void setListener() {
        // invoiceGoods reaches onClick, but no case there matches its id, so a tap only runs the
        // click tracking at the end.
        invoiceGoods.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initInvoiceImmersionBar(mImmersionBar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a result from another request that happens to carry resultCode
        // 10 is ignored.
        if (resultCode == 10 && requestCode == 10) {
            InvoiceReceiptBean invoiceReceiptBean = (InvoiceReceiptBean) data.getSerializableExtra("invoiceReceiptBean");
            // Prefixing an empty string turns each getter result into text; a null value would
            // appear as the word null.
            companyName.setText("" + invoiceReceiptBean.getDwMc());
            companyIrd.setText("" + invoiceReceiptBean.getDwSh());
            companyAddress.setText("" + invoiceReceiptBean.getDwDz());
            companyPhone.setText("" + invoiceReceiptBean.getDwDh());
            companyBank.setText("" + invoiceReceiptBean.getDwKhyh());
            bankNumber.setText("" + invoiceReceiptBean.getDwYhzh());
            // Storing the id is what lets the "2" branch of the submit check pass; the text fields
            // alone are not checked.
            mInvoiceId = invoiceReceiptBean.getId();
        } else if (resultCode == 15 && requestCode == 15) {
            goodsDetailList = data.getStringExtra("goodsDetailList");
            invoiceGoods.setText("" + data.getStringExtra("goodsName"));
        }
    }

    /**
     * Label style: grey text at size 24.
     */
    private void initTitleView(TextView textView) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 36, 20, 0}, null, 24, R.color.color_a9a9a9);
    }

    /**
     * Value style: values take the rest of the row. Multi-line is allowed
     * so long addresses or account numbers wrap instead of being cut.
     */
    private void initContentView(TextView textView) {
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 36, 0, 0}, new int[]{10, 0, 36, 26}, 24, R.color.color_000000);
        textView.setSingleLine(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.company_name:
                Intent intent = new Intent(this, InvoiceReceiptListActivity.class);
                intent.putExtra("isBack", true);
                // Request code 10 is matched in onActivityResult to fill the company fields.
                startActivityForResult(intent, 10);
                break;
            case R.id.ll_invoice_type:
                // Dictionary values are fetched again on every tap, and the popup is built only in
                // the success callback, so on error nothing appears.
                String dicType = MyJsonUtils.getDictType("INVOICE_TYPE");
                new SendDataHandler(this, dicType, new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray sysDictArray) {
                        // Clearing before adding keeps repeated taps from piling up duplicate
                        // entries.
                        mInvoiceTypeList.clear();
                        List<InsuredXiaLaBean> xiaLaStringTextList = MyJsonUtils.getXiaLaStringTextList(sysDictArray, "value", "key");
                        mInvoiceTypeList.addAll(xiaLaStringTextList);
                        new InsuredXiaLaPopupWindow(InvoiceApplyActivity.this, mInvoiceTypeList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insureType) {
                                invoiceType.setText("" + insureType.getValue());
                                // The key is stored apart from the visible text, because
                                // submission checks and sends the key.
                                mInvoiceTypeKey = "" + insureType.getKey();
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
            case R.id.ll_receipt_type:
                String titleDictType = MyJsonUtils.getDictType("INVOICE_TITLE_TYPE");
                new SendDataHandler(this, titleDictType, new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray sysDictArray) {
                        mReceiptTypeList.clear();
                        List<InsuredXiaLaBean> insuredXiaLaBeans = MyJsonUtils.getXiaLaStringTextList(sysDictArray, "value", "key");
                        mReceiptTypeList.addAll(insuredXiaLaBeans);
                        new InsuredXiaLaPopupWindow(InvoiceApplyActivity.this, mReceiptTypeList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insureType) {
                                // Read before the switch below, which shows the personal layout
                                // for "1" and the company layout for "2"; any other key leaves
                                // both layouts as they were.
                                receiptTypeKey = insureType.getKey();
                                InvoiceApplyActivity.this.receiptType.setText("" + insureType.getValue());
                                switch (receiptTypeKey){
                                    case "1":
                                        mLlUserReceipt.setVisibility(View.VISIBLE);
                                        companyLayout.setVisibility(View.GONE);
                                        break;
                                    case "2":
                                        companyLayout.setVisibility(View.VISIBLE);
                                        mLlUserReceipt.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
            case R.id.submit_btn:
                // This checks the visible label, not receiptTypeKey, so a label with a key other
                // than "1" or "2" passes and neither field is checked.
                if (MyStringUtil.isEmpty(receiptType.getText().toString().trim())) {
                    MyToast.showToastSHORT("请先选择抬头类型");
                    // Each early return tracks the click itself, because the tracking call at the
                    // end of onClick is skipped.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                switch (receiptTypeKey) {
                    case "1":
                        if (MyStringUtil.isEmpty(mEtUserName.getText().toString().trim())) {
                            MyToast.showToastSHORT("请先输入个人抬头");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        break;
                    case "2":
                        // Only the stored title id counts; company fields filled by other means
                        // would not satisfy this check.
                        if (MyStringUtil.isEmpty(mInvoiceId)) {
                            MyToast.showToastSHORT("请先选择企业抬头");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        break;
                    default:
                        break;
                }

                if (MyStringUtil.isEmpty(mInvoiceTypeKey)) {
                    MyToast.showToastSHORT("请先选择发票类型");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Nothing is sent until the user confirms in the prompt; the left button only
                // closes it.
                new PromptView(this, "是否提交开发票", "取消", "确定", new PromptView.OnClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        submitInvoiceApply();
                    }
                });

                break;
            default:
                break;
        }
        // Records the click for every path that falls through the switch, including taps whose
        // work continues in async callbacks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitInvoiceApply() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload always carries submitInfo and type, and then gmfMc for key "1" or
            // titleId for key "2"; any other key adds neither.
            jsonObject.put("submitInfo", mInvoiceBean.getSubmitInfo());
            jsonObject.put("type", mInvoiceTypeKey);
            if (receiptTypeKey.equals("1")) {
                jsonObject.put("gmfMc", mEtUserName.getText().toString().trim());
            } else if (receiptTypeKey.equals("2")) {
                jsonObject.put("titleId", mInvoiceId);
            }
            // The dialog is opened before the request so the presenter callbacks have one to
            // close.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submit));
            mvpPresenter.submitInvoiceApply(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitInvoiceApplySuccess(String json) {
        // The dialog is closed before parsing, so it is gone even if the response is not valid
        // JSON.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            MyToast.showToastSHORT(jsonObject.optString("mes"));
            // Only status 200 closes the screen; for example {"status":500,"mes":"x"} shows x and
            // keeps the form open so the user can retry.
            if (jsonObject.optInt("status") == 200) {
                Intent intent = new Intent();
                intent.putExtra("invoiceApply", "成功");
                // Result code 101 and the invoiceApply extra tell the caller the request was
                // accepted.
                setResult(101, intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitInvoiceApplyError() {
        // Only the dialog is closed; the form keeps its values so the user can submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Empty override kept to satisfy the interface; it does nothing here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
