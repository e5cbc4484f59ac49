/*
 * Shows one member car as a row: the item_car layout is inflated into this LinearLayout, and its
 * background row, logo and two text views are looked up and sized once at construction. setCarInfo
 * then fills them from a MemberCarBean. Every constructor leads into the three-argument one, so
 * layout and sizing are done before any data call can reach the child fields.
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

public class CarInfoNewView extends LinearLayout {

    private LinearLayout llCarBg;
    private ImageView carPic;
    private TextView carInfo;
    private TextView carNumber;

    public CarInfoNewView(Context context) {
        this(context, null);
    }

    public CarInfoNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this view and the lookups below search its own tree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_car, this);
        llCarBg = inflate.findViewById(R.id.ll_item_car_bg);
        carPic = inflate.findViewById(R.id.iv_item_car_pic);
        carInfo = inflate.findViewById(R.id.iv_item_car_info);
        carNumber = inflate.findViewById(R.id.iv_item_car_number);
        // The background row gets a fixed design height of 210 and two four-value arrays; the
        // first spaces the row from its surroundings and the second pads its contents. Centering
        // its children vertically lines the 115-square logo up with the two text lines.
        ViewSizeUtil.configViewInLinearLayout(llCarBg, ViewGroup.LayoutParams.MATCH_PARENT, 210, new int[]{20, 20, 20, 20}, new int[]{30, 0, 30, 0});
        llCarBg.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(carPic, 115, 115, new int[]{0, 0, 35, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(carInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{10, 10, 10, 10}, 36, R.color.color_ff484848);
        TextUtils.textBold(carInfo);
        ViewSizeUtil.configViewInLinearLayout(carNumber, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 10, 0, 0}, null, 28, R.color.text_color_4D4D4D);
        TextUtils.textBold(carNumber);
    }

    public void setCarInfo(MemberCarBean bean) {
        // A null bean is ignored, so the row keeps whatever it showed before. Brand and model are
        // joined with one space, e.g. brand "A" and model "B" display as "A B".
        if (bean != null) {
            carNumber.setText(bean.getNumber());
            carInfo.setText(bean.getBrand() + " " + bean.getModel());
            ImageLoaderUtils.displayImage(bean.getBrandUrl(), carPic);
        }
    }

    /**
     * Exposes the plate-number view so callers can restyle it or attach listeners after
     * construction.
     */
    public TextView getCarNumber() {
        return carNumber;
    }
}
