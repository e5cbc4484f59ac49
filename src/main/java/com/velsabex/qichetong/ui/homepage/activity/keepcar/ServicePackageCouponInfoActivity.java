/*
 * Shows the details of one service package benefit. The scan code, title, rules and item number
 * all come from intent extras, with no network request. initView draws the QR code, Code 128
 * barcode and grouped code text when a scan code is present, then fills in the rules. The itemNo
 * value picks the action button's label and visibility in initView, and onClick uses the same
 * codes to choose the button's action. The two switches must list the same item numbers to stay
 * consistent.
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
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class ServicePackageCouponInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView commonTitle;
    private LinearLayout backBtn;

    private TextView hintView;
    private ImageView lineCodePic;
    private TextView cardCode;
    private ImageView qrCodePic;

    private TextView descTitle;
    private TextView descView;

    private TextView toUseBtn;

    /**
     * Filled once from intent extras in bindViews, before initView reads them.
     */
    private String scanCode;
    private String title;
    private String desc;
    private String itemNo;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service_package_coupon_info);
    }

    @Override
    protected void bindViews() {
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        scanCode = getIntent().getStringExtra("scanCode");
        itemNo = getIntent().getStringExtra("itemNo");
        commonTitle = get(R.id.common_title);
        commonTitle.setText("权益说明");
        backBtn = get(R.id.common_back);

        hintView = get(R.id.hint_view);
        lineCodePic = get(R.id.line_code);
        cardCode = get(R.id.card_code);
        qrCodePic = get(R.id.qr_code);

        descTitle = get(R.id.desc_title);
        descView = get(R.id.desc_view);

        toUseBtn = get(R.id.to_use_btn);
        toUseBtn.setOnClickListener(this);

        // Called last so that every extra and view reference is already set.
        initView();
    }

    @Override
    protected void setListener() {
        // The back button is wired here, while the action button gets its listener in bindViews.
        backBtn.setOnClickListener(this);
    }

    /**
     * Nothing is fetched, since every value displayed arrives in the intent.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_back:
                finish();
                break;
            case R.id.to_use_btn:
                // Uses the same item numbers as the switch in initView. Any other code leaves the
                // button hidden there, so the default branch has nothing to do.
                switch (itemNo){
                    case "BY001":
                    case "BY012":
                    case "BY032":
                    case "BY033":
                        // All four BY codes go to the same target through JumpToActivityUtil; only
                        // the third argument differs between the jump codes.
                        new JumpToActivityUtil(ServicePackageCouponInfoActivity.this, "", "A6.6","");
                        break;
                    case "FW004":
                        new JumpToActivityUtil(ServicePackageCouponInfoActivity.this, "", "A2","");
                        break;
                    case "FW005":
                        new JumpToActivityUtil(ServicePackageCouponInfoActivity.this, "", "A4","");
                        break;
                    case "FW013":
                        // FW013 and FW014 each open a call view with their own fixed number
                        // instead of opening another screen.
                        ViewUtils.showCallView(ServicePackageCouponInfoActivity.this, "55500000");
                        break;
                    case "FW014":
                        ViewUtils.showCallView(ServicePackageCouponInfoActivity.this, "55511");
                        break;
                    case "FW015":
                        // FW015 opens OilDepositActivity directly, with no extras.
                        startActivity(new Intent(ServicePackageCouponInfoActivity.this, OilDepositActivity.class));
                        break;
                    default:
                        break;
                }
                break;
        }
        // Every click is reported to the analytics helper after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView(){
        // With no scan code, the hint, both code images and the code text are hidden, and no
        // images are generated.
        if (MyStringUtil.isEmpty(scanCode)){
            hintView.setVisibility(View.GONE);
            lineCodePic.setVisibility(View.GONE);
            cardCode.setVisibility(View.GONE);
            qrCodePic.setVisibility(View.GONE);
        }else {
            hintView.setVisibility(View.VISIBLE);
            lineCodePic.setVisibility(View.VISIBLE);
            cardCode.setVisibility(View.VISIBLE);
            qrCodePic.setVisibility(View.VISIBLE);
            ViewSizeUtil.configViewInLinearLayout(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 34, 0, 0}, null, 30, R.color.color_ff333333);
            ViewSizeUtil.configViewInLinearLayout(lineCodePic, 412, 172, new int[]{0, 20, 0, 0}, null);
            ViewSizeUtil.configViewInLinearLayout(cardCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 14, 0, 0}, null, 24, R.color.color_ff999999);
            cardCode.setSingleLine(false);
            Bitmap bitmap = ZXingUtils.createQRImage(scanCode, ViewSizeUtil.uiWidthCalculate(400), ViewSizeUtil.uiWidthCalculate(400));
            qrCodePic.setImageBitmap(bitmap);
            Code128Writer writer = new Code128Writer();
            // Sets the barcode width to two pixels per Code 128 module; for example, 90 modules
            // give a 180-pixel-wide image.
            int codeWidth = writer.encode(scanCode).length * 2;
            Bitmap bitmap1 = ZXingUtils.creatBarcode(ServicePackageCouponInfoActivity.this, scanCode, codeWidth, 172, false);
            lineCodePic.setImageBitmap(bitmap1);
            String content = "";
            // Adds a space before every four characters, so "ABCDEFGH" shows as " ABCD EFGH".
            for (int i = 0; i < scanCode.length(); i++) {
                if (i % 4 == 0) {//每隔4个数分一段
                    content += " ";
                }
                content += scanCode.charAt(i);
            }
            cardCode.setText("" + content);
        }
        // Unlike the other views, the rules title has a fixed height of 76 units and only left
        // padding.
        ViewSizeUtil.configViewInLinearLayout(descTitle, ViewGroup.LayoutParams.MATCH_PARENT, 76, null, new int[]{26, 0, 0, 0}, 30, R.color.color_ff151515);
        descTitle.setText(title+" - 使用细则");
        TextUtils.textBold(descTitle);
        descTitle.setBackgroundResource(R.color.color_fff7f7f7);
        ViewSizeUtil.configViewInLinearLayout(descView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 10, 26, 0}, null, 24, R.color.color_ff333333);
        // Concatenating with "" turns a missing "desc" extra into the text "null" rather than
        // passing a null to setText.
        descView.setText(""+desc);
        descView.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(toUseBtn, 316, 80, new int[]{28, 20, 0, 24}, null, 30, R.color.text_color_ffffff);
        toUseBtn.setBackgroundResource(R.drawable.bg_gradient_ff6589b4_to_ff192c44_0_round);
        toUseBtn.setGravity(Gravity.CENTER);
        // The label follows the item number: the jump codes get 服务申请, the call codes get 预约 or
        // 预约续保, and FW015 gets 去使用.
        switch (itemNo){
            case "BY001":
            case "BY012":
            case "BY032":
            case "BY033":
            case "FW004":
            case "FW005":
                toUseBtn.setText("服务申请");
                toUseBtn.setVisibility(View.VISIBLE);
                break;
            case "FW013":
                toUseBtn.setText("预约");
                toUseBtn.setVisibility(View.VISIBLE);
                break;
            case "FW014":
                toUseBtn.setText("预约续保");
                toUseBtn.setVisibility(View.VISIBLE);
                break;
            case "FW015":
                toUseBtn.setText("去使用");
                toUseBtn.setVisibility(View.VISIBLE);
                break;
            // Any unlisted item number hides the button, so onClick's default branch cannot be
            // reached from the visible button.
            default:
                toUseBtn.setVisibility(View.GONE);
                break;

        }
    }
}
