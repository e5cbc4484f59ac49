/*
 * A full-screen popup that plays the video at a URL and has a close button in the top-right
 * corner. The constructor builds the player and the button, wraps them with setView, and shows the
 * popup at once. Closing the popup releases the player.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 通用播放视频框
 */
public class PlayVideoVIew extends NewBasePopupWindow{

    /**
     * This field hides the base class's rootView. Here it is the inner content layout, while the
     * base field holds the wrapper created in setView.
     */
    private RelativeLayout rootView;
    private ImageView back;
    private JCVideoPlayerStandard jcVideoPlayerStandard;

    public PlayVideoVIew(Context context, String url){
        rootView=new RelativeLayout(context);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        back=new ImageView(context);
        // The 70-by-70 button sits below the height returned by
        // PhoneInfoUtil.getIdentifierHeight(), plus 20, and is aligned to the right edge.
        ViewSizeUtil.configViewInRelativeLayout(back,70,70,new int[]{0, PhoneInfoUtil.getIdentifierHeight()+20,20,0},null, new int[]{ RelativeLayout.ALIGN_PARENT_RIGHT});
        back.setImageResource(R.drawable.close_icon_white);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        jcVideoPlayerStandard=new JCVideoPlayerStandard(context);
        ViewSizeUtil.configViewInRelativeLayout(jcVideoPlayerStandard,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{ RelativeLayout.CENTER_IN_PARENT});
        jcVideoPlayerStandard.setUp(
                MyStringUtil.checkUrl(url), 1 , " ");

        rootView.addView(jcVideoPlayerStandard);
        // The button is added after the player, so the RelativeLayout draws it on top of the
        // video.
        rootView.addView(back);

        setView(context,rootView);
        // Closing the window, by the close button or a tap on the root, stops and releases the
        // player.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                jcVideoPlayerStandard.release();
            }
        });

        // show() is called last, after the dismiss listener is registered, so every close path
        // releases the player.
        show();
    }
}
