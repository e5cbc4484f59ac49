/*
 * Binds each MyActivityBean into one item_my_activity row of a BaseQuickAdapter list. convert
 * first sizes every view through ViewSizeUtil and then fills it in. It sets a status badge whose
 * background is picked from the item's state name, then the goods image, name and description. For
 * activity type "1" or "2" it adds a savings line, a quantity and a total whose leading text is
 * styled apart from the amount. Because rows are recycled, all three type branches set the
 * visibility of those three views explicitly, so a reused row never keeps the previous item's
 * layout.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.MyActivityBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyActivityAdapter extends BaseQuickAdapter<MyActivityBean> {

    /**
     * The list is handed to the base adapter, which calls convert for each position it binds.
     */
    public MyActivityAdapter(List<MyActivityBean> data) {
        super(R.layout.item_my_activity, data);


    }

    /**
     * Runs on every bind, including recycled rows, so all sizing and styling below is reapplied
     * each time rather than cached.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyActivityBean item) {


        TextView tv_item_my_activity_status = holder.getView(R.id.tv_item_my_activity_status);
        // The badge is 172 by 68, with text size 30 in white. The last array lists the
        // RelativeLayout rules, which pin it to the parent's top-right corner.
        ViewSizeUtil.configViewInRelativeLayout(tv_item_my_activity_status, 172,
                68, new int[]{13, 25, 13, 5}, null, 30, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP});
        // Appending "" turns a null state name into the text "null" instead of passing null. The
        // switch below uses the same trick, since switching on a null String would throw.
        tv_item_my_activity_status.setText(item.getStateName() + "");
        tv_item_my_activity_status.setGravity(Gravity.CENTER);
        // Ongoing states (继续砍价, 继续拼团, 我的参与) share one background, and success states plus 我的发起
        // share a second. Failures get a third. 已下单 and any unmatched name, including "null", get
        // the default background.
        switch (item.getStateName() + "") {
            case "继续砍价":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_juse_bg);
                break;
            case "砍价成功":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_lanse_bg);
                break;
            case "砍价失败":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_huise_bg);
                break;
            case "继续拼团":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_juse_bg);
                break;
            case "拼团成功":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_lanse_bg);
                break;
            case "拼团失败":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_huise_bg);
                break;


            case "我的参与":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_juse_bg);
                break;
            case "我的发起":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_lanse_bg);
                break;
            case "已下单":
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_heise_bg);
                break;


            default:
                tv_item_my_activity_status.setBackgroundResource(R.mipmap.icon_activity_heise_bg);
                break;
        }




        LinearLayout ll_item_my_activity_bg = holder.getView(R.id.ll_item_my_activity_bg);
        // The top margin is 10 only at layout position 0, so just the first card is spaced from
        // the list top. Position 0 gets {20, 10, 20, 10} and every later row gets {20, 0, 20, 10}.
        ViewSizeUtil.configViewInRelativeLayout(ll_item_my_activity_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, holder.getLayoutPosition() == 0 ? 10 : 0, 20, 10}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        LinearLayout ll_item_my_activity_bottom = holder.getView(R.id.ll_item_my_activity_bottom);
        ViewSizeUtil.configViewInLinearLayout(ll_item_my_activity_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 90, 20, 60}, null);


        ImageView iv_item_my_activity = holder.getView(R.id.iv_item_my_activity);
        ViewSizeUtil.configViewInLinearLayout(iv_item_my_activity, 200, 220,
                new int[]{30, 0, 23, 0}, null);
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(item.getGoodsImg()), iv_item_my_activity);

        TextView tv_item_my_activity_title = holder.getView(R.id.tv_item_my_activity_title);
        ViewSizeUtil.configViewInLinearLayout(tv_item_my_activity_title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 10}, null, 30, R.color.color_ff484848);
        tv_item_my_activity_title.setText(item.getGoodsName());
        // Multi-line is allowed so long goods names wrap instead of being cut to one line.
        tv_item_my_activity_title.setSingleLine(false);
        TextUtils.textBold(tv_item_my_activity_title);

        TextView tv_item_my_activity_content = holder.getView(R.id.tv_item_my_activity_content);
        ViewSizeUtil.configViewInLinearLayout(tv_item_my_activity_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 10}, null, 20, R.color.color_9d9d9f);
        tv_item_my_activity_content.setText(item.getGoodsDesc());
        tv_item_my_activity_content.setSingleLine(false);

        TextView tv_item_my_activity_lilv = holder.getView(R.id.tv_item_my_activity_lilv);
        // Sized here for every row, but its text and visibility are only decided in the
        // activity-type branches below.
        ViewSizeUtil.configViewInLinearLayout(tv_item_my_activity_lilv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 20}, new int[]{10, 5, 10, 5}, 16, R.color.color_FFFD6450);


        TextView tv_item_my_activity_num = holder.getView(R.id.tv_item_my_activity_num);
        ViewSizeUtil.configViewInLinearLayout(tv_item_my_activity_num, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 10}, null, 20, R.color.color_9d9d9f);


        TextView tv_item_my_activity_price = holder.getView(R.id.tv_item_my_activity_price);
        ViewSizeUtil.configViewInLinearLayout(tv_item_my_activity_price, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, null, 22, R.color.color_FD5F52);



        // Type "1" rows show the bargain saving taken from getMostPrice, with the quantity and
        // total.
        if (item.getActiveType().equals("1")) {
            tv_item_my_activity_lilv.setVisibility(View.VISIBLE);
            tv_item_my_activity_lilv.setText("砍价立省¥" + item.getMostPrice());

            tv_item_my_activity_num.setVisibility(View.VISIBLE);
            tv_item_my_activity_num.setText("数量: ×" + item.getCQuantity());


            tv_item_my_activity_price.setVisibility(View.VISIBLE);

            // The size and colour ranges both run from 0 to tempStr.length(), so only the "共…合计: "
            // prefix is restyled and the ¥ amount keeps the view's own size and colour. With
            // quantity 2 the prefix "共2件商品 合计: " is 10 characters, so characters 0 to 10 are
            // restyled.
            String tempStr = "共" + item.getCQuantity() + "件商品 合计: ";
            tv_item_my_activity_price.setText(MyStringUtil.getDifferentSizeAndColorString(
                    tempStr + "¥" + item.getGoodPrice(),
                    new int[]{22}, new int[]{0}, new int[]{tempStr.length()},
                    new int[]{R.color.color_000000}, new int[]{0}, new int[]{tempStr.length()}));


        } else if (item.getActiveType().equals("2")) {
            tv_item_my_activity_lilv.setVisibility(View.VISIBLE);

            // Price type "1" shows the group saving as a ¥ amount, and type "2" shows it as a
            // percentage. For example, a groupThan of 15 gives "拼团成功立省 15%".
            if (item.getPriceType().equals("1")){

                tv_item_my_activity_lilv.setText("拼团成功立省 ¥" + item.getGroupThan());

            } else if (item.getPriceType().equals("2")){
                tv_item_my_activity_lilv.setText("拼团成功立省 " + item.getGroupThan()+"%");

            }

            tv_item_my_activity_num.setVisibility(View.VISIBLE);
            tv_item_my_activity_num.setText("数量: ×" + item.getCQuantity());

            tv_item_my_activity_price.setVisibility(View.VISIBLE);

            String tempStr = "共" + item.getCQuantity() + "件商品 合计: ";
            tv_item_my_activity_price.setText(MyStringUtil.getDifferentSizeAndColorString(
                    tempStr + "¥" + item.getGoodPrice(),
                    new int[]{22}, new int[]{0}, new int[]{tempStr.length()},
                    new int[]{R.color.color_000000}, new int[]{0}, new int[]{tempStr.length()}));
        } else {

            // Any other activity type hides all three lines, so the row shows only the badge,
            // image, name and description.
            tv_item_my_activity_lilv.setVisibility(View.GONE);
            tv_item_my_activity_num.setVisibility(View.GONE);
            tv_item_my_activity_price.setVisibility(View.GONE);

        }


    }


}
