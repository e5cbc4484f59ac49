/*
 * Binds one traffic-violation result: a summary line, the location, the behavior and the date.
 * Each TextView is sized and colored through ScreenSizeUtil, made multi-line and left-aligned,
 * then filled. The summary has the points, the fine and the handling name, and color_6795f3 is
 * applied to the numbers and, in one case, to the name.
 */
package com.velsabex.qichetong.ui.homepage.adapter.trafficviolations;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.trafficviolations.QueryResultBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class QueryResultQuickAdapter extends BaseQuickAdapter<QueryResultBean> {

    public QueryResultQuickAdapter(List<QueryResultBean> data) {
        super(R.layout.query_result_item,data);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, QueryResultBean mData) {
        LinearLayout mRootLayout = mHolder.getView(R.id.root_layout);
        ScreenSizeUtil.configView(mRootLayout,mContext,new int[]{40,0,0,0},null);
        TextView mInfo = mHolder.getView(R.id.info);
        ScreenSizeUtil.configView(mInfo,mContext,null,new int[]{0,20,0,0},28,R.color.color_3d3d3d);
        mInfo.setSingleLine(false);
        ScreenSizeUtil.setLetterSpacingNull(mInfo);
        mInfo.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
        // getPoint is called here and again for the span lengths below, so both calls must return
        // the same string or the fine span will be misplaced.
        String mClickInfo="扣"+mData.getCFen()+"分 | 罚款"+ MyStringUtil.getPoint(mData.getCMoney(),"0")+"元 | "+mData.getcHandledName();
        // With points 3, fine "200" and name N, the text is "扣3分 | 罚款200元 | N". The spans are
        // [1,2) for the points and [8,11) for the fine. When the handled flag is "0", the name
        // span starts at the index of "元" plus 4, which is 15, just past "元 | ". Any other flag
        // gives an empty span at the text end, so the name stays uncolored.
        mInfo.setText(
                MyStringUtil.changeColorInDifferentPos(mClickInfo,R.color.color_6795f3
                        ,new int[]{mClickInfo.indexOf("扣")+1
                                ,mClickInfo.indexOf("罚款")+2
                                ,"0".equals(mData.getCHandled())?mClickInfo.indexOf("元")+4:mClickInfo.length()}
                        ,new int[]{mClickInfo.indexOf("扣")+1+String.valueOf(mData.getCFen()).length()
                                ,mClickInfo.indexOf("罚款")+2+MyStringUtil.getPoint(mData.getCMoney(),"0").length()
                                ,"0".equals(mData.getCHandled())?mClickInfo.indexOf("元")+4+mData.getcHandledName().length():mClickInfo.length()}));
        TextView mAddress = mHolder.getView(R.id.address);
        ScreenSizeUtil.configView(mAddress,mContext,null,new int[]{0,20,0,0},28,R.color.color_3d3d3d);
        mAddress.setSingleLine(false);
        ScreenSizeUtil.setLetterSpacingNull(mAddress);
        mAddress.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
        mAddress.setText("违章地点："+mData.getCArea());
        TextView mDesc = mHolder.getView(R.id.desc);
        ScreenSizeUtil.configView(mDesc,mContext,null,new int[]{0,20,0,0},28,R.color.color_343434);
        mDesc.setSingleLine(false);
        mDesc.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setLetterSpacingNull(mDesc);
        mDesc.setText("违章行为："+mData.getCAct());
        TextView mTime = mHolder.getView(R.id.time);
        ScreenSizeUtil.configView(mTime,mContext,null,new int[]{0,20,0,30},28,R.color.color_a4a4a4);
        mTime.setSingleLine(false);
        mTime.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setLetterSpacingNull(mTime);
        // The date string is shown without formatting.
        mTime.setText(mData.getCDate());
    }
}
