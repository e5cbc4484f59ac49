/*
 * Binds each newcomer gift to a row with a fixed height of 112, showing an image, a bold name and
 * a face-value line. The face-value line is made invisible when the price is empty or exactly "0".
 * Otherwise it is built as "面值" + price + "元" and passed to MyStringUtil.getDifferentSizeString
 * with a size of 38 and indices that bracket the price.
 */
package com.velsabex.qichetong.ui.mine.adapter.userinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.userinfo.NewComersGiftBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class NewComersGiftRvAdapter extends BaseQuickAdapter<NewComersGiftBean> {
    public NewComersGiftRvAdapter(List<NewComersGiftBean> data) {
        super(R.layout.item_new_comers_gift_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewComersGiftBean item) {

        //根布局
        LinearLayout rootViewLl = helper.getView(R.id.ll_item_new_comers_gift_rv_bg);
        // The fixed height of 112 keeps every row the same height, whether or not its description
        // is shown.
        ViewSizeUtil.configViewInLinearLayout(rootViewLl, ViewGroup.LayoutParams.MATCH_PARENT, 112, new int[]{0,0,0,16}, null);

        //礼劵图片
        ImageView giftIv = helper.getView(R.id.iv_item_new_comers_gift);
        ViewSizeUtil.configViewInLinearLayout(giftIv, 80, 80, new int[]{16,16,40,16}, null);

        //礼劵名称
        TextView nameTv = helper.getView(R.id.tv_item_new_comers_gift_name);
        ViewSizeUtil.configViewInLinearLayout(nameTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,26,2}, null,28, R.color.color_6A3009);
        TextUtils.textBold(nameTv);
        nameTv.setText(item.getName());

        //礼劵描述
        TextView descTv = helper.getView(R.id.tv_item_new_comers_gift_desc);
        ViewSizeUtil.configViewInLinearLayout(descTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,26,0}, null,20, R.color.color_E6873F);
        TextUtils.textBold(descTv);

        // INVISIBLE keeps the description's space in the layout, so the name stays in the same
        // place on every row. Only the exact text "0" hides it, so a value such as "0.0" is still
        // shown.
        if(MyStringUtil.isEmpty(item.getPrice()) || item.getPrice().equals("0")){
            descTv.setVisibility(View.INVISIBLE);
        }else{
            descTv.setVisibility(View.VISIBLE);

            // For price "50", descStr is "面值50元": the price starts at index 2, just after "面值",
            // and indexOf("元") returns 4, so the two indices passed below bracket "50".
            String descStr = "面值"+item.getPrice()+"元";
            //设置描述文字大小
            descTv.setText(MyStringUtil.getDifferentSizeString(descStr,
                    new int[]{38},
                    new int[]{2},
                    new int[]{descStr.indexOf("元")}));
        }
    }
}
