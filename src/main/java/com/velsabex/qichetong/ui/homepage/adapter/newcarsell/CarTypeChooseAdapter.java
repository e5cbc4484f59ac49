/*
 * Binds SelectViewBean items to vehicle-type chips. Each chip shows its name and a type icon
 * chosen from the item's erpkey, and the last chip gets its own margin and background.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 有车销售-商家 (店铺)列表中，车型选择列表适配器
 */
public class CarTypeChooseAdapter extends BaseQuickAdapter<SelectViewBean> {

    public CarTypeChooseAdapter(List<SelectViewBean> data) {
        super(R.layout.item_new_car_sell_type_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectViewBean item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        // The right margin is 16 between chips and 0 on the last one. With three items, position 2
        // gets 0 and the white-outline background, while positions 0 and 1 get the grey rounded
        // one.
        ViewSizeUtil.configViewInLinearLayout(rootView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, helper.getLayoutPosition() == getData().size() - 1 ? 0 : 16, 0}, new int[]{24, 14, 24, 14});
        rootView.setBackground(mContext.getResources().getDrawable(helper.getLayoutPosition() == getData().size() - 1 ? R.drawable.bg_color_null_line_ffffff : R.drawable.bg_color_fff7f7f7_round));

        TextView typeName = helper.getView(R.id.type_name);
        ViewSizeUtil.configViewInRelativeLayout(typeName, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 21, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT});
        typeName.setText(item.getName());

        ImageView typePic = helper.getView(R.id.type_image);
        // Rule verbs pair with anchors index by index: ALIGN_PARENT_RIGHT with TRUE, and BELOW
        // with type_name.
        ViewSizeUtil.configViewInRelativeLayout(typePic, 36, 36, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.BELOW}, new int[]{RelativeLayout.TRUE, R.id.type_name});
        typePic.setImageResource(getTypePic(item.getErpkey()));
        // The icon resource is still resolved and set, but the view is hidden.
        typePic.setVisibility(View.GONE);

    }

    /**
     * Maps a type id to its icon. "1", "2", "3" and "5" have their own drawables, while "4" and
     * every other id fall through to the generic icon. A null id throws NullPointerException at
     * the string switch.
     */
    private int getTypePic(String typeId) {
        switch (typeId) {
            case "1":
                return R.drawable.car_type_1_icon;
            case "2":
                return R.drawable.car_type_2_icon;
            case "3":
                return R.drawable.car_type_3_icon;
            case "4":
                break;
            case "5":
                return R.drawable.car_type_5_icon;
            default:
                break;
        }
        return R.drawable.car_type_other_icon;
    }

}
