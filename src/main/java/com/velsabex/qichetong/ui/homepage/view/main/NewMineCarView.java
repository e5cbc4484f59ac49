/*
 * Renders the home-page card for a member's car: setData stores a car bean and a weather bean,
 * then initView rebuilds the whole card from the layout. With no car it shows only an add-car
 * prompt. With a car it fills in the plate number, brand and model, optional weather and car-wash
 * advice, and four stat cells for violations, insurance days, inspection days and valuation. Every
 * click goes through onClick, which is gated by isCanClick. It either opens a detail activity
 * carrying the car bean or, for the card body, calls back to the OnViewClickListener.
 */
package com.velsabex.qichetong.ui.homepage.view.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.homepage.activity.trafficviolations.TrafficViolationsActivity;
import com.velsabex.qichetong.ui.mine.activity.insurance.MineInsuranceActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.EditCarActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 我的车辆
 */
public class NewMineCarView extends LinearLayout implements View.OnClickListener {
    /**
     * Null means the member has no car; initView chooses between the prompt branch and the details
     * branch on this.
     */
    private MemberCarBean carBean;
    /**
     * Kept from the constructor; used both to inflate the layout and to start activities from
     * onClick.
     */
    private Context context;
    /**
     * Optional; only the car_layout click uses it, and a null listener makes that click do
     * nothing.
     */
    private OnViewClickListener listener;
    /**
     * Checked first in onClick; while false, every click on the card is ignored. Defaults to true.
     */
    private boolean isCanClick = true;
    /**
     * May be null, in which case the weather and car-wash views are left without content.
     */
    private WeatherInfoBean weatherInfoBean;

    public NewMineCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewMineCarView(Context context) {
        this(context, null);
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both arguments are read only through initView, so calling this again fully redraws the card
     * with the new data.
     */
    public void setData(MemberCarBean carBean, WeatherInfoBean weatherInfoBean) {
        this.carBean = carBean;
        this.weatherInfoBean = weatherInfoBean;
        initView();
    }

    public void initView() {
        // inflate attaches the layout to this view, so without clearing first each call would
        // stack another copy of the card.
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mine_car_view, this);
        LinearLayout rootView = view.findViewById(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout carLayout = view.findViewById(R.id.car_layout);
        LinearLayout addCarLayout = view.findViewById(R.id.add_car_layout);
        // No car: hide the details, show the approval prompt with its content text hidden, and
        // route clicks on the prompt area to onClick.
        if (carBean == null) {
            carLayout.setVisibility(GONE);
            addCarLayout.setVisibility(VISIBLE);
            rootView.setBackgroundResource(R.color.color_null);
            TextView promptTitle = view.findViewById(R.id.prompt_title);
            ViewSizeUtil.configViewInLinearLayout(promptTitle, 244, 140, new int[]{0, 20, 0, 38}, null);
            promptTitle.setBackgroundResource(R.drawable.home_page_approve_text);
            TextView promptContent = view.findViewById(R.id.prompt_content);
            promptContent.setVisibility(GONE);
            ImageView addCarBtn = view.findViewById(R.id.add_car_btn);
            ViewSizeUtil.configViewInLinearLayout(addCarBtn, 163, 56, new int[]{0, 0, 0, 0}, null);
            addCarBtn.setBackgroundResource(R.drawable.home_page_approve_icon);
            addCarLayout.setOnClickListener(this);
        } else {
            // Car present: the details layout becomes the clickable card body and the prompt stays
            // hidden.
            addCarLayout.setVisibility(GONE);
            carLayout.setVisibility(VISIBLE);
            carLayout.setOnClickListener(this);
            rootView.setBackgroundResource(R.drawable.bg_color_7fffffff_round_10dp);
            ViewSizeUtil.configViewInLinearLayout(carLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView carNumber = view.findViewById(R.id.car_number);
            // The plate background is only set when the number is non-empty.
            if (!MyStringUtil.isEmpty(carBean.getNumber())) {
                carNumber.setBackgroundResource(R.color.color_ffb1b9bd);
            }
            ViewSizeUtil.configViewInRelativeLayout(carNumber, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 36, 0, 0}, new int[]{10, 10, 10, 10}, 54, R.color.color_000000, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
            TextUtils.textBold(carNumber);
            carNumber.setText("" + carBean.getNumber());

            HavePicTextView carInfo = view.findViewById(R.id.car_info);
            ViewSizeUtil.configViewInRelativeLayout(carInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 15, 30, 15}, null, new int[]{RelativeLayout.BELOW, RelativeLayout.LEFT_OF, RelativeLayout.ALIGN_LEFT}, new int[]{R.id.car_number, R.id.wash_car_prompt, R.id.car_number});
            carInfo.setView(HavePicTextView.PicType.Left, 40, 40, 24, R.color.color_ff3e3a39);
            carInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // The brand logo loads into the picture slot on the left of the text, and the text
            // joins brand and model with a space.
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carInfo.getImageView());
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());

            HavePicTextView weatherView = view.findViewById(R.id.weather_view);
            ViewSizeUtil.configViewInRelativeLayout(weatherView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 45, 36, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
            weatherView.setMarginSize(0);
            weatherView.setView(HavePicTextView.PicType.Left, 30, 30, 24, R.color.color_ff333333);
            TextView washCarPrompt = view.findViewById(R.id.wash_car_prompt);
            ViewSizeUtil.configViewInRelativeLayout(washCarPrompt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 15, 36, 0}, null, 26, R.color.color_ff333333, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.BELOW}, new int[]{RelativeLayout.TRUE, R.id.weather_view});
            // An empty temperature shows "---"; otherwise a value such as "25" becomes "25°C".
            if (weatherInfoBean != null) {
                ImageLoaderUtils.displayImage(weatherInfoBean.getWeatherPic(), weatherView.getImageView());
                String temperature = weatherInfoBean.getTemperature();
                weatherView.setText(MyStringUtil.isEmpty(temperature) ? "---" : temperature + "°C");
                // The advice title plus 洗车 is coloured over the range 0 to its length, using
                // color_1a79fa when the title is 适宜 and color_fff24724 otherwise. For example, a
                // two-character title gives a range of 0 to 4, so the weather text after the space
                // falls outside it.
                String washCarText = weatherInfoBean.getWashCar().getTitle() + "洗车";
                washCarPrompt.setText(MyStringUtil.changeColorInDifferentPos(washCarText + " " + weatherInfoBean.getWeather(),
                        "适宜".equals(weatherInfoBean.getWashCar().getTitle()) ? R.color.color_1a79fa : R.color.color_fff24724,
                        new int[]{0}, new int[]{washCarText.length()}));
            }

            // In each of the four stat cells, getInfo normalises the raw value and a label follows
            // after a newline. The value's length tells initCarInfoView how many leading
            // characters to style.
            HavePicTextView illegalView = view.findViewById(R.id.illegal_view);
            illegalView.setOnClickListener(this);
            String illegal = getInfo(carBean.getNotHandleCount());
            initCarInfoView(illegalView, illegal + "\n违章(次)", illegal.length());
            // INVISIBLE rather than GONE keeps the picture's space, so this cell lays out like the
            // other three while showing no picture.
            illegalView.getImageView().setVisibility(INVISIBLE);

            HavePicTextView insuranceView = view.findViewById(R.id.insurance_view);
            insuranceView.setOnClickListener(this);
            String insurance = getInfo(carBean.getBaoXianDays());
            initCarInfoView(insuranceView, insurance + "\n下次投保(天)", insurance.length());

            HavePicTextView keepCareView = view.findViewById(R.id.keep_care_view);
            keepCareView.setOnClickListener(this);
            String keepCare = getInfo(carBean.getNextCheckCarDay());
            initCarInfoView(keepCareView, keepCare + "\n下次检车(天)", keepCare.length());

            HavePicTextView valuationView = view.findViewById(R.id.valuation_view);
            valuationView.setOnClickListener(this);
            String valuation = getInfo(carBean.getC2bprices());
            initCarInfoView(valuationView, valuation + "\n最新估值(万)", valuation.length());
        }
    }

    /**
     * Maps an empty value or the marker "-1" to "---"; any other value passes through unchanged,
     * e.g. "12" stays "12".
     */
    private String getInfo(String info) {
        return MyStringUtil.isEmpty(info) || "-1".equals(info) ? "---" : info;
    }

    /**
     * 提示数
     */
    private void initCarInfoView(HavePicTextView view, String text, int textNum) {
        // text is "value\nlabel" and textNum is the value's length. For example, "---\n违章(次)" with
        // textNum 3 gives size 36, the title colour and bold to the three dashes only.
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, null, new int[]{0, 0, 0, 30});
        view.setMarginSize(0);
        view.setView(HavePicTextView.PicType.Left, 2, 40, 20, R.color.color_ff3e3a39);
        view.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(view.getTextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextStyleUtil textStyleUtil = new TextStyleUtil(text);
        textStyleUtil.changeTextSize(new int[]{36}, new int[]{0}, new int[]{textNum});
        textStyleUtil.changeTextColor(new int[]{R.color.text_title_color}, new int[]{0}, new int[]{textNum});
        textStyleUtil.changeTextBold(0, textNum);
        view.setText(textStyleUtil.getBuilder());
        TextUtils.setViewLineSpacing(view.getTextView(), 15f, 1f);
        // The left picture slot, sized by the 2 and 40 passed to setView above, is filled with a
        // plain colour rather than an image.
        view.setImageResource(R.color.color_ff3e3a39);
        view.getTextView().setGravity(Gravity.CENTER);
        view.getTextView().setSingleLine(false);
        // Two fixed lines keep the value on the first line and the label on the second, so cells
        // with short or "---" values keep the same height.
        view.getTextView().setLines(2);
    }

    @Override
    public void onClick(View v) {
        // Dispatch on the clicked view's id; ids not listed do nothing.
        if (isCanClick) {
            switch (v.getId()) {
                case R.id.add_car_layout:
                    // Reached only from the no-car prompt, so no car bean is attached.
                    Intent scanApproveIntent = new Intent(context, MemberApproveActivity.class);
                    scanApproveIntent.putExtra("title", "车主认证");
                    context.startActivity(scanApproveIntent);
                    break;
                case R.id.car_layout:
                    if (listener != null) {
                        listener.onCarViewClick();
                    }
                    break;
                case R.id.illegal_view: // 违章查询
                    Intent trafficViolations = new Intent(context, TrafficViolationsActivity.class);
                    trafficViolations.putExtra("title", "违章查询");
                    // carBean is sent as an extra, so MemberCarBean must be Serializable or
                    // Parcelable for putExtra; the same holds for the cases below.
                    trafficViolations.putExtra("carBean", carBean);
                    context.startActivity(trafficViolations);
                    break;
                case R.id.insurance_view: // 保险
                    Intent insuranceIntent = new Intent(context, MineInsuranceActivity.class);
                    insuranceIntent.putExtra("title", "保险");
                    insuranceIntent.putExtra("carBean", carBean);
                    context.startActivity(insuranceIntent);
                    break;
                case R.id.keep_care_view: // 检车
                    // The inspection cell opens the car editor with the car bean and no title
                    // extra.
                    Intent editCar = new Intent(context, EditCarActivity.class);
                    editCar.putExtra("carBean", carBean);
                    context.startActivity(editCar);
                    break;
                case R.id.valuation_view: // 估值
                    Intent loveCarIntent = new Intent(context, LoveCarValuationActivity.class);
                    loveCarIntent.putExtra("title", "爱车估值");
                    loveCarIntent.putExtra("carBean", carBean);
                    context.startActivity(loveCarIntent);
                    break;
            }
        }
    }

    /**
     * Lets the host turn all click handling off and on without redrawing the card.
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    /**
     * Implemented by the host to react to taps on the card body.
     */
    public interface OnViewClickListener {
        void onCarViewClick();
    }
}
