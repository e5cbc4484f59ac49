/*
 * Shows one member car as a row. It inflates a car item layout into itself, lets ViewInitUtil
 * style the row's views, and fills them from a MemberCarBean when setCarInfo is called. The more
 * icon and the number view are exposed through getters so callers can change them directly.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class CarInfoView extends LinearLayout {

    private RelativeLayout carRootView;
    private ImageView carPic;
    private TextView carInfo;
    private TextView carNumber;
    private TextView carMileage;
    private ImageView moreCar;

    public CarInfoView(Context context) {
        this(context, null);
    }

    public CarInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout directly, so the findViewById
        // calls below search this view's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.car_itme, this);
        carRootView = (RelativeLayout) view.findViewById(R.id.car_root_view);
        carPic = (ImageView) view.findViewById(R.id.car_pic);
        carInfo = (TextView) view.findViewById(R.id.car_info);
        carNumber = (TextView) view.findViewById(R.id.car_number);
        carMileage = (TextView) view.findViewById(R.id.car_mileage);
        moreCar = (ImageView) view.findViewById(R.id.more_car);

        // The shared styling runs before the icon is set, so the icon set below is the last one
        // applied. setMoreCarSrc can replace it later.
        ViewInitUtil.setCarInfoView(context, carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_gray);
    }

    /**
     * 设置车辆信息
     *
     * @param carBean
     */
    public void setCarInfo(MemberCarBean carBean) {
        // A null bean leaves every view as it was, including the visibility of the root row.
        if (carBean != null) {
            carMileage.setText(carBean.getMileage());
            carNumber.setText(carBean.getNumber());
            // String concatenation shows a null brand or model as the text null.
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carPic);
            // The root row is made visible only here, after its data has been filled in.
            carRootView.setVisibility(VISIBLE);
        }
    }

    public void setMoreCarSrc(int res) {
        moreCar.setImageResource(res);
    }

    public ImageView getMoreCar() {
        return moreCar;
    }

    public TextView getCarNumber() {
        return carNumber;
    }
}
