/*
 * Binds map search results (Baidu PoiInfo) to rows that show a location-pin title and a
 * distance-plus-address line, painting the current search text in a highlight colour wherever it
 * occurs. The search text is held in one field set through setContentText. The caller must set it
 * before rows are bound, because convert searches both strings for it.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Description:地点搜索结果适配器，高亮匹配的搜索文字
 */

public class AppointmentPoiAdapter extends BaseQuickAdapter<PoiInfo> {
    /**
     * Search text shared by every row; set by setContentText and read on each bind.
     */
    private String mContent;

    public AppointmentPoiAdapter(List<PoiInfo> data) {
        super(R.layout.item_appointment_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_appointment_poi_bg),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,0},new int[]{36,0,36,0});
        HavePicTextView mHptvTitle = (HavePicTextView) helper.getView(R.id.hptv_item_appointment_title);
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,18,0,2},null);
        mHptvTitle.setMarginSize(14);
        mHptvTitle.setView(HavePicTextView.PicType.Left, 28,28,28,R.color.color_ff333333);
        mHptvTitle.setImageResource(R.drawable.icon_red_poi_location);
        String name = item.getName();
        // String.indexOf throws on a null argument, so binding needs mContent set first; -1 means
        // no match and the name is shown plain. For example, name "城东广场" with search text "广场"
        // gives 2, so the name is highlighted.
        final int indexNameStart = name.indexOf(mContent);
        Log.i("indexNameStart",indexNameStart+"@@@");
        if (indexNameStart!=-1) {
            mHptvTitle.setText(MyStringUtil.changeColorMatcherSearchText(R.color.color_FF3100,name,mContent));
        } else {
            mHptvTitle.setText(name);
        }

        TextView mTvAddress = (TextView) helper.getView(R.id.tv_item_appointment_address);
        ViewSizeUtil.configViewInLinearLayout(mTvAddress,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{40,0,0,20},null,22,R.color.color_ff999999);
        mTvAddress.setSingleLine(false);
        // The distance text comes first, then two spaces, then the address, so a search text that
        // matches part of the distance is highlighted too.
        final String address = MyStringUtil.convertMetersToKilometers(item.getDistance())+"  "+item.getAddress();
        if (address.indexOf(mContent)!=-1) {
            mTvAddress.setText(MyStringUtil.changeColorMatcherSearchText(R.color.color_FF3100,address,mContent));
        } else {
            mTvAddress.setText(address);
        }
    }

    public void setContentText(String content) {
        mContent = content;
    }
}
