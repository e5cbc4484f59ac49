/*
 * Shows a bottom popup built on NewBasePopupWindow that lists the caller's options and lets the
 * user pick exactly one before confirming. Selection lives in each list element's type flag and is
 * changed in place on the caller's list. Tapping a row sets that row's flag and clears all others,
 * then redraws the list. The confirm button looks for a flagged element and reports its index
 * through onQueRenClick, then dismisses. If nothing is flagged, the popup stays open. configView
 * builds the content and hands it to setView with the inherited gravity, and the constructor then
 * calls show.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.MallProLiChengBiPopBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.ui.vip.adapter.MallProLiChengBiPopAdapter;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MallProLiChengBiPop extends NewBasePopupWindow {
    private Context mContext;
    private MallProLiChengBiPopAdapter mMallProLiChengBiPopAdapter;
    private OnMallProLiChengBiListener mOnMallProLiChengBiListener;
    /**
     * The list is shared with the adapter and the click handlers, so flag changes made here are
     * also visible to the caller that passed it in.
     */
    private List<MallProLiChengBiPopBean> mMallProLiChengBiPopList;

    /**
     * configView must run before show, because it supplies the content view and gravity.
     */
    public MallProLiChengBiPop(Context context,List<MallProLiChengBiPopBean> list,OnMallProLiChengBiListener onMallProLiChengBiListener) {
        this.mContext=context;
        this.mMallProLiChengBiPopList=list;
        this.mOnMallProLiChengBiListener=onMallProLiChengBiListener;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.popup_mall_pro_lichengbi,null);

        LinearLayout popRootBg=(LinearLayout)mView.findViewById(R.id.ll_pop_mall_pro_lichengbi_bg);

        // The empty handler makes taps on the sheet background do nothing beyond analytics
        // tracking.
        popRootBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击无反应
                SensorsDataAutoTrackHelper.trackViewOnClick(view);//加入神策数据埋点
            }
        });

        TextView popTitle=(TextView)mView.findViewById(R.id.tv_pop_mall_pro_lichengbi_title);
        ViewSizeUtil.configViewInLinearLayout(popTitle,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,40,0,10}, null,36, R.color.color_ff484848);
        TextUtils.textBold(popTitle);

        RecyclerView popRv=(RecyclerView)mView.findViewById(R.id.rv_pop_mall_pro_lichengbi);
        popRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        mMallProLiChengBiPopAdapter=new MallProLiChengBiPopAdapter(mMallProLiChengBiPopList);

        popRv.setAdapter(mMallProLiChengBiPopAdapter);

        mMallProLiChengBiPopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Single selection: tapping position 2 in a four-item list leaves the flags false,
                // false, true, false.
                for (int i=0;i<mMallProLiChengBiPopList.size();i++){
                    if (i==position){
                        mMallProLiChengBiPopList.get(i).setType(true);
                    }else{
                        mMallProLiChengBiPopList.get(i).setType(false);
                    }
                }

                // Redraws every row so the previously chosen row loses its selected state.
                mMallProLiChengBiPopAdapter.notifyDataSetChanged();
            }
        });

        TextView popTvBt=(TextView)mView.findViewById(R.id.tv_pop_mall_pro_lichengbi_bt);
        ViewSizeUtil.configViewInLinearLayout(popTvBt, ViewGroup.LayoutParams.MATCH_PARENT,100, new int[]{44,30,44,30}, null,36, R.color.color_FFFFFF);
        popTvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(popTvBt);

        popTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener, the confirm button only records the click.
                if (mOnMallProLiChengBiListener!=null){

                    boolean bt=false;
                    int btPosition=0;

                    // The loop does not stop early, so if several elements arrive already flagged,
                    // the last flagged index wins; with none flagged, bt stays false.
                    for (int i=0;i<mMallProLiChengBiPopList.size();i++){
                        if (mMallProLiChengBiPopList.get(i).isType()){
                            bt=true;
                            btPosition=i;
                        }
                    }

                    // Without a selection the popup stays open and nothing is reported.
                    if (bt){
                        mOnMallProLiChengBiListener.onQueRenClick(btPosition);
                        dismiss();
                    }


                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);//加入神策数据埋点

            }
        });

        // Inherited placement field, set before setView so the sheet is laid out at the bottom of
        // the screen.
        gravity=Gravity.BOTTOM;

        setView(mContext, mView);
    }

    public interface OnMallProLiChengBiListener{

        void onQueRenClick(int position);
    }
}
