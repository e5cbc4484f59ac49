/*
 * Builds one row of the care-free goods list from each GoodsBean. For each row, convert sizes the
 * background, the long image, the bottom info panel, the name, the detail button and the
 * description through ViewSizeUtil, then fills them from the bean. A listener can be stored with
 * setListener, but convert does not call it. Row clicks reach the adapter's item-click listener
 * registered by its owner instead.
 */
package com.velsabex.qichetong.ui.member.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的养车-无忧（适配器）
 */
public class GoodsYangCheAdapter extends BaseQuickAdapter<GoodsBean> {

    /**
     * Every row inflates item_my_wuyou_goods_list, and data is the list the rows are built from.
     */
    public GoodsYangCheAdapter(List<GoodsBean>data) {
        super(R.layout.item_my_wuyou_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean data) {
        //背景
        ViewSizeUtil.configViewInLinearLayout((RelativeLayout) baseViewHolder.getView(R.id.rl_item_goods_yangche_list_bg),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{0,0,0,30},null);
        ImageView ivPic = baseViewHolder.getView(R.id.iv_item_goods_yangche_list);
        ViewSizeUtil.configViewInRelativeLayout(ivPic,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{RelativeLayout.CENTER_IN_PARENT});
        // The 20 is the corner radius passed to the image loader, so the long image is drawn with
        // rounded corners while filling the whole row.
        ImageLoaderUtils.displayRoundImage(data.getGoodsLongImg(),ivPic,20);
        //商品信息
        LinearLayout llBottomInfo = baseViewHolder.getView(R.id.ll_item_goods_yangche_list_bottom);
        // RelativeLayout.ALIGN_PARENT_BOTTOM pins the info panel to the bottom of the same
        // RelativeLayout that holds the centred, full-size image. Its height wraps the name,
        // button and description.
        ViewSizeUtil.configViewInRelativeLayout(llBottomInfo,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24,0,24,24},new int[]{0,36,0,36},new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});

        //商品名称
        TextView tvGoodsName = baseViewHolder.getView(R.id.tv_item_goods_list_yangche_name);
        // A width of 0 with weight 1.0f makes the name take whatever width its parent LinearLayout
        // has left after its other children. The 48 and the colour resource set the text size and
        // colour.
        ViewSizeUtil.configViewInLinearLayout(tvGoodsName,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,new int[]{36,0,30,0},null,48,R.color.color_FF4828);
        TextUtils.textBold(tvGoodsName);
        tvGoodsName.setText(data.getGoodsName());
        //查看详情
        HavePicTextView viewGoodsMore = baseViewHolder.getView(R.id.hptv_item_goods_list_yangche_bt);
        ViewSizeUtil.configViewInLinearLayout(viewGoodsMore,188,56,new int[]{0,0,0,0},null);
        viewGoodsMore.setMarginSize(16);
        // PicType.Right places the icon to the right of the text. The numbers size the icon and
        // text, and the colour matches the goods name.
        viewGoodsMore.setView(HavePicTextView.PicType.Right,24,24,24,R.color.color_FF4828);
        viewGoodsMore.setText("查看详情");
        viewGoodsMore.setImageResource(R.drawable.icon_move_car_play);
        TextUtils.textBold(viewGoodsMore.getTextView());
        //描述信息
        TextView tvDesc = baseViewHolder.getView(R.id.tv_item_goods_list_yangche_desc);
        ViewSizeUtil.configViewInLinearLayout(tvDesc,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,16,36,0},null,28,R.color.color_ff333333);
        tvDesc.setText(data.getGoodsDes());
        TextUtils.textBold(tvDesc);
    }


    private OnGoodsYangCheListener mOnGoodsYangCheListener;

    public void setListener(OnGoodsYangCheListener onGoodsYangCheListener){
        this.mOnGoodsYangCheListener = onGoodsYangCheListener;
    }

    public interface OnGoodsYangCheListener{
        void onClick(int positon);
    }
}
