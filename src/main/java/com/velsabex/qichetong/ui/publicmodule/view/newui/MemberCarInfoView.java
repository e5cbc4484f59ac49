/*
 * Builds a car card in code inside a RelativeLayout: brand and model text at the top left, the
 * plate number beneath it, and the brand logo pinned to the right and centered vertically.
 * Positions come from RelativeLayout rules that refer to sibling ids, so each view is given an id
 * before it is placed. setCarInfo fills the three views and ignores a null bean.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class MemberCarInfoView extends RelativeLayout {
    private Context context;
    private TextView carInfo;
    private TextView carNumber;
    private ImageView carBrandPic;

    public MemberCarInfoView(Context context) {
        this(context,null);
    }

    public MemberCarInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MemberCarInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        removeAllViews();
        carInfo = new TextView(context);
        // The id lets the plate-number view be anchored below this text.
        carInfo.setId(R.id.member_car_info_id);
        // Rules and anchors are paired by position. LEFT_OF the logo id stops the text from
        // running under the logo, and the two ALIGN_PARENT rules take RelativeLayout.TRUE. The
        // logo is added later, but RelativeLayout resolves sibling ids when it lays out, so the
        // order of the addView calls does not matter.
        ViewSizeUtil.configViewInRelativeLayout(carInfo, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,new int[]{20, 30, 0, 24}, 32, R.color.color_373643, new int[]{RelativeLayout.LEFT_OF,RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.ALIGN_PARENT_TOP},new int[]{R.id.member_car_brand_pic_id, RelativeLayout.TRUE, RelativeLayout.TRUE});
        TextUtils.textBold(carInfo);
        addView(carInfo);
        carNumber = new TextView(context);
        // BELOW anchors the plate number under the car info text.
        ViewSizeUtil.configViewInRelativeLayout(carNumber, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,null, new int[]{20,0,0,30}, 24, R.color.color_373643, new int[]{RelativeLayout.LEFT_OF,RelativeLayout.BELOW,RelativeLayout.ALIGN_PARENT_LEFT}, new int[]{R.id.member_car_brand_pic_id,R.id.member_car_info_id, RelativeLayout.TRUE});
        addView(carNumber);
        carBrandPic = new ImageView(context);
        // This id is the one both text views refer to in their LEFT_OF rules.
        carBrandPic.setId(R.id.member_car_brand_pic_id);
        // The logo is 100 by 100 with margins on its left and right, and only two rules: it is
        // pinned to the right edge and centered vertically.
        ViewSizeUtil.configViewInRelativeLayout(carBrandPic, 100, 100, new int[]{56, 0, 20, 0}, null, new int[]{ RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        addView(carBrandPic);

    }

    /**
     * A null bean leaves the card unchanged. Otherwise brand and model are joined with a single
     * space and the logo is loaded from the brand URL.
     */
    public void setCarInfo(MemberCarBean bean) {
        if (bean!=null) {
            carNumber.setText(bean.getNumber());
            carInfo.setText(bean.getBrand()+" "+bean.getModel());
            ImageLoaderUtils.displayImage(bean.getBrandUrl(),carBrandPic);
        }
    }
}
