/*
 * Shows a popup holding one image loaded from a URL, sized through ViewSizeUtil and installed into
 * the BasePopupWindow base class. The constructor stores its arguments, builds the view in
 * configView and then calls show, so the popup is shown as part of creating the object.
 */
package com.velsabex.qichetong.ui.homepage.view.insured;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class InsuredPayWindow extends BasePopupWindow{

    private Context mContext;
    private String mUrl;
    private OnViewClickListener mListener;

    public InsuredPayWindow(Context context, String url, OnViewClickListener onViewClickListener) {
        mContext = context;
        mUrl = url;
        mListener = onViewClickListener;
        // configView must run before show so the base class already has the content view when it
        // is asked to display it.
        configView();
        show();
    }

    private void configView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_insured_pay, null);
        ImageView ivContent = view.findViewById(R.id.iv_pop_insured_pay);
        ViewSizeUtil.configViewInLinearLayout(ivContent,580,580,null,null);
        ImageLoaderUtils.displayImage(mUrl,ivContent);
        Log.i("mUrl",mUrl);
        // Clicking the image only records the click with the analytics helper; no other action is
        // taken.
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setView(mContext, view);
    }

    public interface OnViewClickListener {
        void onItemClick(PopupWindow window,String price);
    }

}
