/*
 * Shows a service package card's payment voucher: a header row plus one row per entry of the JSON
 * array in the "infoData" extra, usage rules, a date line, and QR and Code 128 images of a scan
 * code fetched from the server. bindViews copies the intent extras into fields before calling
 * setView, which reads them to build the static layout and pick which buttons are shown.
 * processLogic then sends the card number through the presenter. The success callback fills in the
 * code images and the grouped code text, and both callbacks close the loading dialog. The two
 * buttons open the usage history for the card or hand cardServiceType to JumpToActivityUtil.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.oned.Code128Writer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.storedvalue.StoredValueCardInfoPresenter;
import com.velsabex.qichetong.ui.mine.activity.storedvalue.StoredValueUsedHistoryActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueCardInfoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the StoredValueCardInfoView for its own presenter, so the scan-code request reports back
 * through the two onGetStoredValueCardScanCode callbacks below.
 */
public class ServicePackageCardInfoActivity extends BaseMvpActivity<StoredValueCardInfoPresenter> implements StoredValueCardInfoView, View.OnClickListener {

    private TextView hintView;
    private ImageView lineCodePic;
    private TextView cardCode;
    private ImageView qrCodePic;

    private LinearLayout infoLayout;
    private TextView infoDate;
    private TextView infoContentTitle;
    private TextView infoContentView;

    private TextView toUseBtn;

    private TextView usedHistoryBtn;

    /**
     * Raw intent extras, any of which may be null; setView, processLogic and onClick read them, so
     * they must be filled before setView runs.
     */
    private String title;
    private String infoData;
    private String infoContent;
    private String date;

    private String keepCardType;
    private String cardNo;
    private String cardServiceType;

    private String moduleTitle;

    /**
     * Empty until onGetStoredValueCardScanCodeSuccess fills it from the server response.
     */
    private String scanCode;
    private String limitMileage;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service_package_card_info);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // Extras are read before the views are looked up and before setView, because setView
        // depends on both.
        title = getIntent().getStringExtra("title");
        infoData = getIntent().getStringExtra("infoData");
        infoContent = getIntent().getStringExtra("desc");
        date = getIntent().getStringExtra("date");
        keepCardType = getIntent().getStringExtra("keepCardType");
        cardNo = getIntent().getStringExtra("cardNo");
        cardServiceType = getIntent().getStringExtra("cardServiceType");
        moduleTitle = getIntent().getStringExtra("moduleTitle");
        limitMileage = getIntent().getStringExtra("limitMileage");
        commonTitle.setText("支付凭证");
        hintView = get(R.id.hint_view);
        lineCodePic = get(R.id.line_code);
        cardCode = get(R.id.card_code);
        qrCodePic = get(R.id.qr_code);

        infoLayout = get(R.id.info_layout);
        infoDate = get(R.id.info_date);
        infoContentTitle = get(R.id.info_content_title);
        infoContentView = get(R.id.info_content_view);

        usedHistoryBtn = get(R.id.used_history_btn);
        usedHistoryBtn.setOnClickListener(this);
        toUseBtn = get(R.id.to_use_btn);
        toUseBtn.setOnClickListener(this);
        // Runs last in bindViews because it needs both the extras and every view reference above.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Makes a new presenter when there is none or when the existing one has no view attached,
        // so the callbacks reach this screen.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Request body is {"cardNo": cardNo}. With org.json, putting a null value removes the key,
        // so a missing extra sends "{}".
        JSONObject object = new JSONObject();
        try {
            object.put("cardNo", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is created before the request, and both callbacks close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getScanCode(this, object.toString());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 34, 0, 0}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(lineCodePic, 412, 172, new int[]{0, 20, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(cardCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 14, 0, 0}, null, 24, R.color.color_ff999999);
        // Rows are built only when infoData is non-empty. If parsing fails partway, the header and
        // any rows already added stay on screen and the rest are skipped.
        if (!MyStringUtil.isEmpty(infoData)) {
            try {
                // A null type is mapped to "" so the string switch does not throw. Only "1" gets
                // the 项目/说明 header; every other value, null included, gets 保项/保额.
                switch (keepCardType == null ? "" : keepCardType) {
                    case "1":
                        infoLayout.addView(getTitleItemView("项目", "说明"));
                        break;
                    default:
                        infoLayout.addView(getTitleItemView("保项", "保额"));
                        break;
                }
                JSONArray jsonArray = new JSONArray(infoData);
                // Each element should be an object with "couponName" and "money". optString gives
                // "" when a key is absent, but an element that is not an object throws and ends
                // the loop.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    infoLayout.addView(getContentItemView(jsonObject.optString("couponName"), jsonObject.optString("money")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ViewSizeUtil.configViewInLinearLayout(infoDate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{38, 0, 0, 24}, null, 24, R.color.color_ff999999);
        // Shows the date, then a mileage line only when limitMileage is set. For example, date "D"
        // and limitMileage "5000" give "D\n服务里程：5000".
        infoDate.setText(new StringBuilder().append("").append(date)
                .append(MyStringUtil.isEmpty(limitMileage) ? "" : "\n服务里程："+limitMileage)
                .toString());
        // Turns off single-line mode so the mileage line can wrap onto its own row.
        infoDate.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(infoContentTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{28, 20, 0, 20}, 30, R.color.color_ff151515);
        infoContentTitle.setText(title + " - 使用细则");
        TextUtils.textBold(infoContentTitle);
        infoContentTitle.setBackgroundResource(R.color.color_fff7f7f7);
        ViewSizeUtil.configViewInLinearLayout(infoContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 10, 28, 0}, null, 26, R.color.color_ff333333);
        infoContentView.setText(""+infoContent);
        infoContentView.setSingleLine(false);
        // When infoContent is empty, the rules title and body are hidden.
        if (MyStringUtil.isEmpty(infoContent)) {
            infoContentTitle.setVisibility(View.GONE);
            infoContentView.setVisibility(View.GONE);
        } else {
            infoContentTitle.setVisibility(View.VISIBLE);
            infoContentTitle.setVisibility(View.VISIBLE);
        }
         ViewSizeUtil.configViewInLinearLayout(usedHistoryBtn, 316, 80, new int[]{0, 20, 0, 24}, null, 30, R.color.text_color_ffffff);
        usedHistoryBtn.setBackgroundResource(R.drawable.bg_gradient_ff6589b4_to_ff192c44_0_round);
        usedHistoryBtn.setGravity(Gravity.CENTER);
        usedHistoryBtn.setText("使用记录");

        ViewSizeUtil.configViewInLinearLayout(toUseBtn, 316, 80, new int[]{28, 20, 0, 24}, null, 30, R.color.text_color_ffffff);
        toUseBtn.setBackgroundResource(R.drawable.bg_gradient_ff6589b4_to_ff192c44_0_round);
        toUseBtn.setGravity(Gravity.CENTER);
        toUseBtn.setText("服务申请");

        // Only the exact value "0" hides the usage history button; null or any other value shows
        // it.
        if ("0".equals(keepCardType)){
            usedHistoryBtn.setVisibility(View.GONE);
        }else {
            usedHistoryBtn.setVisibility(View.VISIBLE);
        }
        // The service request button is shown only when a service type is present; onClick checks
        // the same condition again.
        if (MyStringUtil.isEmpty(cardServiceType)){
            toUseBtn.setVisibility(View.GONE);
        }else {
            toUseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the header row with two cells. It passes the same 1.0F and 2.0F values as
     * getContentItemView, so each header cell is set up like the cells under it.
     */
    private LinearLayout getTitleItemView(String left, String right) {
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundResource(R.drawable.bg_gradient_ff6589b4_to_ff192c44_0_round);
        ViewSizeUtil.configViewInLinearLayout(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, new int[]{30, 0, 0, 0});
        layout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView1 = new TextView(this);
        ViewInitUtil.initServicePackageInfoTitleView(textView1, left, 1.0F);
        textView1.setGravity(Gravity.LEFT);
        layout.addView(textView1);
        TextView textView2 = new TextView(this);
        ViewInitUtil.initServicePackageInfoTitleView(textView2, right, 2.0F);
        textView2.setGravity(Gravity.LEFT);
        layout.addView(textView2);
        return layout;
    }

    /**
     * Builds a data row; both cells may wrap to several lines, and the background draws a bottom
     * divider between rows.
     */
    private LinearLayout getContentItemView(String left, String right) {
        LinearLayout layout = new LinearLayout(this);
        ViewSizeUtil.configViewInLinearLayout(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, new int[]{30, 0, 0, 0});
        layout.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView1 = new TextView(this);
        ViewInitUtil.initServicePackageInfoContentView(textView1, left, 1.0F);
        textView1.setGravity(Gravity.LEFT);
        textView1.setSingleLine(false);
        layout.addView(textView1);
        TextView textView2 = new TextView(this);
        ViewInitUtil.initServicePackageInfoContentView(textView2, right, 2.0F);
        textView2.setGravity(Gravity.LEFT);
        textView2.setSingleLine(false);
        layout.addView(textView2);
        return layout;
    }

    @Override
    public void onGetStoredValueCardScanCodeSuccess(Object response) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The presenter hands over a JSONObject. A missing "scanCode" becomes "", which leaves the
        // code views blank.
        JSONObject json = (JSONObject) response;
        scanCode = json.optString("scanCode");
        if (!MyStringUtil.isEmpty(scanCode)) {
            cardCode.setSingleLine(false);
            // The QR image is square, sized from 400 design units through uiWidthCalculate.
            Bitmap bitmap = ZXingUtils.createQRImage(scanCode, ViewSizeUtil.uiWidthCalculate(400), ViewSizeUtil.uiWidthCalculate(400));
            qrCodePic.setImageBitmap(bitmap);
            Code128Writer writer = new Code128Writer();
            // ZXing's Code128Writer.encode returns one boolean per bar module. Doubling that count
            // gives two pixels per module, so 100 modules make a 200-pixel-wide barcode.
            int codeWidth = writer.encode(scanCode).length * 2;
            Bitmap bitmap1 = ZXingUtils.creatBarcode(this, scanCode, codeWidth, 172, false);
            lineCodePic.setImageBitmap(bitmap1);
            String content = "";
            // Adds a space before every group of four characters. For example, "12345678" becomes
            // " 1234 5678", with a leading space.
            for (int i = 0; i < scanCode.length(); i++) {
                if (i % 4 == 0) {//每隔4个数分一段
                    content += " ";
                }
                content += scanCode.charAt(i);
            }
            cardCode.setText("" + content);
        }
    }

    @Override
    public void onGetStoredValueCardScanCodeError(Throwable e) {
        // On failure only the dialog is closed; the code images and text stay empty.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    protected StoredValueCardInfoPresenter createPresenter() {
        return new StoredValueCardInfoPresenter((StoredValueCardInfoView) this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.used_history_btn:
                intent = new Intent(this,StoredValueUsedHistoryActivity.class);
                // The history screen receives only the card number.
                intent.putExtra("cardNo", cardNo);
                startActivity(intent);
                break;
            case R.id.to_use_btn:
                if (!MyStringUtil.isEmpty(cardServiceType)){
                    // The constructor call is the whole action; the returned instance is not kept.
                    JumpToActivityUtil jumpActivity = new JumpToActivityUtil(ServicePackageCardInfoActivity.this, moduleTitle,cardServiceType,"");
                }
                break;
        }
        // Every click is reported to the analytics helper, including clicks on ids not handled
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
