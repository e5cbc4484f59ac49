/*
 * Renders a car card with a top row showing either the plate number or a promotion text. When a
 * car is set, the card also shows a model line and four tiles whose values carry the units km, 天,
 * 万 and 项. setData stores the beans and calls initView, which inflates the layout only the first
 * time and afterwards reconfigures the same child views. getInfo swaps empty values for a dash
 * placeholder, and each value is passed with its unit to MyStringUtil.getDifferentSizeString. Only
 * a tap on the top row reaches the listener, carrying mType, and setCanClick can suppress it.
 */
package com.velsabex.qichetong.ui.homepage.view.main;

import android.content.Context;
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
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class HomeCarView extends LinearLayout implements View.OnClickListener {

    private Context context;

    private MemberCarBean carBean;
    private WeatherInfoBean weatherInfoBean;

    private OnViewClickListener listener;
    /**
     * Set to 1 when carBean is null and 2 otherwise. It is recomputed on each initView and passed
     * to onCarViewClick.
     */
    private int mType;

    public interface OnViewClickListener {
        public void onCarViewClick(int type);
    }

    /**
     * When false, taps on the top row skip the listener but are still tracked.
     */
    private boolean isCanClick = true;

    public HomeCarView(Context context) {
        this(context,null);
    }

    public HomeCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null for carBean puts the card in its no-car state. A later call with a car restores
     * the full card on the same views.
     */
    public void setData(MemberCarBean carBean,WeatherInfoBean weatherInfoBean){
        this.carBean = carBean;
        this.weatherInfoBean = weatherInfoBean;
        initView();
    }

    public void initView(){
        // The layout is inflated into this view only while it has no children. Later calls search
        // the existing hierarchy instead, so repeated setData calls update the same views rather
        // than adding copies.
        View mCardView = getChildCount() == 0
                ? LayoutInflater.from(context).inflate(R.layout.layout_home_car_view, this) : this;

        LinearLayout ll_home_car_bg = mCardView.findViewById(R.id.ll_home_car_bg);

        LinearLayout ll_home_car_info_top = mCardView.findViewById(R.id.ll_home_car_info_top);
        ViewSizeUtil.configViewInLinearLayout(ll_home_car_info_top,
                ViewGroup.LayoutParams.MATCH_PARENT, 80);
        // The top row is the only view whose tap is forwarded to the listener.
        ll_home_car_info_top.setOnClickListener(this);
        TextView tv_home_car_number = mCardView.findViewById(R.id.tv_home_car_number);
        TextUtils.textBold(tv_home_car_number);

        RelativeLayout rl_home_car_model = mCardView.findViewById(R.id.rl_home_car_model);
        ViewSizeUtil.configViewInLinearLayout(rl_home_car_model,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{0, 0, 0, 0}, null);

        ImageView iv_home_car_right = mCardView.findViewById(R.id.iv_home_car_right);
        ViewSizeUtil.configViewInLinearLayout(iv_home_car_right,
                32, 32, new int[]{14, 0, 36, 0}, null);

        LinearLayout ll_home_car_info_bottom = mCardView.findViewById(R.id.ll_home_car_info_bottom);

        // No car: the top row shows the promotion text, and the model area turns INVISIBLE so it
        // still holds its space. The tile row is removed with GONE.
        if (carBean == null){
            mType = 1;
            ViewSizeUtil.configViewInLinearLayout(tv_home_car_number,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{34, 0, 20, 0}, null, 36, R.color.color_ff333333);
            tv_home_car_number.setText("认证有礼，权益升级");

            rl_home_car_model.setVisibility(View.INVISIBLE);
            ll_home_car_info_bottom.setVisibility(View.GONE);

        } else {
            mType = 2;
            // Visibility is set back explicitly because the views are reused, and an earlier
            // no-car call may have hidden them.
            rl_home_car_model.setVisibility(View.VISIBLE);
            ll_home_car_info_bottom.setVisibility(View.VISIBLE);
            ViewSizeUtil.configViewInLinearLayout(ll_home_car_info_bottom,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{10, 16, 10, 16}, null);

            ViewSizeUtil.configViewInLinearLayout(tv_home_car_number,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{34, 0, 20, 0}, null, 32, R.color.color_ff333333);
            // Appending "" gives a String, so a null number shows as the text null.
            tv_home_car_number.setText(carBean.getNumber()+"");

            ImageView iv_home_car_brand_pic = mCardView.findViewById(R.id.iv_home_car_brand_pic);
            ViewSizeUtil.configViewInRelativeLayout(iv_home_car_brand_pic,
                    40, 40, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
            ImageLoaderUtils.displayImageRound(MyStringUtil.checkUrl(carBean.getBrandUrl()), iv_home_car_brand_pic);
            // The brand image is loaded and then hidden, so it takes no space beside the model
            // text.
            iv_home_car_brand_pic.setVisibility(View.GONE);

            TextView tv_home_car_model = mCardView.findViewById(R.id.tv_home_car_model);
            ViewSizeUtil.configViewInRelativeLayout(tv_home_car_model,
                    ViewGroup.LayoutParams.MATCH_PARENT, 40, new int[]{20, 0, 0, 0},
                    new int[]{32, 0, 0, 0}, 24, R.color.color_E55C12, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
            tv_home_car_model.setText(carBean.getModel()+"");
            tv_home_car_model.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout ll_car_millega = mCardView.findViewById(R.id.ll_car_millega);
            ViewSizeUtil.configViewInLinearLayout(ll_car_millega,
                    0, 90, 1.0F, new int[]{0, 0, 0, 0}, null);
            ll_car_millega.setGravity(Gravity.CENTER_VERTICAL);
            TextView tv_car_milleage_title = mCardView.findViewById(R.id.tv_car_milleage_title);
            ViewSizeUtil.configViewInLinearLayout(tv_car_milleage_title,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{22, 0, 12, 10}, null, 20, R.color.color_111E36);
            TextUtils.textBold(tv_car_milleage_title);
            TextView tv_car_milleage = mCardView.findViewById(R.id.tv_car_milleage);
            ViewSizeUtil.configViewInLinearLayout(tv_car_milleage,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{22, 0, 75, 0}, null, 20, R.color.color_FF6600);
            // The value's length is passed as the end bound, so the range covers the value but not
            // the unit. For example, "12000" becomes "12000km" with bounds 0 and 5. A value of
            // "-1" becomes "- - -km", also with bounds 0 and 5.
            String number = getInfo(carBean.getMileageNum());
            tv_car_milleage.setText(MyStringUtil.getDifferentSizeString(number+"km", 30, 0, number.length()));
            // Tile taps reach onClick but have no case in its switch, so they only record the
            // tracking event.
            ll_car_millega.setOnClickListener(this);

            LinearLayout ll_car_insurance = mCardView.findViewById(R.id.ll_car_insurance);
            ViewSizeUtil.configViewInLinearLayout(ll_car_insurance,
                    0, 90, 1.0F, new int[]{0, 0, 4, 0}, null);
            ll_car_insurance.setGravity(Gravity.CENTER_VERTICAL);
            TextView tv_car_insurance_title = mCardView.findViewById(R.id.tv_car_insurance_title);
            ViewSizeUtil.configViewInLinearLayout(tv_car_insurance_title,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40, 0, 12, 10}, null, 20, R.color.color_111E36);
            TextUtils.textBold(tv_car_insurance_title);
            TextView tv_car_insurance = mCardView.findViewById(R.id.tv_car_insurance);
            ViewSizeUtil.configViewInLinearLayout(tv_car_insurance,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40, 0, 75, 0}, null, 20, R.color.color_FF6600);
            // Same pattern with the 天 unit. Because the bound follows dayNumber, it also fits the
            // placeholder.
            String dayNumber = getInfo(carBean.getBaoXianDays());
            tv_car_insurance.setText(MyStringUtil.getDifferentSizeString(dayNumber+"天", 30, 0, dayNumber.length()));
            ll_car_insurance.setOnClickListener(this);

            LinearLayout ll_car_valuation = mCardView.findViewById(R.id.ll_car_valuation);
            ViewSizeUtil.configViewInLinearLayout(ll_car_valuation,
                    0, 90, 1.0F, new int[]{0, 0, 0, 0}, null);
            ll_car_valuation.setGravity(Gravity.CENTER_VERTICAL);
            TextView tv_car_valuation_title = mCardView.findViewById(R.id.tv_car_valuation_title);
            ViewSizeUtil.configViewInLinearLayout(tv_car_valuation_title,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40, 0, 12, 10}, null, 20, R.color.color_111E36);
            TextUtils.textBold(tv_car_valuation_title);
            TextView tv_car_valuation = mCardView.findViewById(R.id.tv_car_valuation);
            ViewSizeUtil.configViewInLinearLayout(tv_car_valuation,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40, 0, 75, 0}, null, 20, R.color.color_FF6600);
            // Same pattern with the 万 unit, so "8.5" gives "8.5万" with bounds 0 and 3.
            String price = getInfo(carBean.getC2bprices());
            tv_car_valuation.setText(MyStringUtil.getDifferentSizeString(price+"万", 30, 0, price.length()));
            ll_car_valuation.setOnClickListener(this);

            LinearLayout ll_car_keep_care = mCardView.findViewById(R.id.ll_car_keep_care);
            ViewSizeUtil.configViewInLinearLayout(ll_car_keep_care,
                    0, 90, 1.0F, new int[]{4, 0, 4, 0}, null);
            ll_car_keep_care.setGravity(Gravity.CENTER_VERTICAL);
            TextView tv_car_keep_care_title = mCardView.findViewById(R.id.tv_car_keep_care_title);
            ViewSizeUtil.configViewInLinearLayout(tv_car_keep_care_title,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{24, 0, 12, 10}, null, 20, R.color.color_111E36);
            TextUtils.textBold(tv_car_keep_care_title);
            TextView tv_car_keep_care = mCardView.findViewById(R.id.tv_car_keep_care);
            ViewSizeUtil.configViewInLinearLayout(tv_car_keep_care,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{24, 0, 24, 0}, null, 20, R.color.color_FF6600);
            // The count is fixed text rather than taken from carBean. Its bounds 0 and 2 cover the
            // two digits of "10".
            tv_car_keep_care.setText(MyStringUtil.getDifferentSizeString("10"+"项", 30, 0, 2));
            ll_car_keep_care.setOnClickListener(this);

        }
    }

    /**
     * Normalises a tile value. Values judged empty by MyStringUtil.isEmpty and the string "-1"
     * both become "- - -". Anything else is returned unchanged, so "0" stays "0".
     */
    private String getInfo(String info){
        if (MyStringUtil.isEmpty(info)|| "-1".equals(info)){
            return "- - -";
        }
        return info;
    }


    @Override
    public void onClick(View view) {
        // Only ll_home_car_info_top has a case, and the other registered views fall through.
        if (isCanClick){
            switch (view.getId()){
                case R.id.ll_home_car_info_top:
                    if (listener != null){
                        listener.onCarViewClick(mType);
                    }
                    break;
            }
        }
        // Tracking runs for every tap, whether blocked or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This gates only the listener callback; the views stay clickable.
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }
}
