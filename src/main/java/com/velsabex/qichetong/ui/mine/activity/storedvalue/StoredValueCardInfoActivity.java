/*
 * Shows a stored-value card's payment voucher. The card number, description, agreement PDF URL and
 * start date come from Intent extras, and the static views are sized and filled from them. The
 * presenter is then asked for a scan code keyed by the card number. Its success callback draws
 * that code as a QR image, a Code 128 barcode and spaced text, and both callbacks close the
 * loading dialog opened with the request. Buttons go back, open the usage history for the same
 * card number, or show the agreement PDF in a popup.
 */
package com.velsabex.qichetong.ui.mine.activity.storedvalue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.oned.Code128Writer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.storedvalue.StoredValueCardInfoPresenter;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueCardInfoView;

import org.json.JSONException;
import org.json.JSONObject;

public class StoredValueCardInfoActivity extends BaseMvpActivity<StoredValueCardInfoPresenter> implements StoredValueCardInfoView, View.OnClickListener {

    private TextView commonTitle;
    private LinearLayout backBtn;
    private TextView descTitle;
    private TextView descView;
    private TextView usedHistoryBtn;
    private TextView showAgreementBtn;
    private ImageView lineCodePic;
    private TextView cardCode;
    private ImageView qrCodePic;
    private TextView validStartDate;
    private TextView hintView;

    private String title;
    private String desc;
    private String pdfUrl;
    private String scanCode;
    private String cardNo;
    private String validStart;

    /**
     * Created just before the scan-code request and closed in both the success and the error
     * callback, so either outcome of the request dismisses it.
     */
    private Dialog loadingDialog;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_stored_value_card_info);
    }

    @Override
    protected void bindViews() {
        // The extras are read before setView runs at the end of this method, because setView uses
        // desc, validStart and pdfUrl.
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        cardNo = getIntent().getStringExtra("cardNo");
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        validStart = getIntent().getStringExtra("validStart");
        commonTitle = get(R.id.common_title);
        commonTitle.setText("支付凭证");
        backBtn = get(R.id.common_back);
        hintView = get(R.id.hint_view);
        lineCodePic = get(R.id.line_code);
        cardCode = get(R.id.card_code);
        qrCodePic = get(R.id.qr_code);
        descTitle = get(R.id.desc_title);
        descView = get(R.id.desc_view);
        usedHistoryBtn = get(R.id.used_history_btn);
        showAgreementBtn = get(R.id.show_agreement_btn);
        validStartDate = get(R.id.valid_start_date);
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds a new presenter when none exists or its view reference is gone, so the request
        // below always has a presenter bound to this activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        // The request body is a JSON object with the single key cardNo, sent as its string form,
        // e.g. {"cardNo":"A001"}.
        JSONObject params = new JSONObject();
        try {
            params.put("cardNo", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        // The answer arrives in onGetStoredValueCardScanCodeSuccess or
        // onGetStoredValueCardScanCodeError.
        mvpPresenter.getScanCode(this, params.toString());
    }

    @Override
    protected void setListener() {
        backBtn.setOnClickListener(this);
        usedHistoryBtn.setOnClickListener(this);
        showAgreementBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.show_agreement_btn:
                // The popup gets the title "电子协议" (electronic agreement) and the PDF URL, and its
                // button only dismisses it. This case is only reachable when pdfUrl is non-empty,
                // because setView hides the button otherwise.
                new MyContractPopupWindow(StoredValueCardInfoActivity.this, "电子协议", "", pdfUrl, "", new MyContractPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.used_history_btn:
                // Forwards the same card number so the history screen queries the records of this
                // card.
                Intent intent = new Intent(this, StoredValueUsedHistoryActivity.class);
                intent.putExtra("cardNo", cardNo);
                startActivity(intent);
                break;

            default:
                break;
        }
        // Runs after the switch, so every click, including back, is reported to analytics
        // tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setView() {


        // Only the static parts are set up here; the code images and the spaced card code are
        // filled in later from the server response.
        ViewSizeUtil.configViewInLinearLayout(hintView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 34, 0, 0}, null, 30, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(lineCodePic, 412, 172, new int[]{0, 20, 0, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(cardCode, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 14, 0, 0}, null, 24, R.color.color_ff999999);


        ViewSizeUtil.configViewInLinearLayout(validStartDate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 24}, null, 24, R.color.color_ff999999);
        validStartDate.setText("生效日期：" + validStart);

        ViewSizeUtil.configViewInLinearLayout(descTitle, LinearLayout.LayoutParams.MATCH_PARENT, 76, null, new int[]{26, 0, 0, 0}, 30, R.color.color_ff151515);
        descTitle.setText("使用规则");
        TextUtils.textBold(descTitle);
        descTitle.setBackgroundResource(R.color.color_fff7f7f7);

        ViewSizeUtil.configViewInLinearLayout(descView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{26, 10, 26, 0}, null, 24, R.color.color_ff333333);
        descView.setText("" + desc);
        descView.setSingleLine(false);


        ViewSizeUtil.configViewInLinearLayout(usedHistoryBtn, 316, 80, new int[]{0, 20, 25, 24}, null, 30, R.color.text_color_ffffff);
        usedHistoryBtn.setBackgroundResource(R.drawable.bg_color_c41f1f_round);
        usedHistoryBtn.setGravity(Gravity.CENTER);
        usedHistoryBtn.setText("使用记录");

        ViewSizeUtil.configViewInLinearLayout(showAgreementBtn, 316, 80, new int[]{25, 20, 0, 24}, null, 30, R.color.text_color_ffffff);
        showAgreementBtn.setBackgroundResource(R.drawable.bg_color_c41f1f_round);
        showAgreementBtn.setGravity(Gravity.CENTER);
        showAgreementBtn.setText("电子协议");

        // The agreement button is shown only when a PDF URL was passed in.
        if (MyStringUtil.isEmpty(pdfUrl)) {
            showAgreementBtn.setVisibility(View.GONE);
        } else {
            showAgreementBtn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onGetStoredValueCardScanCodeSuccess(Object info) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject result = (JSONObject) info;
        scanCode = result.optString("scanCode");
        // With an empty or missing scanCode the images and code text stay as laid out, and the
        // loading dialog is already closed.
        if (!MyStringUtil.isEmpty(scanCode)) {
            cardCode.setSingleLine(false);

            //生成二维码
            Bitmap qrCode = ZXingUtils.createQRImage(scanCode, ViewSizeUtil.uiWidthCalculate(400), ViewSizeUtil.uiWidthCalculate(400));
            // The QR bitmap is square, 400 by 400 before uiWidthCalculate scales it to the screen
            // width.
            qrCodePic.setImageBitmap(qrCode);

            //生成条形码
            int barcodeWidth = new Code128Writer().encode(scanCode).length * 2;
            // Code128Writer.encode returns one boolean per barcode module, so the width gives each
            // module two pixels; e.g. 100 modules give a 200-wide bitmap that is 172 high.
            Bitmap ean13Bitmap = ZXingUtils.creatBarcode(this, scanCode, barcodeWidth, 172, false);
            lineCodePic.setImageBitmap(ean13Bitmap);

            //每4个字符用空格隔断
            String scanCodeStr = "";
            // Adds a space before every fourth character, starting with the first, so "12345678"
            // becomes " 1234 5678" with a leading space.
            for (int i = 0; i < scanCode.length(); i++) {
                if (i % 4 == 0) {
                    scanCodeStr = scanCodeStr + " ";
                }
                scanCodeStr = scanCodeStr + scanCode.charAt(i);
            }

            cardCode.setText("" + scanCodeStr);
        }
    }

    @Override
    public void onGetStoredValueCardScanCodeError(Throwable e) {
        // No message is shown on failure, and the voucher keeps its static layout without codes.
        LoadDialogUtils.closeDialog(loadingDialog);
    }


    @Override
    protected StoredValueCardInfoPresenter createPresenter() {
        return new StoredValueCardInfoPresenter(this);
    }
}
