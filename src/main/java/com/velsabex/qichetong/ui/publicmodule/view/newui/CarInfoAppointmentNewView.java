/*
 * Shows a member's car as a compact row: brand logo, plate number, brand-and-model text and an
 * optional right arrow. The constructors inflate a layout into this view, keep its five children
 * in fields, and size them through ViewSizeUtil with white text and a bold plate. setCarInfo
 * either fills the row or switches it to a prompt for users with no car. The other public methods
 * change the arrow, the background block or the plate text afterwards.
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

public class CarInfoAppointmentNewView extends LinearLayout {

    private LinearLayout mLlCarBg;
    private ImageView mIvCarBrand;
    private TextView mCarNumber;
    private TextView mCarInfo;
    private ImageView mIvRight;


    public CarInfoAppointmentNewView(Context context) {
        this(context, null);
    }

    public CarInfoAppointmentNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoAppointmentNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // id lookups below search inside it.
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_car_info_appointment_new, this);
        mLlCarBg = mainView.findViewById(R.id.ll_item_car_info_appointment_bg);
        mIvCarBrand = mainView.findViewById(R.id.iv_item_car_info_appointment_pic);
        mCarNumber = mainView.findViewById(R.id.iv_item_car_info_appointment_number);
        mCarInfo = mainView.findViewById(R.id.iv_item_car_info_appointment_info);
        mIvRight = mainView.findViewById(R.id.iv_item_car_info_appointment_right);

        // After the size, the arguments are the margins array and then the paddings array,
        // following the parameter names of setLlBg.
        ViewSizeUtil.configViewInLinearLayout(mLlCarBg, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{38, 24, 20, 0}, new int[]{30, 0, 24, 0});
        mLlCarBg.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvCarBrand, 40, 40, new int[]{0, 16, 20, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mCarNumber, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 18, 0}, null, 30, R.color.color_FFFFFF);
        TextUtils.textBold(mCarNumber);
        ViewSizeUtil.configViewInLinearLayout(mCarInfo, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mIvRight, 24, 24, new int[]{18, 0, 0, 0}, null);
    }

    /**
     * 设置车辆信息
     * @param memberCarBean
     */
    public void setCarInfo(MemberCarBean memberCarBean){
        if (memberCarBean != null) {
            // The plate is made visible again because an earlier call with null hides it. A null
            // brand or model is joined into the text as "null".
            mCarNumber.setVisibility(VISIBLE);
            mCarNumber.setText(memberCarBean.getNumber());
            mCarInfo.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel());
            ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), mIvCarBrand);
        } else {
            // With no car, the logo becomes a warning icon and the plate is removed from layout
            // with GONE. The info line then asks the user to go and verify a car.
            mIvCarBrand.setImageResource(R.drawable.icon_white_tanhao);
            mCarNumber.setVisibility(GONE);
            mCarInfo.setText("您还没有认证车辆，请前去认证");
        }
    }

    /**
     * 设置右箭头图标是否显示
     * @param vis
     */
    public void setRightIconVis(boolean vis){
        if (vis) {
            mIvRight.setVisibility(VISIBLE);
        } else {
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
