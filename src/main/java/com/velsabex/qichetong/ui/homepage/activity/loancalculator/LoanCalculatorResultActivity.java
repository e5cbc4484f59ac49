/*
 * Shows a read-only summary of a car-loan calculation, with the buyer's contact details above and
 * the loan figures below. loadViewLayout copies each value from the launching intent into a String
 * field. bindViews then looks up the TextViews and calls initView, which styles every label/value
 * pair through setTitleView and the private setContentView overload. Nothing is computed here;
 * every figure is shown as the caller sent it. The recompute button only closes the screen, and
 * each click is also reported to the analytics auto-track helper.
 */
package com.velsabex.qichetong.ui.homepage.activity.loancalculator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 计算器结果界面
 */
public class LoanCalculatorResultActivity extends BaseActivity implements View.OnClickListener {

    /*个人信息 购车意向***********************************************************/
    //手机号
    private String mobile;
    //城市
    private String city;
    //品牌
    private String brand;
    //车系
    private String series;
    //品牌
    private String brand_erpkey;
    //车系
    private String series_erpkey;

    /*贷款信息***********************************************************/
    //买车价格
    private String price;
    //贷款期限
    private String term;
    //首付
    private String sfpice;
    /**
     * Down-payment ratio, shown as received, with no currency prefix.
     */
    private String ratio;
    //月供
    private String ygpice;
    //利率
    private String rate;
    //利息
    private String lxpice;
    //尾款
    private String wkpice;

    /*标题***********************************************************/
    //车辆信息
    private TextView carInfoTitle;
    //城市
    private TextView cityTitle;
    private TextView cityView;
    //品牌
    private TextView brandTitle;
    private TextView brandView;
    //车系
    private TextView seriesTitle;
    private TextView seriesView;
    //手机号
    private TextView phoneTitle;
    private TextView phoneView;
    //计算结果
    private TextView resultTitle;
    //车辆售价
    private TextView priceTitle;
    private TextView priceView;
    //贷款期限
    private TextView stagesTitle;
    private TextView stagesView;
    //首付比例
    private TextView paymentTitle;
    private TextView paymentView;
    //首付金额
    private TextView paymentMoneyTitle;
    private TextView paymentMoneyView;
    //月供金额
    private TextView monthMoneyTitle;
    private TextView monthMoneyView;
    //利率
    private TextView rateTitle;
    private TextView rateView;
    //利息
    private TextView interestTitle;
    private TextView interestView;
    //重新计算
    private TextView recomputeBtn;

    /**
     * Inflates the layout, then fills the fields that initView reads, so this has to run before
     * bindViews.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_calculator_result);
        //从之前界面获取
        mobile = getIntent().getStringExtra("mobile");
        price = getIntent().getStringExtra("price");
        term = getIntent().getStringExtra("term");
        sfpice = getIntent().getStringExtra("sfpice");
        ratio = getIntent().getStringExtra("ratio");
        ygpice = getIntent().getStringExtra("ygpice");
        rate = getIntent().getStringExtra("rate");
        wkpice = getIntent().getStringExtra("wkpice");
        city = getIntent().getStringExtra("city");
        brand_erpkey = getIntent().getStringExtra("brand_erpkey");
        series_erpkey = getIntent().getStringExtra("series_erpkey");
        brand = getIntent().getStringExtra("brand");
        series = getIntent().getStringExtra("series");
        lxpice = getIntent().getStringExtra("lxpice");
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("计算结果");
        /*标题***********************************************************/
        carInfoTitle = (TextView) get(R.id.car_info_title);
        cityTitle = (TextView) get(R.id.city_title);
        cityView = (TextView) get(R.id.city_view);
        brandTitle = (TextView) get(R.id.brand_title);
        brandView = (TextView) get(R.id.brand_view);
        seriesTitle = (TextView) get(R.id.series_title);
        seriesView = (TextView) get(R.id.series_view);
        phoneTitle = (TextView) get(R.id.phone_title);
        phoneView = (TextView) get(R.id.phone_view);
        resultTitle = (TextView) get(R.id.result_title);
        priceTitle = (TextView) get(R.id.price_title);
        priceView = (TextView) get(R.id.price_view);
        stagesTitle = (TextView) get(R.id.stages_title);
        stagesView = (TextView) get(R.id.stages_view);
        paymentTitle = (TextView) get(R.id.payment_title);
        paymentView = (TextView) get(R.id.payment_view);
        paymentMoneyTitle = (TextView) get(R.id.payment_money_title);
        paymentMoneyView = (TextView) get(R.id.payment_money_view);
        monthMoneyTitle = (TextView) get(R.id.month_money_title);
        monthMoneyView = (TextView) get(R.id.month_money_view);
        rateTitle = (TextView) get(R.id.rate_title);
        rateView = (TextView) get(R.id.rate_view);
        interestTitle = (TextView) get(R.id.interest_title);
        interestView = (TextView) get(R.id.interest_view);
        recomputeBtn = (TextView) get(R.id.recompute_btn);
        // Runs after every lookup above, because initView styles and fills all of these views.
        initView();
    }

    @Override
    protected void setListener() {
        recomputeBtn.setOnClickListener(this);
    }

    /**
     * The personal rows use one title colour with grey values, and the result rows use another
     * pair of colours. Money values get a "¥ " prefix and the term gets a month suffix.
     */
    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(carInfoTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 38,
                        0, 0}, null, 34, R.color.color_ff333333);
        // The full-width spaces pad two-character labels to four characters, so they line up with
        // labels such as "意向品牌:".
        setTitleView(cityTitle, "城　　市:", R.color.color_ff333333);
        // This three-argument call resolves to the private TextView helper below, not to
        // Activity.setContentView.
        setContentView(cityView, city, R.color.color_ff999999);
        setTitleView(brandTitle, "意向品牌:", R.color.color_ff333333);
        setContentView(brandView, brand, R.color.color_ff999999);
        setTitleView(seriesTitle, "意向车系:", R.color.color_ff333333);
        setContentView(seriesView, series, R.color.color_ff999999);
        setTitleView(phoneTitle, "联系电话:", R.color.color_ff333333);
        setContentView(phoneView, mobile, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(resultTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 58,
                        0, 0}, null, 34, R.color.color_ff333333);
        setTitleView(priceTitle, "车辆售价:", R.color.bg_color_000000);
        // String concatenation keeps a null price visible: it shows as "¥ null" rather than
        // failing.
        setContentView(priceView, "¥ " + price, R.color.color_fff24724);
        setTitleView(stagesTitle, "贷款期限:", R.color.bg_color_000000);
        // The term is assumed to be a month count, so "36" displays as "36个月".
        setContentView(stagesView, term + "个月", R.color.color_fff24724);
        setTitleView(paymentTitle, "首付比例:", R.color.bg_color_000000);
        setContentView(paymentView, ratio, R.color.color_fff24724);
        setTitleView(paymentMoneyTitle, "首付金额:", R.color.bg_color_000000);
        setContentView(paymentMoneyView, "¥ " + sfpice, R.color.color_fff24724);
        setTitleView(monthMoneyTitle, "月供金额:", R.color.bg_color_000000);
        setContentView(monthMoneyView, "¥ " + ygpice, R.color.color_fff24724);
        setTitleView(rateTitle, "利　　率:", R.color.bg_color_000000);
        setContentView(rateView, rate, R.color.color_fff24724);
        setTitleView(interestTitle, "利　　息:", R.color.bg_color_000000);
        setContentView(interestView, "¥ " + lxpice, R.color.color_fff24724);
        // The ALIGN_PARENT_BOTTOM rule keeps the button at the bottom of its RelativeLayout
        // parent, spanning the full width.
        ViewSizeUtil.configViewInRelativeLayout(recomputeBtn,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 28,
                        28, 28}, new int[]{0, 18, 0, 18}, 34,
                R.color.text_color_ffffff, new int[]{
                        RelativeLayout.ALIGN_PARENT_BOTTOM});
        recomputeBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Styles a row label with a fixed size, wrap-content dimensions and the given colour resource,
     * then sets its text.
     */
    private void setTitleView(TextView view, String title, int color) {
        ViewSizeUtil.configViewInLinearLayout(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 38,
                        34, 0}, null, 30, color);
        // Prefixing "" turns a null title into the text "null" instead of passing null to setText.
        view.setText("" + title);
    }

    /**
     * Overloads Activity.setContentView by parameter types; it styles a value view and sets its
     * text. A null content shows as "null".
     */
    private void setContentView(TextView view, String content, int color) {
        ViewSizeUtil.configViewInLinearLayout(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 38,
                        0, 0}, null, 30, color);
        view.setText("" + content);
    }

    @Override
    public void onClick(View v) {
        // Only the recompute button is handled; any other id falls through to the tracking call.
        switch (v.getId()) {
            case R.id.recompute_btn:
                // Closing this screen returns the user to whichever activity started it.
                finish();
                break;
        }
        // Placed after the switch, so every click is reported, including the one that finishes the
        // activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Left empty because all displayed data arrives through the intent in loadViewLayout.
     */
    @Override
    protected void processLogic(Bundle savedInstanceDate) {

    }
}
