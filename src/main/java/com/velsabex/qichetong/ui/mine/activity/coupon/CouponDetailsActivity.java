/*
 * Displays one coupon, received as a serialized CouponBean extra. It shows the coupon as a QR code
 * and a Code128 barcode, the card number split into groups of four, the validity period and the
 * usage notes. bindViews reads the bean and calls setView, which lays out and fills the static
 * views. processLogic then draws the codes. A transfer button starts CouponGiveActivity under
 * request 113. If that screen returns 114, this one returns 112 and closes, passing the result up
 * to its own caller.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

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
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * @Description 卡券详情页
 */
public class CouponDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 二维码
     */
    private ImageView mIvQrCode;
    /**
     * Coupon read from the CouponBean extra. setView and processLogic use it without a null check,
     * so the extra must be present.
     */
    private CouponBean mCouponBean;
    private LinearLayout mLlTop;
    private ImageView mIvSaoMa;
    private TextView mTvSaoMa;
    private View mView;
    private ImageView mIvLineCode;
    private TextView mTvCardCode;
    private TextView mTvDate;
    private LinearLayout mLlBottom;
    private HavePicTextView mHptvDescTitle;
    private TextView mTvDesc;
    /**
     * Transfer button. setView makes it visible only when the coupon's sub-gift flag is "1", and
     * clicking it starts the give screen.
     */
    private TextView mTvBt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coupon_detail);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        mCouponBean = ((CouponBean) getIntent().getSerializableExtra("CouponBean"));
        commonTitle.setText("查看券码");
        mLlTop = (LinearLayout) get(R.id.ll_coupon_details_top);
        mIvSaoMa = (ImageView) get(R.id.iv_coupon_details_saoma);
        mTvSaoMa = (TextView) get(R.id.tv_coupon_details_saoma);
        mView = get(R.id.view_coupon_details);
        mIvLineCode = (ImageView) get(R.id.iv_coupon_details_line_code);
        mTvCardCode = (TextView) get(R.id.tv_coupon_details_card_code);
        mIvQrCode = (ImageView) get(R.id.iv_coupon_details_qr_code);
        mTvDate = (TextView) get(R.id.tv_coupon_details_date);
        mLlBottom = (LinearLayout) get(R.id.ll_coupon_details_bottom);
        mHptvDescTitle = (HavePicTextView) get(R.id.hptv_coupon_details_desc_title);
        mTvDesc = (TextView) get(R.id.tv_coupon_details_desc);
        mTvBt = (TextView) get(R.id.tv_coupon_details_bt);
        // Called here, after mCouponBean is read, because setView fills the time, description and
        // button visibility from the bean.
        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 20, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvSaoMa, 40, 40,
                new int[]{40, 34, 15, 34}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvSaoMa, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 40, 0}, null, 28, R.color.color_FFFD6151);
        ViewSizeUtil.configViewInLinearLayout(mView, ViewGroup.LayoutParams.MATCH_PARENT, 1,
                new int[]{24, 0, 24, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvLineCode, ViewGroup.LayoutParams.MATCH_PARENT, 154,
                new int[]{24, 48, 24, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCardCode, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24, 0, 24, 20}, null, 20, R.color.color_FF9E9FB4);
        mTvCardCode.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mIvQrCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24, 0, 24, 5}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24, 0, 24, 60}, null, 20, R.color.color_FF9E9FB4);
        // An empty time leaves the date line blank; otherwise the time is shown after a validity
        // prefix.
        mTvDate.setText(MyStringUtil.isEmpty(mCouponBean.getTime()) ? "" : "有效期: " + mCouponBean.getTime());

        ViewSizeUtil.configViewInLinearLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 20}, null);


        ViewSizeUtil.configViewInLinearLayout(mHptvDescTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40, 36, 40, 15}, null);
        mHptvDescTitle.setMarginSize(10);
        mHptvDescTitle.setView(HavePicTextView.PicType.Left, 8, 8, 30, R.color.color_ff484848);
        mHptvDescTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvDescTitle.setText("使用须知");

        ViewSizeUtil.configViewInLinearLayout(mTvDesc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 0, 60, 40}, null, 20, R.color.color_FF9E9FB4);
        mTvDesc.setText(mCouponBean.getDesc());
        // Multi-line with at least three lines and left-aligned, so long usage notes wrap, and
        // short notes still keep a three-line block.
        mTvDesc.setSingleLine(false);
        mTvDesc.setMinLines(3);
        mTvDesc.setGravity(Gravity.LEFT);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100,
                new int[]{30, 30, 30, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        mTvBt.setText("卡券转增");
        // getIsSubgift must not be null here. Any value other than "1" leaves the button with the
        // visibility its layout gives it.
        if (mCouponBean.getIsSubgift().equals("1")) {
            mTvBt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The QR code, barcode and card-number views are filled only when a card number exists;
        // otherwise they stay empty.
        if (!MyStringUtil.isEmpty(mCouponBean.getCardNumber())) {
            //二维码长和宽
            Bitmap qrBitmap = ZXingUtils.createQRImage(mCouponBean.getCardNumber(),
                    ViewSizeUtil.uiWidthCalculate(400), ViewSizeUtil.uiWidthCalculate(400));
            mIvQrCode.setImageBitmap(qrBitmap);

            //条形码
            Code128Writer writer = new Code128Writer();
            // Code128Writer.encode returns one boolean per barcode module, so doubling its length
            // gives the bitmap two pixels per module. The height is fixed at 200.
            int width = writer.encode(mCouponBean.getCardNumber()).length * 2;
            Bitmap bitmap = ZXingUtils.creatBarcode(this, mCouponBean.getCardNumber(), width, 200, false);
            mIvLineCode.setImageBitmap(bitmap);

            // Splits the card number into groups of four by inserting a space before indices 0, 4,
            // 8 and so on. For example, "1234567890" becomes " 1234 5678 90", which starts with a
            // space.
            String codeNumber = "";
            for (int i = 0; i < mCouponBean.getCardNumber().length(); i++) {
                if (i % 4 == 0) {
                    codeNumber = codeNumber + " ";
                }
                codeNumber = codeNumber + mCouponBean.getCardNumber().charAt(i);
            }
            mTvCardCode.setText(codeNumber);
        }
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        // The coupon id is sent to the give screen under request code 113, which onActivityResult
        // checks.
        if (v.getId() == R.id.tv_coupon_details_bt) {
            Intent intent = new Intent(CouponDetailsActivity.this, CouponGiveActivity.class);
            intent.putExtra("id", mCouponBean.getId());
            startActivityForResult(intent, 113);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 114 for request 113 closes this screen, returning 112 with an empty intent.
        // Any other result leaves the screen open.
        if (requestCode == 113 && resultCode == 114) {
            setResult(112, new Intent());
            finish();
        }
    }
}
