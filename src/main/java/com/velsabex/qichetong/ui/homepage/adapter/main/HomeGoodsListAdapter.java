/*
 * Drives a mixed feed with BaseMultiItemQuickAdapter: items of type 1 render as goods cards and
 * items of type 2 as activity cards, each with its own layout registered in the constructor.
 * convert dispatches on getItemType to getGoodsTypeView or getActivityTypeView. Goods cards nest a
 * HomeGoodsActivityGvAdapter grid of promotion rules. Activity cards nest a vertical RecyclerView
 * with a HomeActivityAdapter, whose item clicks are forwarded to the OnHomeGoodsListener with both
 * the outer and inner positions.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeGoodListBean;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class HomeGoodsListAdapter extends BaseMultiItemQuickAdapter<HomeGoodListBean> {
    /**
     * May be null; the click handler checks it first, so clicks are then dropped.
     */
    private OnHomeGoodsListener mOnHomeGoodsListener;

    public HomeGoodsListAdapter(List<HomeGoodListBean> data, OnHomeGoodsListener listener) {
        // The type keys 1 and 2 registered below must match what each HomeGoodListBean returns
        // from getItemType, because convert switches on exactly these two values.
        super(data);
        mOnHomeGoodsListener = listener;
        //初始化布局
        addItemType(1, R.layout.item_home_goods_list);
        addItemType(2, R.layout.item_home_activity_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodListBean item) {
        // An item type other than 1 or 2 matches no case, and convert binds nothing for it.
        switch (item.getItemType()) {
            case 1:
                getGoodsTypeView(helper, item);
                break;
            case 2:
                getActivityTypeView(helper, item);
                break;
        }
    }

    /**
     * Builds a goods card from top to bottom: container, picture area with activity tag, promotion
     * grid, goods image and brand badge, then the name, the guide and discount prices, and the
     * final price line. Each optional view is shown or hidden explicitly because the holder may
     * come from another goods item.
     */
    private void getGoodsTypeView(BaseViewHolder helper, HomeGoodListBean item) {
        CardView root = helper.getView(R.id.cardview_item_home_goods);
        ViewSizeUtil.configViewInRelativeLayout(
                root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 20}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        RelativeLayout pic = helper.getView(R.id.rl_item_home_goods_pic);
        ViewSizeUtil.configViewInLinearLayout(pic, ViewGroup.LayoutParams.MATCH_PARENT, 344, new int[]{0, 0, 0, 0}, null);
        TextView tvActivityName = helper.getView(R.id.tv_item_home_goods_huodong_activity_name);
        ViewSizeUtil.configViewInRelativeLayout(
                tvActivityName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24, 22, 24, 22}, new int[]{4, 4, 4, 4},
                20, R.color.color_FFFFFF,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        tvActivityName.setGravity(Gravity.CENTER);
        tvActivityName.setBackgroundResource(R.drawable.tab_ff9d08_all_4dp);
        // The tag label is hidden when getActivityTag is empty by MyStringUtil.isEmpty, and is
        // otherwise shown with the tag text.
        if(MyStringUtil.isEmpty(item.getActivityTag())){
            tvActivityName.setVisibility(View.GONE);
        }else {
            tvActivityName.setVisibility(View.VISIBLE);
            tvActivityName.setText(item.getActivityTag());
        }

        MyGridView gvHuoDong = helper.getView(R.id.gv_item_home_goods_huodong);
        ViewSizeUtil.configViewInRelativeLayout(
                gvHuoDong, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24, 22, 24, 22}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        gvHuoDong.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        gvHuoDong.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        // A new grid adapter is created on every bind and wraps this item's own promotion list, so
        // the grid never keeps rules from a previously bound item.
        HomeGoodsActivityGvAdapter adapter = new HomeGoodsActivityGvAdapter(mContext, item.getPromoteRuleList());
        gvHuoDong.setAdapter(adapter);
        gvHuoDong.setSelector(R.color.transparent);//设置背景透明
        // An empty rule list hides the grid. The list must not be null, because both the adapter
        // and size() use it directly.
        if(item.getPromoteRuleList().size()>0){
            gvHuoDong.setVisibility(View.VISIBLE);
        }else {
            gvHuoDong.setVisibility(View.GONE);
        }

        ImageView goodsIcon = helper.getView(R.id.iv_item_home_goods_list);
        ViewSizeUtil.configViewInRelativeLayout(
                goodsIcon, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{0, 0, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.displayImage(item.getImgUrl(), goodsIcon);
        ImageView type = helper.getView(R.id.iv_item_home_goods_type);
        ViewSizeUtil.configViewInRelativeLayout(
                type, 98, 40,
                new int[]{0, 0, 20, 16}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT});
        // For the brand badge, a brandType of exactly "1" picks icon_pinpaijian, any other
        // non-empty value picks icon_yuanchangjian, and an empty value hides the badge.
        if(!MyStringUtil.isEmpty(item.getBrandType())){
            type.setVisibility(View.VISIBLE);
            if (item.getBrandType().equals("1")) {
                type.setImageResource(R.drawable.icon_pinpaijian);
            }else {
                type.setImageResource(R.drawable.icon_yuanchangjian);
            }
        }else {
            type.setVisibility(View.GONE);
        }

        TextView goodsName = helper.getView(R.id.tv_item_home_goods_list_name);
        ViewSizeUtil.configViewInLinearLayout(
                goodsName,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{16, 16, 16, 14}, null,
                30, R.color.color_000000);
        TextUtils.textBold(goodsName);
        // setSingleLine(false) resets the TextView's maximum line count. setMaxLines(2) must
        // therefore come after it for the two-line limit with an end ellipsis to take effect.
        goodsName.setSingleLine(false);
        goodsName.setText(item.getGoodsName());
        goodsName.setMaxLines(2);
        goodsName.setEllipsize(android.text.TextUtils.TruncateAt.END);

        TextView tvZhiDaoPrice = helper.getView(R.id.tv_item_home_goods_list_zhidao_price);
        ViewSizeUtil.configViewInLinearLayout(
                tvZhiDaoPrice,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{16, 0, 8, 0}, new int[]{6, 4, 6, 4},
                18, R.color.color_FF2A2A);
        TextUtils.addCenterLine(tvZhiDaoPrice);
        // Both prices go through Double.valueOf and then MyToolsUtil.getTwoPointString with 2 as
        // its second argument, before the label text is put in front.
        tvZhiDaoPrice.setText("指导价: " + MyToolsUtil.getTwoPointString(Double.valueOf(item.getZhiDaoPrice()), 2));
        TextView tvYouHuiPrice = helper.getView(R.id.tv_item_home_goods_list_youhui_price);
        ViewSizeUtil.configViewInLinearLayout(
                tvYouHuiPrice,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 16, 0}, new int[]{6, 4, 6, 4},
                18, R.color.color_FF2A2A);
        tvYouHuiPrice.setText("优惠: " + MyToolsUtil.getTwoPointString(Double.valueOf(item.getYouHuiPrice()), 2) + "元");

        TextView goodsPrice = helper.getView(R.id.tv_item_mall_project_list_goods_price);
        ViewSizeUtil.configViewInLinearLayout(
                goodsPrice,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{16, 16, 16, 16}, null,
                32, R.color.color_FF2A2A);
        TextUtils.textBold(goodsPrice);
        String zhouKouText = "";
        // The prefix is added only when isShowZhouKouText is true; otherwise the line starts
        // directly with the yen sign.
        if(item.isShowZhouKouText()){
            zhouKouText = "折后价(含工时费):";
        }
        // The arrays pair size 22 with start 0 and end zhouKouText.length() + 1, and the black
        // colour with start 0 and end zhouKouText.length(). With the 10-character prefix, the ends
        // are 11 and 10, so the size range reaches just past the yen sign at offset 10. Without
        // the prefix, the ends are 1 and 0, so only the yen sign falls in the size range and the
        // colour range is empty.
        goodsPrice.setText(MyStringUtil.getDifferentSizeAndColorString("" + zhouKouText + "\u00a5 " + MyToolsUtil.getTwoPointString(Double.valueOf(item.getGoodsPrice()), 2),
                new int[]{22},
                new int[]{0},
                new int[]{zhouKouText.length() + 1},
                new int[]{R.color.color_000000},
                new int[]{0},
                new int[]{zhouKouText.length()}));
    }

    /**
     * Builds an activity card: a full-width header image 144 high and a vertical RecyclerView of
     * the item's activity images, with a new HomeActivityAdapter on every bind.
     */
    private void getActivityTypeView(BaseViewHolder helper, HomeGoodListBean item) {
        CardView root = helper.getView(R.id.cardview_item_home_activity);
        ViewSizeUtil.configViewInRelativeLayout(
                root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 20}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        ImageView top = helper.getView(R.id.iv_item_home_activity_top);
        ViewSizeUtil.configViewInRelativeLayout(
                top, ViewGroup.LayoutParams.MATCH_PARENT, 144,
                new int[]{0, 0, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        RecyclerView mRecyclerView = helper.getView(R.id.rv_home_home_activity_list);
        // The list is aligned to the parent's top and not placed below the header, and its first
        // array is {12, 70, 12, 16}.
        ViewSizeUtil.configViewInRelativeLayout(
                mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{12, 70, 12, 16}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        HomeActivityAdapter adapter = new HomeActivityAdapter(item.getActivityList());
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the inner list does not take part in nested scrolling
        // with the outer feed.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if(mOnHomeGoodsListener != null){
                    // The outer position is read from the holder at click time, not at bind time,
                    // so it follows any later shifts of the feed; i is the index within
                    // item.getActivityList().
                    mOnHomeGoodsListener.onChildClick(helper.getLayoutPosition(), i);
                }
            }
        });
    }

    /**
     * Receives taps on an activity image: pPosition is the card's position in this adapter and
     * cPosition is the image's index in that card's activity list.
     */
    public interface OnHomeGoodsListener{
        void onChildClick(int pPosition, int cPosition);
    }
}
