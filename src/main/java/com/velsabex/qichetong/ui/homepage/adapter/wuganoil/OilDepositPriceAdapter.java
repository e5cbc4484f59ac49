/*
 * Supplies views for a list of oil deposit amounts in an AbsListView, including a placeholder view
 * when there is no data. getView inflates either the no-data layout or a price item, depending on
 * the item view type. It caches the found views in a ViewHolder stored as the view's tag and
 * reuses that holder when a convertView comes back. For data rows it shows the face price and sale
 * price, and marks the entry whose isDianji flag is set with a highlighted background and a
 * visible selection icon.
 */
package com.velsabex.qichetong.ui.homepage.adapter.wuganoil;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.wuganoil.OilDepositPrcieBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class OilDepositPriceAdapter extends BaseListAdapter<OilDepositPrcieBean> {


    public OilDepositPriceAdapter(Context context, List<OilDepositPrcieBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView  = convertView;
        ViewHolder mHolder;
        if (mView == null) {
            mHolder = new ViewHolder();
            //0为无数据类型
            if (getItemViewType(position) == 0){
                // mContext must be an Activity, since its layout inflater is obtained through this
                // cast.
                mView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data,parent,false);
                mHolder.noDataRootLayout = mView.findViewById(R.id.root_layout);
            }else{
                mView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_oil_deposit_price,parent,false);
                mHolder.mTvPrice = mView.findViewById(R.id.tv_item_oil_deposit_price);
                mHolder.mTvPayPrice = mView.findViewById(R.id.tv_item_oil_deposit_payprice);
                mHolder.mRlBg = mView.findViewById(R.id.rl_item_oil_deposit);
                mHolder.mIvXuanZe = mView.findViewById(R.id.iv_item_oil_deposit_xuanze);
            }
            // Storing the holder as the tag lets recycled views skip the findViewById lookups on
            // later calls.
            mView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) mView.getTag();
        }
        ViewSizeUtil.configViewInLinearLayout(mHolder.mRlBg,LinearLayout.LayoutParams.MATCH_PARENT,120);

        ViewSizeUtil.configViewInRelativeLayout(mHolder.mIvXuanZe,50,40,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.ALIGN_PARENT_RIGHT});

        ViewSizeUtil.configViewInLinearLayout(mHolder.mTvPrice,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,35,R.color.color_ffcccccc);

        ViewSizeUtil.configViewInLinearLayout(mHolder.mTvPayPrice,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,10,0,0},null,25,R.color.color_ffcccccc);

        //判断是否有数据
        if (hasNoData){
            // Sizes the placeholder to the full screen width and two thirds of the screen height;
            // for example, a 1080 by 1920 pixel screen gives 1080 by 1280.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(getScreenWidth(),getScreenHeight()*2/3);
            mHolder.noDataRootLayout.setLayoutParams(params);
        }else{
            mHolder.mTvPrice.setText(mDataList.get(position).getPrice()+"元");
            mHolder.mTvPayPrice.setText("售价:"+mDataList.get(position).getPayPrce()+"元");
            //是否选中
            if (mDataList.get(position).isDianji()){
                mHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));//数据字体颜色
                mHolder.mTvPayPrice.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
                mHolder.mRlBg.setBackground(mContext.getResources().getDrawable(R.drawable.oil_ffd0393c_3dp));//数据条目背景颜色
                mHolder.mIvXuanZe.setVisibility(View.VISIBLE);
            }else{
                mHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
                mHolder.mTvPayPrice.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
                mHolder.mRlBg.setBackground(mContext.getResources().getDrawable(R.drawable.oil_e6e6_3dp));
                mHolder.mIvXuanZe.setVisibility(View.GONE);
            }
        }

        return mView;

    }

    class ViewHolder{
        //无数据布局
        LinearLayout noDataRootLayout;
        //价格
        TextView mTvPrice;
        //售价
        TextView mTvPayPrice;
        //条目背景
        RelativeLayout mRlBg;
        //选中状态
        ImageView mIvXuanZe;
    }

    /**
     * Uses the system display metrics, which give the whole screen's size rather than the size of
     * this list or its window.
     */
    private int getScreenWidth(){
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight(){
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

}
