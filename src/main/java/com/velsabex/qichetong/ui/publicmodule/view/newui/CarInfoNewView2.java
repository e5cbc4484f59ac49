/*
 * Same car row as CarInfoNewView, inflated from item_car2, with an extra icon at the right end.
 * Construction builds and sizes the row once. setCarInfo fills the logo and text from a
 * MemberCarBean. setRightIcon, setRightIconVis and setLlBg let a caller change the icon and the
 * background row afterwards, overwriting what initView applied.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class CarInfoNewView2 extends LinearLayout {

    private LinearLayout llCarBg;
    private ImageView carPic;
    private TextView carInfo;
    private TextView carNumber;
    private ImageView ivRight;

    public CarInfoNewView2(Context context) {
        this(context, null);
    }

    public CarInfoNewView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoNewView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_car2, this);
        llCarBg = inflate.findViewById(R.id.ll_item_car_bg);
        carPic = inflate.findViewById(R.id.iv_item_car_pic);
        carInfo = inflate.findViewById(R.id.iv_item_car_info);
        carNumber = inflate.findViewById(R.id.iv_item_car_number);
        ivRight = inflate.findViewById(R.id.iv_item_right);
        ViewSizeUtil.configViewInLinearLayout(llCarBg, ViewGroup.LayoutParams.MATCH_PARENT, 210, new int[]{20, 20, 20, 20}, new int[]{30, 0, 30, 0});
        llCarBg.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(carPic, 115, 115, new int[]{0, 0, 35, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(carInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{10, 10, 10, 10}, 36, R.color.color_ff484848);
        TextUtils.textBold(carInfo);
        ViewSizeUtil.configViewInLinearLayout(carNumber, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 10, 0, 0}, null, 28, R.color.text_color_4D4D4D);
        TextUtils.textBold(carNumber);

        // The icon is 18 by 35 design units, and its first margin value of 20 keeps it apart from
        // the text to its left.
        ViewSizeUtil.configViewInLinearLayout(ivRight, 18, 35, new int[]{20, 0, 0, 0}, null);
    }

    /**
     * A null bean leaves the previous contents shown. Otherwise the brand and model are joined
     * with a single space on the upper line.
     */
    public void setCarInfo(MemberCarBean bean) {
        if (bean != null) {
            carNumber.setText(bean.getNumber());
            carInfo.setText(bean.getBrand() + " " + bean.getModel());
            ImageLoaderUtils.displayImage(bean.getBrandUrl(), carPic);
        }
    }

    /**
     * GONE takes the icon out of the layout so the text can use its width; INVISIBLE would have
     * kept the space reserved.
     */
    public void setRightIconVis(boolean isV) {
        if (isV) {
            ivRight.setVisibility(VISIBLE);
        } else {
            ivRight.setVisibility(GONE);
        }
    }


    public TextView getCarNumber() {
        return carNumber;
    }

    /**
     * Replaces the icon drawable with the given drawable resource id; visibility is left as it is.
     */
    public void setRightIcon(int resId) {
        ivRight.setImageResource(resId);
    }

    /**
     * Reapplies size, margin and padding to the background row, replacing the values from
     * initView, e.g. a height other than 210. It then sets bg as the row's background resource.
     * The arguments go to ViewSizeUtil in the same order initView uses for this row.
     */
    public void setLlBg(int width, int height, int[] margin, int[] padding, int bg) {
        ViewSizeUtil.configViewInLinearLayout(llCarBg, width, height, margin, padding);
        llCarBg.setBackgroundResource(bg);
    }
}
