/*
 * Shows a member's car as a row with a large brand logo, a bold plate number, a brand-and-model
 * line and an optional right arrow. The constructors inflate a layout into this view, keep its
 * five children in fields, and size them through ViewSizeUtil in dark grey text. setCarInfo fills
 * the row from a car bean. The remaining public methods show, hide or swap the arrow, restyle the
 * background block, or expose the plate text.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class CarInfoAppointmentView extends LinearLayout {

    private LinearLayout mLlCarBg;
    private ImageView mIvCarBrand;
    private TextView mCarNumber;
    private TextView mCarInfo;
    private ImageView mIvRight;


    public CarInfoAppointmentView(Context context) {
        this(context, null);
    }

    public CarInfoAppointmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoAppointmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // id lookups below search inside it.
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_car_info_appointment, this);
        mLlCarBg = mainView.findViewById(R.id.ll_item_car_info_appointment_bg);
        mIvCarBrand = mainView.findViewById(R.id.iv_item_car_info_appointment_pic);
        mCarNumber = mainView.findViewById(R.id.iv_item_car_info_appointment_number);
        mCarInfo = mainView.findViewById(R.id.iv_item_car_info_appointment_info);
        mIvRight = mainView.findViewById(R.id.iv_item_car_info_appointment_right);

        // After the size, the arguments are the margins array and then the paddings array,
        // following the parameter names of setLlBg.
        ViewSizeUtil.configViewInLinearLayout(mLlCarBg, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{46, 0, 40, 0});
        mLlCarBg.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvCarBrand, 90, 90, new int[]{0, 20, 42, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mCarNumber, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 8}, null, 30, R.color.color_ff484848);
        TextUtils.textBold(mCarNumber);
        ViewSizeUtil.configViewInLinearLayout(mCarInfo, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mIvRight, 16, 28, new int[]{20, 0, 0, 0}, null);
    }

    /**
     * 设置车辆信息
     * @param memberCarBean
     */
    public void setCarInfo(MemberCarBean memberCarBean){
        // A null bean leaves whatever the row already shows; there is no placeholder for the
        // no-car case. A null brand or model is joined into the text as "null".
        if (memberCarBean!=null){
            mCarNumber.setText(memberCarBean.getNumber());
            mCarInfo.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel());
            ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), mIvCarBrand);
        }
    }

    /**
     * 设置右箭头图标是否显示
     * @param vis
     */
    public void setRightIconVis(boolean vis){
        if (vis){
            mIvRight.setVisibility(VISIBLE);
        }else {
            mIvRight.setVisibility(GONE);
        }
    }

    /**
     * 获取车牌控件修改
     * @return
     */
    public TextView getCarNumber(){
        // Callers get the live TextView, so any change they make shows directly in this row.
        return mCarNumber;
    }

    /**
     * 设置右箭头图标
     * @param rid
     */
    public void setRightIcon(int rid){
       mIvRight.setImageResource(rid);
    }

    /**
     * 设置控件属性从新定义
     * @param width
     * @param height
     * @param margins
     * @param Paddings
     * @param bg
     */
    public void setLlBg(int width, int height, int[] margins, int[] Paddings, int bg){
        // This replaces the size, margins and paddings that initView set on the background block.
        // bg is a resource id.
        ViewSizeUtil.configViewInLinearLayout(mLlCarBg, width,height,margins,Paddings);
        mLlCarBg.setBackgroundResource(bg);
    }

}
