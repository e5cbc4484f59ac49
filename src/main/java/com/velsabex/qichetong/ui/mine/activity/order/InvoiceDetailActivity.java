/*
 * Shows one invoice passed in as an InvoiceBean extra: its content, title kind, type and progress,
 * and lets the user open the electronic invoice once it is issued. bindViews reads the extra
 * before processLogic fills the labels from it, so the launching intent must supply it. A status
 * of 0 shows the submitted state with the 48-hour hint and hides the view button; any other status
 * shows the issued state and the button. Tapping the button sends xsfBillno through the presenter,
 * and a 200 reply opens InvoiceShowActivity with the returned downFile URL.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.InvoiceBean;
import com.velsabex.qichetong.presenter.mine.order.InvoiceDetailPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.InvoiceDetailView;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceDetailActivity extends BaseMvpActivity<InvoiceDetailPresenter> implements View.OnClickListener, InvoiceDetailView {

    private LinearLayout mLlTop;
    private ImageView mIvTop;
    private TextView mTvContent;
    private TextView mTvSee;
    private TextView mTvTaiTou;
    private TextView mTvType;
    private LinearLayout mLlBottom;
    private HavePicTextView mHtpvJinDuTitle;
    private ImageView mIvJinDu;
    private TextView mTvStatus;
    private HavePicTextView mHtpvTiShi;
    private InvoiceBean mInvoiceBean;

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invoice_detail);
    }

    @Override
    protected void bindViews() {
        initNewInvoiceTitleBar();
        // The extra is read here and processLogic uses it without a null check, so every caller
        // must put an InvoiceBean under invoiceBean.
        mInvoiceBean = (InvoiceBean)getIntent().getSerializableExtra("invoiceBean");
        commonTitle.setText("发票详情");

        mLlTop = (LinearLayout)get(R.id.ll_invoice_detail_top);
        mIvTop = (ImageView)get(R.id.iv_invoice_detail_top);
        mTvContent = (TextView)get(R.id.tv_invoice_detail_content);
        mTvSee = (TextView)get(R.id.tv_invoice_detail_see);
        mTvTaiTou = (TextView)get(R.id.tv_invoice_detail_taitou);
        mTvType = (TextView)get(R.id.tv_invoice_detail_type);
        mLlBottom = (LinearLayout)get(R.id.ll_invoice_detail_bottom);
        mHtpvJinDuTitle = (HavePicTextView)get(R.id.hptv_invoice_detail_jindu_title);
        mIvJinDu = (ImageView)get(R.id.iv_invoice_jindu);
        mTvStatus = (TextView)get(R.id.tv_invoice_detail_status);
        mHtpvTiShi = (HavePicTextView)get(R.id.hptv_invoice_detail_tishi);

        setView();

    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop,MATCH_PARENT,WRAP_CONTENT,new int[]{30,30,30,30},new int[]{26,0,26,0});
        ViewSizeUtil.configViewInLinearLayout(mIvTop,230,72,new int[]{0,30,0,40},null);
        ViewSizeUtil.configViewInLinearLayout(mTvContent,0,WRAP_CONTENT,1.0F,new int[]{0,0,20,0},null,24,R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvSee,164,48,new int[]{0,0,0,0},null,24,R.color.color_FD5F52);
        mTvSee.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvTaiTou,MATCH_PARENT,WRAP_CONTENT,new int[]{0, 30, 0, 40},null,24,R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvType,MATCH_PARENT,WRAP_CONTENT,new int[]{0,0,0,90},null,24,R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mLlBottom,MATCH_PARENT,WRAP_CONTENT,new int[]{30,0,30,30},new int[]{26,0,26,0});
        ViewSizeUtil.configViewInLinearLayout(mHtpvJinDuTitle,WRAP_CONTENT,WRAP_CONTENT,new int[]{0,30,0,0},null);
        mHtpvJinDuTitle.setMarginSize(5);
        mHtpvJinDuTitle.setView(HavePicTextView.PicType.Left,8,8,32,R.color.color_ff484848);
        mHtpvJinDuTitle.setText("开票进度");
        mHtpvJinDuTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);

        ViewSizeUtil.configViewInLinearLayout(mIvJinDu,174,174,new int[]{0,76,0,40},null);
        ViewSizeUtil.configViewInLinearLayout(mTvStatus,WRAP_CONTENT,WRAP_CONTENT,new int[]{0,0,0,104},null,32,R.color.color_ff484848);

        ViewSizeUtil.configViewInLinearLayout(mHtpvTiShi,WRAP_CONTENT,WRAP_CONTENT,new int[]{55,30,55,70},null);
        mHtpvTiShi.setMarginSize(5);
        mHtpvTiShi.setView(HavePicTextView.PicType.Left,18,18,18,R.color.color_FD5F52);
        mHtpvTiShi.setText("发票将在申请通过后48小时内开具");
        mHtpvTiShi.setImageResource(R.drawable.icon_red_tishi);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        setTextChangeColor(mTvContent,"发票内容　"+mInvoiceBean.getInvoiceContent());
        // A title type of 0 is shown as a personal title; any other value is shown as a company
        // title.
        if (mInvoiceBean.getInvoiceTitleType()==0){
            setTextChangeColor(mTvTaiTou,"发票抬头　个人");
        }else {
            setTextChangeColor(mTvTaiTou,"发票抬头　企业");
        }
        setTextChangeColor(mTvType,"发票类型　"+mInvoiceBean.getInvoiceTypeName());
        // Only status 0 counts as submitted; every other value, including unknown ones, is shown
        // as already issued.
        if (mInvoiceBean.getStatus()==0){
            mTvStatus.setText("已提交");
            mHtpvTiShi.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the button's space in its row so the content text does not move,
            // while the hint below uses GONE and gives its space up.
            mTvSee.setVisibility(View.INVISIBLE);
        }else {
            mTvStatus.setText("已开票");
            mHtpvTiShi.setVisibility(View.GONE);
            mTvSee.setVisibility(View.VISIBLE);
        }

    }

    private void setTextChangeColor(TextView textView,String content){
        // Every caller passes a four-character label followed by a full-width space, and the start
        // 0 and end 4 positions line up with that label, greying it and leaving the value after it
        // in the normal colour.
        textView.setText(MyStringUtil.changeColorInDifferentPos(content,
                R.color.color_FFA9AAAB,
                new int[]{0},
                new int[]{4}));
    }

    @Override
    protected void setListener() {
        mTvSee.setOnClickListener(this);
    }

    //初始化顶部栏
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initInvoiceImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_invoice_detail_see:
                    // This button is visible only for issued invoices, so xsfBillno is requested
                    // only when status is not 0.
                    getPdfUrl(mInvoiceBean.getXsfBillno());
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //查看电子发票
    private void getPdfUrl(String xsfBillno) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xsfBillno",xsfBillno);
            // The dialog is created only after the put succeeds. It is closed by
            // onViewEInvoiceSuccess or onViewEInvoiceError.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.viewEInvoice(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewEInvoiceSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);

            // A non-200 reply only shows the server message. A reply that is not valid JSON is
            // caught below and shows nothing, with the dialog already closed.
            if(jsonObject.optInt("status")!=200){
                ToastUtils.showToast(jsonObject.optString("mes"));
            }else {
                Intent intent = new Intent(mContext, InvoiceShowActivity.class);
                // The downFile value goes through MyStringUtil.checkUrl and reaches
                // InvoiceShowActivity under the key url.
                intent.putExtra("url", MyStringUtil.checkUrl(jsonObject.optString("downFile")));
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewEInvoiceError() {
        // On failure only the dialog is closed; no message is shown and the screen stays as it
        // was.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
