/*
 * Binds each oil card row in a RecyclerView list. convert sizes the row's views through
 * ViewSizeUtil and shows the card's name, grouped card number and binding date. It shows the
 * default-card badge only for cards whose select status is 1. Clicks on the whole row and on the
 * edit icon go to the OnMyOilCardListener given to the constructor, with the row's layout
 * position. Each click is also reported to the Sensors analytics tracker.
 */
package com.velsabex.qichetong.ui.homepage.adapter.wuganoil;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.wuganoil.MyOilCardListBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyOilCardRvAdapter extends BaseQuickAdapter<MyOilCardListBean> {

    public List<MyOilCardListBean> mList;

    private OnMyOilCardListener mOnMyOilCardListener;

    /**
     * The listener is stored and called directly from both click handlers with no null check, so
     * it must be non-null before any row can be tapped.
     */
    public MyOilCardRvAdapter(List<MyOilCardListBean> data, OnMyOilCardListener mOnMyOilCardListener) {
        super(R.layout.item_my_oil_card_rv,data);
        this.mOnMyOilCardListener = mOnMyOilCardListener;
        this.mList = data;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MyOilCardListBean info) {

        //整个条目
        LinearLayout mLlClick = baseViewHolder.getView(R.id.ll_item_my_oil_card_click);
        //顶部样式
        LinearLayout mLlTop = baseViewHolder.getView(R.id.ll_item_my_oil_card_top);
        //底部样式
        LinearLayout mLlBottom = baseViewHolder.getView(R.id.ll_item_my_oil_card_bottom);
        //顶部中的标题样式
        LinearLayout mLlTopTitle = baseViewHolder.getView(R.id.ll_item_my_oil_card_top_title);
        //标题
        TextView mTvTitle = baseViewHolder.getView(R.id.tv_item_my_oil_card_title);
        //卡号
        TextView mTvCardNumber = baseViewHolder.getView(R.id.tv_item_my_oil_card_number);
        //绑定日期
        TextView mTvDate = baseViewHolder.getView(R.id.tv_item_my_oil_card_date);
        //默认卡
        TextView mTvMoren = baseViewHolder.getView(R.id.tv_item_my_oil_card_moren);
        //底部-修改
        ImageView mIvXiuGai = baseViewHolder.getView(R.id.iv_item_my_oil_card_xiugai);

        // Only the first row gets 25 as the second value of the first array; every other row gets
        // 0 there, so the extra space appears above the top card alone.
        ViewSizeUtil.configViewInLinearLayout(mLlClick,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,baseViewHolder.getLayoutPosition() == 0 ? 25 : 0,30,25},null);

        ViewSizeUtil.configViewInLinearLayout(mLlTop,ViewGroup.LayoutParams.MATCH_PARENT,200,null, new int[]{40, 0, 40,0});

        ViewSizeUtil.configViewInLinearLayout(mLlBottom,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{40, 0, 40, 0});

        mLlBottom.setGravity(Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mLlTopTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0, 36, 0, 20},null);

        ViewSizeUtil.configViewInLinearLayout(mTvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,46,R.color.white);

        ViewSizeUtil.configViewInLinearLayout(mTvCardNumber,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,null,null,36,R.color.white);

        ViewSizeUtil.configViewInLinearLayout(mTvMoren,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,34,R.color.white);

        ViewSizeUtil.configViewInLinearLayout(mTvDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,26,0,26},24,R.color.color_F9683D);

        ViewSizeUtil.configViewInLinearLayout(mIvXiuGai,42,42,new int[]{30,0,0,0},null);

        //加油卡的类型
        switch (info.getCardType()){
            case 0 :
                break;
            case 1 :
                break;
        }

        mTvDate.setGravity(Gravity.CENTER_VERTICAL);

        mLlTopTitle.setGravity(Gravity.CENTER_VERTICAL);

        //选择状态,1是选中状态
        switch (info.getSelectStatus()){
            // Visibility is set in both branches because rows are recycled. Without the GONE
            // branch, a badge made visible for a selected card would stay on a later unselected
            // card bound to the same view.
            case 1 ://选中状态
                mTvMoren.setVisibility(View.VISIBLE);
                break;
            default :
                mTvMoren.setVisibility(View.GONE);
                break;
        }

        mTvTitle.setText(info.getName());
        // Inserts a space after every run of four digits that is not at the end of the string. For
        // example, 1234567890123456 becomes 1234 5678 9012 3456, and 123456 becomes 1234 56, with
        // no trailing space.
        mTvCardNumber.setText(info.getNumber().replaceAll("\\d{4}(?!$)", "$0 "));
        mTvDate.setText("绑定日期: "+info.getDate());

        mLlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read when the click happens rather than captured at bind time,
                // so it matches the row's current place even if items were inserted or removed
                // since binding.
                mOnMyOilCardListener.onCardClick(baseViewHolder.getLayoutPosition());

                //数据收集
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //编辑
        mIvXiuGai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mOnMyOilCardListener.onEditClick(baseViewHolder.getLayoutPosition());

                //数据收集
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * Both callbacks receive the row's layout position at the time of the click, and the row tap
     * and the edit-icon tap are reported through separate methods.
     */
    public interface OnMyOilCardListener{

        void onCardClick(int position);

        void onEditClick(int position);
    }
}
