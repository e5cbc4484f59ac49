package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarParameterQuickAdapter extends BaseQuickAdapter<String> {

    public CarParameterQuickAdapter(List<String> data) {
        super(R.layout.car_parameter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item_car_parameter_bg);
        ViewSizeUtil.configViewInLinearLayout(linearLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,0,30,0});
        // Items are expected as "name：value" with the full-width colon. With no colon, or with
        // "name：" (split drops the trailing empty piece), the right view is cleared. Extra colons
        // split further, and only the first two pieces are shown.
        String[] strings = item.split("：");
        TextView leftTv = helper.getView(R.id.left_view);
        ViewSizeUtil.configViewInLinearLayout(leftTv,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,new int[]{0,30,30,30},null,24,R.color.color_ff484848);
        TextUtils.textBold(leftTv);
        TextView rightTv = helper.getView(R.id.right_view);
        ViewSizeUtil.configViewInLinearLayout(rightTv,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,24,R.color.color_9d9d9f);
        rightTv.setSingleLine(false);
        // The right column is capped at 70% of getScreenSize(1). For example, 1080 gives 756, with
        // the cast dropping any fraction.
        rightTv.setMaxWidth((int) (PhoneInfoUtil.getScreenSize(1)*0.7));
        if (strings.length>0){
            leftTv.setText(strings[0]);
        }
        if (strings.length>1){
            rightTv.setText(strings[1]);
        } else {
            rightTv.setText("");
        }
    }
}
