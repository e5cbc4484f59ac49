/*
 * Builds and displays, at construction, a guide popup whose full-size image is chosen by an
 * integer type. configView inflates popup_marketing_yindao and sizes the image and back icon
 * through ViewSizeUtil. It then loads one of three mipmap images with Glide and passes the view to
 * the base window before show() runs.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 描述：营销模块引导
 */
public class MarketingYinDaoPop extends NewBasePopupWindow {

    private Context mContext;
    //1.裂变 2.砍价 3.拼团
    private int mType;

    /**
     * The type must be stored before configView, because the image switch reads it.
     */
    public MarketingYinDaoPop(Context mContext, int type) {
        this.mContext = mContext;
        this.mType = type;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_marketing_yindao, null);

        ImageView iv_pop_marketing_yindao = contentView.findViewById(R.id.iv_pop_marketing_yindao);
        int[] iv_pop_marketing_yindao_padding = {60, 60, 60, 30};
        int[] iv_pop_marketing_yindao_margin = {10};
        ViewSizeUtil.configViewInRelativeLayout(iv_pop_marketing_yindao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, iv_pop_marketing_yindao_padding, null,
                iv_pop_marketing_yindao_margin);

        // Values other than 1, 2 or 3 match no case, so Glide loads nothing and the ImageView
        // keeps whatever the layout gives it.
        switch (mType) {
            case 1:
                Glide.with(mContext).load(R.mipmap.liebian).into(iv_pop_marketing_yindao);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.kanjia).into(iv_pop_marketing_yindao);
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.pintuan).into(iv_pop_marketing_yindao);
                break;
        }

        ImageView iv_pop_marketing_yindao_back = contentView.findViewById(R.id.iv_pop_marketing_yindao_back);
        int[] iv_pop_marketing_yindao_back_padding = {0, 0, 0, 60};
        ViewSizeUtil.configViewInLinearLayout(iv_pop_marketing_yindao_back, 55, 55,
                iv_pop_marketing_yindao_back_padding, null);
        // The back icon is the close action this class wires; it dismisses and records the click.
        iv_pop_marketing_yindao_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both base-class flags are cleared before setView hands the content to
        // NewBasePopupWindow.
        canOutsideTouchable = false;
        canRootViewTouchable = false;

        setView(mContext, contentView);
    }

}
