/*
 * Displays one new-car deposit order and leads the user to pay for it. The order id arrives as the
 * "orderId" Intent extra; views are looked up and sized once, then the id is sent to the presenter
 * as a JSON string, and the reply lands in onGetIntentOrderInfoSuccess or
 * onGetIntentOrderInfoError. The success handler fills the page and stores the order time,
 * formatted amount and contract text that the click handler later needs. Submitting opens
 * OrderPayActivity only after the contract popup has been confirmed; until then a submit tap shows
 * that popup instead.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.newcarsell.NewCarSellIntentionOrderInfoPresenter;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellIntentionOrderInfoView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter's view for order-info results and as the click listener for the
 * contract and submit buttons.
 */
public class NewCarSellIntentionOrderInfoActivity extends BaseMvpActivity<NewCarSellIntentionOrderInfoPresenter> implements NewCarSellIntentionOrderInfoView, View.OnClickListener {

    private TextView orderInfoTitle, orderNumber, orderDate, orderShop, orderStatus;
    private TextView carInfoTitle;
    private RelativeLayout carInfoLayout;
    private ImageView carPic;
    private TextView carTag, carBrand, carInfo, carMarketPrice, carSalePrice, subscriptionMoney;
    private LinearLayout bottomLayout;
    private HavePicTextView contractBtn;
    private TextView submitBtn;


    /**
     * Comes from the launching Intent and may be null if the extra is missing. It is used both in
     * the info request and as the payment extra.
     */
    private String orderId;
    /**
     * Stays null until a successful response is parsed. It is reformatted when it is passed on to
     * the payment page.
     */
    private String orderTime;
    /**
     * Two-decimal amount string. It is shared by the deposit label and the payment extra, so both
     * show the same value.
     */
    private String orderPrice;

    private String contractName;
    private String contractContent;
    /**
     * Set to true only in the contract popup's confirm callback, and it gates submission. Nothing
     * in this class clears it once it is set.
     */
    private boolean isShowContract;

    @Override
    protected NewCarSellIntentionOrderInfoPresenter createPresenter() {
        return new NewCarSellIntentionOrderInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_car_intention_order_info);
    }

    @Override
    protected void bindViews() {
        // Android's JSONObject.put removes the key for a null value, so a missing extra yields a
        // request of "{}".
        orderId = getIntent().getStringExtra("orderId");
        initNewTitleBar();
        commonTitle.setText("订单详情");

        orderInfoTitle = (TextView) get(R.id.order_info_title);
        orderNumber = (TextView) get(R.id.order_number);
        orderDate = (TextView) get(R.id.order_date);
        orderShop = (TextView) get(R.id.order_shop);
        orderStatus = (TextView) get(R.id.order_status);

        carInfoTitle = (TextView) get(R.id.car_info_title);
        carInfoLayout = (RelativeLayout) get(R.id.car_info_layout);
        carPic = (ImageView) get(R.id.car_pic);
        carTag = (TextView) get(R.id.car_tag);
        carBrand = (TextView) get(R.id.car_brand);
        carInfo = (TextView) get(R.id.car_info);
        carMarketPrice = (TextView) get(R.id.car_market_price);
        carSalePrice = (TextView) get(R.id.car_sale_price);
        subscriptionMoney = (TextView) get(R.id.subscription_money);

        bottomLayout = (LinearLayout) get(R.id.bottom_layout);
        contractBtn = (HavePicTextView) get(R.id.contract_btn);
        submitBtn = (TextView) get(R.id.submit_btn);

        // Must run after the lookups above, because initView configures these fields and would
        // receive nulls otherwise.
        this.initView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Request body is a JSON object holding just the order id.
        JSONObject car = new JSONObject();
        try {
            car.put("orderId", orderId);
            mvpPresenter.getIntentOrderInfo(car.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        contractBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    /**
     * Shows the text with its first five characters (the label) in dark grey.
     */
    private void setTextStyle(TextView textView, String text) {
        TextStyleUtil titleStyleUtil = new TextStyleUtil(text);
        // The four callers pass labels such as "订单编号：" that are exactly five characters including
        // the full-width colon. Only the label becomes dark grey; the value keeps the grey colour
        // set in initView.
        titleStyleUtil.changeTextColor(new int[]{R.color.color_ff484848}, new int[]{0}, new int[]{5});
        textView.setText(titleStyleUtil.getBuilder());
    }

    /**
     * Sizes and styles the views of the page.
     */
    private void initView() {

        // Section heading for the order block, drawn bold and given the title marker by the next
        // two calls.
        ViewSizeUtil.configViewInLinearLayout(orderInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 35, 0, 20}, null, 32,
                R.color.color_ff484848);
        TextUtils.textBold(orderInfoTitle);
        ViewInitUtil.havePointTitle(orderInfoTitle);

        ViewSizeUtil.configViewInLinearLayout(orderNumber, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 38, 0, 22}, null, 28,
                R.color.color_9d9d9f);
        ViewSizeUtil.configViewInLinearLayout(orderDate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 26, 0, 22}, null, 28,
                R.color.color_9d9d9f);
        ViewSizeUtil.configViewInLinearLayout(orderShop, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 26, 0, 22}, null, 28,
                R.color.color_9d9d9f);
        ViewSizeUtil.configViewInLinearLayout(orderStatus, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 26, 0, 22}, null, 28,
                R.color.color_9d9d9f);

        ViewSizeUtil.configViewInLinearLayout(carInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 40, 0, 20}, null, 36,
                R.color.color_ff484848);
        TextUtils.textBold(carInfoTitle);
        ViewInitUtil.havePointTitle(carInfoTitle);

        // The row height of 180 equals the car picture's height set below, so the image spans the
        // full row.
        ViewSizeUtil.configViewInLinearLayout(carInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                180, new int[]{30, 0, 30, 0}, null);

        ViewSizeUtil.configViewInRelativeLayout(carPic, 240, 180, new int[]{RelativeLayout.CENTER_VERTICAL});
        // Two rules paired index-by-index with two anchors pin the tag's right and top edges to
        // car_pic's, placing it on the picture's top-right corner.
        ViewSizeUtil.configViewInRelativeLayout(carTag, 58, 32, 20, R.color.color_FFFFFF,
                new int[]{RelativeLayout.ALIGN_RIGHT, RelativeLayout.ALIGN_TOP}, new int[]{R.id.car_pic, R.id.car_pic});
        carTag.setBackgroundResource(R.drawable.new_car_sell_news_title_bg);
        carTag.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(carBrand, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 0}, null, 22, R.color.color_ff484848);
        TextUtils.textBold(carBrand);

        ViewSizeUtil.configViewInLinearLayout(carInfo, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 15, 30, 0}, null, 16, R.color.color_ff484848);
        carInfo.setSingleLine(false);
        // Long model names wrap onto a second line instead of being cut to one.
        carInfo.setMaxLines(2);

        ViewSizeUtil.configViewInLinearLayout(subscriptionMoney, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 15, 30, 0}, null, 18, R.color.color_fff77600);
        subscriptionMoney.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(carMarketPrice, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 14, R.color.color_9d9d9f);
        // The guide price is drawn with a line through it, set against the sale price shown below.
        TextUtils.addCenterLine(carMarketPrice);

        ViewSizeUtil.configViewInLinearLayout(carSalePrice, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 5, 0, 0}, null, 14, R.color.color_9d9d9f);

        // Bar pinned to the bottom of the screen. Whether it is visible is decided later by the
        // order status.
        ViewSizeUtil.configViewInRelativeLayout(bottomLayout, ViewGroup.LayoutParams.MATCH_PARENT, 115, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInLinearLayout(contractBtn, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, null, new int[]{30, 20, 30, 20});
        contractBtn.setView(HavePicTextView.PicType.Left, 35, 35, 28, R.color.color_ff999999);
        // The unchecked icon marks the contract as not yet agreed. It is swapped for the checked
        // icon on confirm.
        contractBtn.setImageResource(R.drawable.icon_unchecked_pic);
        contractBtn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 0},
                new int[]{70, 15, 70, 15}, 36, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
    }

    @Override
    public void onGetIntentOrderInfoSuccess(Object object) {
        // The dialog is closed before parsing, so it goes away even if parsing throws below.
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) object;
        try {
            // getJSONObject throws when "orderInfo" is absent, skipping all filling. The optString
            // calls below yield "" for missing keys rather than throwing.
            JSONObject order = jsonObject.getJSONObject("orderInfo");
            orderTime = order.optString("orderTime");

            setTextStyle(orderNumber, "订单编号：" + order.optString("orderId"));
            setTextStyle(orderDate, "订单时间：" + orderTime);
            setTextStyle(orderShop, "购买门店：" + order.optString("shopName"));
            setTextStyle(orderStatus, "订单状态：" + order.optString("statusName"));

            carBrand.setText(order.optString("brandName"));
            carInfo.setText(order.optString("modelName"));
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(order.optString("cImg")), carPic);
            // Both prices are divided by 10000 to show them in 万元. A missing price falls back to
            // 0.
            carMarketPrice.setText("指导价 : " + MyToolsUtil.dddiv(order.optDouble("cPrice", 0), 10000.0) + "万元");
            carSalePrice.setText("销售" + MyToolsUtil.dddiv(order.optDouble("cSalePrice", 0), 10000.0) + "万元");

            orderPrice = MyStringUtil.getTwoPoint(order.optDouble("amount", 0));

            // "订金\n" is three characters (订, 金, newline), so the amount starts at index 3. For
            // orderPrice "2000.00" (length 7), indices 3 to 10 are set to size 36 and the trailing
            // "元" keeps the normal size.
            TextStyleUtil textStyleUtil = new TextStyleUtil("订金\n" + orderPrice + "元");
            textStyleUtil.changeTextSize(new int[]{36}, new int[]{3}, new int[]{3 + orderPrice.length()});
            subscriptionMoney.setText(textStyleUtil.getBuilder());

            // The contract fields are read from the top-level object, not from orderInfo. If
            // absent they become "" and the popup and button label show empty names.
            contractName = jsonObject.optString("contractName");
            contractContent = jsonObject.optString("content");
            contractBtn.setText("同意　《" + contractName + "》");

            // Only status "0" shows the contract and submit bar. Any other value, including "" for
            // a missing key, hides it, so payment cannot be reached from this page.
            switch (order.optString("status")) {
                case "0":
                    bottomLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    bottomLayout.setVisibility(View.GONE);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetIntentOrderInfoError() {
        // On failure only the dialog is closed; the views stay unfilled.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contract_btn:
                // Confirming in the popup records agreement, switches the button icon to checked
                // and dismisses the popup.
                new MyContractPopupWindow(NewCarSellIntentionOrderInfoActivity.this,
                        contractName, contractContent, "确认", new MyContractPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick(PopupWindow popupWindow) {
                        isShowContract = true;
                        contractBtn.setImageResource(R.drawable.icon_checked_pic);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.submit_btn:
                // Without prior agreement, the same contract popup as the contract button is shown
                // instead of moving on to payment.
                if (isShowContract) {

                    Intent intent = new Intent(this, OrderPayActivity.class);
                    // These extras are handed to OrderPayActivity as literal values; orderPrice
                    // and orderId come from the parsed response and the launching Intent.
                    intent.putExtra("orderFromType", "6");
                    intent.putExtra("subject", "新车订金-下单");
                    intent.putExtra("body", "新车订金-费用");
                    // The server's order time is re-rendered as "yyyy-MM-dd HH:mm" for the payment
                    // page.
                    intent.putExtra("orderDate", MyDateUtil.getStringDate(orderTime, "yyyy-MM-dd HH:mm"));
                    intent.putExtra("orderPrice", orderPrice);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    // Finishing removes this page, so going back from payment does not return to
                    // it.
                    finish();
                } else {
                    new MyContractPopupWindow(NewCarSellIntentionOrderInfoActivity.this,
                            contractName, contractContent, "确认", new MyContractPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick(PopupWindow popupWindow) {
                            isShowContract = true;
                            contractBtn.setImageResource(R.drawable.icon_checked_pic);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            default:
                break;
        }
        // Every click is reported to the Sensors Data tracker, including ids that fall to the
        // default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
