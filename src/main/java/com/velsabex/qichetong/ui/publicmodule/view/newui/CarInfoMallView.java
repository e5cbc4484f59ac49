/*
 * Shows a member's car in the mall module as a fixed-height row: brand logo, bold brand-and-model
 * text, bold plate number and an optional right arrow. The constructors inflate a layout into this
 * view, keep its five children in fields, and size them through ViewSizeUtil. setCarInfo fills the
 * texts and logo from a car bean, and the other public methods toggle the arrow or expose the
 * plate text.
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

/**
 * 商城模块车辆信息控件
 */
public class CarInfoMallView extends LinearLayout {

    private LinearLayout llCarBg; //背景
    private ImageView carPic;//车辆品牌logo
    private TextView carNumber;//车牌号
    private TextView carInfo; //车辆信息
    private ImageView ivRight;//右侧箭头


    public CarInfoMallView(Context context) {
        this(context, null);
    }

    public CarInfoMallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoMallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // id lookups below search inside it.
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_mall_car, this);
        llCarBg = mainView.findViewById(R.id.ll_item_mall_car_bg);
        carPic = mainView.findViewById(R.id.iv_item_mall_car_pic);
        carInfo = mainView.findViewById(R.id.iv_item_mall_car_info);
        carNumber = mainView.findViewById(R.id.iv_item_mall_car_number);
        ivRight = mainView.findViewById(R.id.iv_item_mall_car_right);

        // The background block gets a fixed height of 180 instead of wrapping its content, so the
        // logo and text sit vertically centred inside it.
        ViewSizeUtil.configViewInLinearLayout(llCarBg, LayoutParams.MATCH_PARENT, 180, new int[]{0, 0, 0, 0}, new int[]{30, 0, 30, 0});
        llCarBg.setGravity(Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(carPic, 115, 115, new int[]{0, 0, 40, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(carInfo, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null, 32, R.color.color_ff484848);
        TextUtils.textBold(carInfo);
        ViewSizeUtil.configViewInLinearLayout(carNumber, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 28, R.color.color_FE7D51);
        TextUtils.textBold(carNumber);
        ViewSizeUtil.configViewInLinearLayout(ivRight, 16, 32, new int[]{20, 0, 0, 0}, null);
    }

    public void setCarInfo(MemberCarBean memberCarBean){
        // A null bean leaves the previous content in place. A null brand or model is joined into
        // the text as "null".
        if (memberCarBean!=null){
            carNumber.setText(memberCarBean.getNumber());
            carInfo.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel());
            ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), carPic);
        }
    }

    public void setRightIconVis(boolean vis){
        if (vis){
            ivRight.setVisibility(VISIBLE);
        }else {
            ivRight.setVisibility(GONE);
        }
    }

    public TextView getCarNumber(){
        // Callers get the live TextView, so any change they make shows directly in this row.
        return carNumber;
    }

}
