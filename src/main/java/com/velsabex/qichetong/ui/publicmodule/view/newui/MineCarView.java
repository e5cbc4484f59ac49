/*
 * Shows a member's car as a shadowed card, or a prompt to add one when no car is given. setData()
 * stores the car and weather beans and calls initView(), which inflates the layout only once and
 * then fills or reuses it. With a car, the card shows the plate, brand and model, mileage, weather
 * with a car-wash hint, and three equal cells for next inspection days, next insurance days and
 * latest valuation. getInfo() and initCarInfoView() format those cells, and onClick() routes taps
 * by view id to other screens or to the external listener.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsWuYouListActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.mine.activity.insurance.MineInsuranceActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.EditCarActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 爱车
 */
public class MineCarView extends LinearLayout implements View.OnClickListener {

    private Context context;

    /**
     * Receives only taps on car_layout; taps on other parts of the card start activities directly
     * from onClick().
     */
    private OnViewClickListener listener;
    /**
     * A null value is what switches initView() to the add-car prompt branch.
     */
    private MemberCarBean carBean;

    private WeatherInfoBean weatherInfoBean;

    public MineCarView(Context context) {
        this(context, null);
    }

    public MineCarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both beans should be set before the view is shown, because initView() reads the fields
     * directly. weatherInfoBean may be null, but carBean is what decides which layout branch
     * appears.
     */
    public void setData(MemberCarBean carBean, WeatherInfoBean weatherInfoBean) {
        this.carBean = carBean;
        this.weatherInfoBean = weatherInfoBean;

        initView();
    }

    public void initView() {

        // On the first call, inflate attaches layout_mine_car_view to this view and returns this.
        // On later calls the children already exist, so findViewById runs on this and the existing
        // views are reconfigured instead of a second copy being added.
        View view = getChildCount() == 0
                ? LayoutInflater.from(context).inflate(R.layout.layout_mine_car_view, this) : this;

        LinearLayout rootView = view.findViewById(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 0, 0, 0});
        rootView.setBackgroundResource(R.drawable.bg_shadow_card);

        LinearLayout carLayout = view.findViewById(R.id.car_layout);
        LinearLayout addCarLayout = view.findViewById(R.id.add_car_layout);
        LinearLayout infoLayout = view.findViewById(R.id.info_layout);

        // Exactly one of car_layout and add_car_layout is made visible. Each branch also sets the
        // hidden one to GONE, because a reused view may have been shown the other way on an
        // earlier call.
        if (carBean == null) {
            carLayout.setVisibility(GONE);
            addCarLayout.setVisibility(VISIBLE);

            TextView promptTitleView = view.findViewById(R.id.prompt_title);
            ViewSizeUtil.configViewInLinearLayout(promptTitleView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{44, 54, 0, 0}, null, 40, R.color.color_fff24724);
            promptTitleView.setText("添加爱车 享受更多出行服务");
            TextUtils.textBold(promptTitleView);

            TextView promptContentView = view.findViewById(R.id.prompt_content);
            ViewSizeUtil.configViewInLinearLayout(promptContentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{44, 10, 0, 0}, null, 22, R.color.color_ff333333);
            promptContentView.setText("年检 保险 保养 召回 一键自动提醒");

            ImageView btnImageView = view.findViewById(R.id.add_car_btn);
            ViewSizeUtil.configViewInLinearLayout(btnImageView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{24, 0, 0, 0}, null);

            // Only the add-car container is wired here; the detail cells are wired in the else
            // branch.
            addCarLayout.setOnClickListener(this);
        } else {
            addCarLayout.setVisibility(GONE);
            carLayout.setVisibility(VISIBLE);

            carLayout.setOnClickListener(this);

            ViewSizeUtil.configViewInLinearLayout(infoLayout,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 0, 0, 0}, null);

            ViewSizeUtil.configViewInLinearLayout(carLayout,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    null, new int[]{0, 44, 0, 30});

            ImageView carYangcheImageView = view.findViewById(R.id.iv_car_yangchewuyou);
            ViewSizeUtil.configViewInLinearLayout(carYangcheImageView,
                    230, 62,
                    new int[]{30, 0, 36, 0}, null);
            // This listener checks verification itself and does not read isCanClick, unlike the
            // listeners routed through onClick().
            carYangcheImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //参与保养无忧
                    if (ViewInitUtil.checkVerification(context, 1)) {
                        Intent intent = new Intent(context, GoodsWuYouListActivity.class);
                        intent.putExtra("goodsProjectName", "养车无忧");
                        intent.putExtra("memberCar", carBean);
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            TextView carNumberView = view.findViewById(R.id.car_number);
            ViewSizeUtil.configViewInLinearLayout(carNumberView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40, 0, 0, 0}, new int[]{20, 4, 20, 4},
                    50, R.color.color_fff24724);
            TextUtils.textBold(carNumberView);
            // Appending "" turns whatever getNumber() returns into a String for setText.
            carNumberView.setText(carBean.getNumber() + "");

            HavePicTextView carInfoView = view.findViewById(R.id.car_info);
            ViewSizeUtil.configViewInLinearLayout(carInfoView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{48, 20, 48, 10}, null);
            carInfoView.setView(HavePicTextView.PicType.Left,
                    50, 50, 26, R.color.color_ff999999);
            carInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carInfoView.getImageView());
            carInfoView.setText(carBean.getBrand() + " " + carBean.getModel());

            HavePicTextView weatherView = view.findViewById(R.id.weather_view);
            ViewSizeUtil.configViewInRelativeLayout(weatherView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 45, 36, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
            weatherView.setMarginSize(0);
            weatherView.setView(HavePicTextView.PicType.Left,
                    30, 30, 24, R.color.color_ff333333);

            TextView washCarPromptView = view.findViewById(R.id.wash_car_prompt);
            // Rules and anchors pair by index. ALIGN_PARENT_RIGHT takes no anchor, hence TRUE, and
            // BELOW anchors to weather_view, so the prompt sits right-aligned under the
            // temperature.
            ViewSizeUtil.configViewInRelativeLayout(washCarPromptView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 15, 36, 0}, null, 26, R.color.color_ff333333,
                    new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.BELOW},
                    new int[]{RelativeLayout.TRUE, R.id.weather_view});

            // With no weather bean, the weather and wash-prompt views are not touched, so they
            // keep the text from the layout or from an earlier call.
            if (weatherInfoBean != null) {
                ImageLoaderUtils.displayImage(weatherInfoBean.getWeatherPic(), weatherView.getImageView());

                String temperature = weatherInfoBean.getTemperature();
                // An empty temperature shows "---"; otherwise, for example, "25" becomes "25°C".
                weatherView.setText(MyStringUtil.isEmpty(temperature) ? "---" : temperature + "°C");

                // washCarStr is the wash title plus "洗车", and its length marks where color stops.
                // If the title is "适宜", washCarStr is "适宜洗车", 4 characters long, and the prompt is
                // "适宜洗车 " followed by the weather.
                String washCarStr = weatherInfoBean.getWashCar().getTitle() + "洗车";
                String promptStr = washCarStr + " " + weatherInfoBean.getWeather();

                // Only characters 0 to washCarStr.length() are recolored. The color resource
                // depends on whether the title equals "适宜", and the weather text after the space
                // keeps the view's color.
                CharSequence builder =
                        MyStringUtil.changeColorInDifferentPos(promptStr,
                                "适宜".equals(weatherInfoBean.getWashCar().getTitle()) ? R.color.color_1a79fa : R.color.color_fff24724,
                                new int[]{0}, new int[]{washCarStr.length()});
                washCarPromptView.setText(builder);
            }


            LinearLayout millegaLayout = view.findViewById(R.id.ll_car_millega);
            TextView milleageTitleView = view.findViewById(R.id.tv_car_milleage_title);
            ViewSizeUtil.configViewInLinearLayout(milleageTitleView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 0, 0, 0}, null,
                    36, R.color.color_3E3A39);
            TextUtils.textBold(milleageTitleView);
            milleageTitleView.setText(getInfo(carBean.getMileageNum()));

            HavePicTextView milleageView = view.findViewById(R.id.hptv_car_milleage);
            ViewSizeUtil.configViewInLinearLayout(milleageView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 8, 0, 0}, null);
            milleageView.setMarginSize(5);
            milleageView.setView(HavePicTextView.PicType.Left,
                    20, 20, 20, R.color.color_ff999999);
            milleageView.setText("公里(km)");
            TextUtils.textBold(milleageView.getTextView());
            milleageView.setImageResource(R.drawable.icon_edit_black);
            // An edit icon is set and then hidden at once, so only the text shows unless other
            // code makes the image visible again.
            milleageView.getImageView().setVisibility(GONE);

            millegaLayout.setOnClickListener(this);

            HavePicTextView keepCareView = view.findViewById(R.id.keep_care_view);
            keepCareView.setOnClickListener(this);
            // strs.length() is measured on the value alone, before the label is added, so only the
            // number part is styled. For example, "30" gives "30\n下次检车(天)" with length 2.
            String strs = getInfo(carBean.getNextCheckCarDay());
            initCarInfoView(keepCareView, strs + "\n下次检车(天)", strs.length());

            HavePicTextView insuranceView = view.findViewById(R.id.insurance_view);
            insuranceView.setOnClickListener(this);
            String str1 = getInfo(carBean.getBaoXianDays());
            initCarInfoView(insuranceView, str1 + "\n下次投保(天)", str1.length());

            HavePicTextView valuationView = view.findViewById(R.id.valuation_view);
            valuationView.setOnClickListener(this);
            String str2 = getInfo(carBean.getC2bprices());
            initCarInfoView(valuationView, str2 + "\n最新估值(万)", str2.length());
        }
    }

    /**
     * Treats both an empty string and the value "-1" as no data and shows "---". Any other string
     * is returned unchanged, so the placeholder counts as 3 characters in initCarInfoView().
     */
    private String getInfo(String str) {
        if (MyStringUtil.isEmpty(str) || "-1".equals(str)) {
            return "---";
        }
        return str;
    }

    /**
     * Formats a two-line cell whose first strLen characters are the value and the rest is the
     * label after a newline. The first strLen characters get text size 36, color_3E3A39 and bold;
     * the label keeps the size and color set through setView.
     */
    private void initCarInfoView(HavePicTextView view, String str, int strLen) {
        // A width of 0 with weight 1.0 makes each of the three cells take an equal share of the
        // row's width.
        ViewSizeUtil.configViewInLinearLayout(view,
                0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0F);
        view.setMarginSize(0);
        view.setView(HavePicTextView.PicType.Left,
                1, 40, 20, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(view.getTextView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextUtils.textBold(view.getTextView());
        TextStyleUtil util = new TextStyleUtil(str);
        util.changeTextSize(new int[]{36}, new int[]{0}, new int[]{strLen});
        util.changeTextColor(new int[]{R.color.color_3E3A39}, new int[]{0}, new int[]{strLen});
        util.changeTextBold(0, strLen);
        view.setText(util.getBuilder());
        TextUtils.setViewLineSpacing(view.getTextView(), 15.0F, 1.0F);

        view.setImageResource(R.color.color_FFDDDDDD);
        view.getTextView().setGravity(Gravity.CENTER);
        view.getTextView().setSingleLine(false);
        // Two fixed lines keep the three cells the same height even when the value or the label is
        // short.
        view.getTextView().setLines(2);
    }

    /**
     * Set through setCanClick(). When false, onClick() starts nothing and calls no listener, but
     * still records the tap for tracking.
     */
    private boolean isCanClick = true;

    @Override
    public void onClick(View v) {
        if (isCanClick) {
            switch (v.getId()) {
                case R.id.car_layout:
                    if (listener != null) {
                        listener.onCarViewClick();
                    }
                    break;

                case R.id.add_car_layout:
                    if (ViewInitUtil.checkVerification(context, 1)) {
                        Intent memberApproveIntent = new Intent(context, MemberApproveActivity.class);
                        memberApproveIntent.putExtra("title", "车主认证");
                        context.startActivity(memberApproveIntent);
                    }
                    break;

                // The mileage row and the inspection cell both open EditCarActivity with the same
                // carBean extra.
                case R.id.ll_car_millega:
                case R.id.keep_care_view:
                    Intent carIntent = new Intent(context, EditCarActivity.class);
                    carIntent.putExtra("carBean", carBean);
                    context.startActivity(carIntent);
                    break;

                case R.id.insurance_view:
                    Intent insuranceIntent = new Intent(context, MineInsuranceActivity.class);
                    insuranceIntent.putExtra("title","保险");
                    insuranceIntent.putExtra("carBean", carBean);
                    context.startActivity(insuranceIntent);
                    break;

                case R.id.valuation_view:
                    Intent valuationIntent = new Intent(context, LoveCarValuationActivity.class);
                    valuationIntent.putExtra("title", "爱车估值");
                    valuationIntent.putExtra("carBean", carBean);
                    context.startActivity(valuationIntent);
                    break;
            }
        }
        // Placed outside the isCanClick check, so every tap is tracked even when navigation is
        // blocked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    /**
     * Lets the host react to taps on the car details area without this view knowing which screen
     * comes next.
     */
    public interface OnViewClickListener {
        void onCarViewClick();
    }
}
