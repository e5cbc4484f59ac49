/*
 * Draws a car card with a plate number split into one boxed cell per character, a model line, and
 * an action button whose meaning depends on whether a car is set. setData stores the beans and
 * rebuilds the whole card. initView discards old children, inflates the layout into this view and
 * calls drawList to build the plate cells. A tap on the button reports mType to the listener: 1
 * when there is no car ("添加爱车") and 2 when there is one ("切换车辆"). setCanClick can suppress that
 * callback, while click tracking still runs.
 */
package com.velsabex.qichetong.ui.homepage.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class HomeCarNewView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private MemberCarBean carBean;
    private WeatherInfoBean weatherInfoBean;

    private OnViewClickListener listener;
    /**
     * Set to 1 when carBean is null and 2 otherwise. It is recomputed on every initView and sent
     * unchanged in onCarViewClick.
     */
    private int mType;

    public interface OnViewClickListener {
        public void onCarViewClick(int type);
    }

    /**
     * Starts true. When false, button taps skip the listener and only the tracking call runs.
     */
    private boolean isCanClick = true;

    public HomeCarNewView(Context context) {
        this(context,null);
    }

    public HomeCarNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null for carBean switches the card to its no-car state on the rebuild that follows.
     */
    public void setData(MemberCarBean carBean,WeatherInfoBean weatherInfoBean){
        this.carBean = carBean;
        this.weatherInfoBean = weatherInfoBean;
        initView();
    }

    public void initView(){
        // All children are removed first, so repeated setData calls replace the card instead of
        // stacking a second copy of the inflated layout.
        removeAllViews();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_car_new_view, this);

        LinearLayout ll_home_car_bg = mView.findViewById(R.id.ll_home_car_bg);

        LinearLayout ll_home_car_info_top = mView.findViewById(R.id.ll_home_car_info_top);
        ViewSizeUtil.configViewInLinearLayout(ll_home_car_info_top,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, new int[]{24, 34, 24, 22});
        // This must be assigned before drawList, which clears and fills this container.
        mLlCarNumber = mView.findViewById(R.id.ll_home_car_info_num);
        drawList();

        HavePicTextView hptv_home_car_info_bt = mView.findViewById(R.id.hptv_home_car_info_bt);
        ViewSizeUtil.configViewInLinearLayout(hptv_home_car_info_bt,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, new int[]{14, 6, 14, 6});
        hptv_home_car_info_bt.setMarginSize(8);
        hptv_home_car_info_bt.setView(HavePicTextView.PicType.Left, 24, 24, 26,
                R.color.color_FFFFFF);
        TextUtils.textBold(hptv_home_car_info_bt.getTextView());
        // The button shares this view's onClick, which dispatches on the view id.
        hptv_home_car_info_bt.setOnClickListener(this);

        HavePicTextView hptv_home_car_info_model = mView.findViewById(R.id.hptv_home_car_info_model);
        ViewSizeUtil.configViewInLinearLayout(hptv_home_car_info_model,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 18, 0, 0}, null);
        hptv_home_car_info_model.setMarginSize(12);

        // No car: the model line shows the prompt text instead, and its icon is hidden.
        if (carBean == null){
            mType = 1;

            hptv_home_car_info_bt.setImageResource(R.drawable.icon_home_white_add_car);
            hptv_home_car_info_bt.setText("添加爱车");
            hptv_home_car_info_model.setView(HavePicTextView.PicType.Left, 36, 36, 26,
                    R.color.color_FF4E00);
            hptv_home_car_info_model.setText("认证有礼，权益升级！");
            hptv_home_car_info_model.getImageView().setVisibility(View.GONE);
        } else {
            mType = 2;

            hptv_home_car_info_bt.setImageResource(R.drawable.icon_white_qiehuan);
            hptv_home_car_info_bt.setText("切换车辆");
            hptv_home_car_info_model.setView(HavePicTextView.PicType.Left, 36, 36, 26,
                    R.color.color_666666);
            hptv_home_car_info_model.getImageView().setVisibility(View.VISIBLE);

            // The brand URL goes through MyStringUtil.checkUrl before loading. Appending "" turns
            // the model into a String, so a null model shows as the text null.
            ImageLoaderUtils.displayImageRound(MyStringUtil.checkUrl(carBean.getBrandUrl()), hptv_home_car_info_model.getImageView());
            hptv_home_car_info_model.setText(carBean.getModel()+"");

        }
    }

    @Override
    public void onClick(View view) {
        if (isCanClick){
            // Only the action button has a case here, and it is reached only while isCanClick is
            // true.
            switch (view.getId()){
                case R.id.hptv_home_car_info_bt:
                    if (listener != null){
                        listener.onCarViewClick(mType);
                    }
                    break;
            }
        }
        // Tracking is recorded for every tap, including taps blocked by isCanClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //车牌号的展示
    private LinearLayout mLlCarNumber;
    /**
     * Builds one cell per character into mLlCarNumber after clearing the old cells. With no car or
     * an empty number, the placeholder "--·-----" is used, giving eight cells. Otherwise a middle
     * dot is inserted after the first two characters, so "AB12345" becomes "AB·12345", also eight
     * cells. The number needs at least two characters, because StringBuilder.insert at offset 2
     * throws StringIndexOutOfBoundsException on a shorter string.
     */
    private void drawList(){
        mLlCarNumber.removeAllViews();
        String carNumber;
        if (carBean == null || MyStringUtil.isEmpty(carBean.getNumber())){
            carNumber = "--·-----";
        } else {
            StringBuilder builder = new StringBuilder(carBean.getNumber());
            builder.insert(2,'·');
            carNumber = builder.toString();
        }
        for (int i = 0; i < carNumber.length(); i++) {
            String text = String.valueOf(carNumber.charAt(i));
            LinearLayout linearLayout;
            // The dot still gets its own cell but with a transparent background, so only the other
            // characters appear boxed.
            if (text.equals("·")){
                linearLayout = createRow(text,true);
                mLlCarNumber.addView(linearLayout);
            } else {
                linearLayout = createRow(text,false);
                mLlCarNumber.addView(linearLayout);
            }
        }
    }

    /**
     * Wraps one character in a bold TextView inside its own LinearLayout. isPoint selects the
     * transparent style instead of the boxed drawable and its extra layout settings.
     */
    private LinearLayout createRow(String textBt,boolean isPoint) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(mContext);
        textView.setText(textBt);
        linearLayout.addView(textView);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(textView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 4, 10, 4}, null, 32, R.color.color_ff333333);
        if (isPoint){
            linearLayout.setBackgroundResource(R.color.transparent);
        } else {
            ViewSizeUtil.configViewInLinearLayout(linearLayout,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{4, 0, 4, 0}, null);
            linearLayout.setBackgroundResource(R.drawable.tab_fde0dc_all_3dp);
        }
        TextUtils.textBold(textView);
        return linearLayout;
    }

    /**
     * This only gates the listener callback; the button stays clickable and tracking continues.
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }
}
