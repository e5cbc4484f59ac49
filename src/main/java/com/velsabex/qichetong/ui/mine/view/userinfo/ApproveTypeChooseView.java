/*
 * Shows a popup offering WeChat or Alipay as the verification method. The constructor stores the
 * callback and context, and initView inflates popupwindow_approve_type_choose, then sizes and
 * wires each view. It then hands root_view to the base popup, and show() displays it. Each choice
 * button first calls its listener method, then dismisses the popup and reports the click to
 * Sensors Data. The cancel button only dismisses and reports.
 */
package com.velsabex.qichetong.ui.mine.view.userinfo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 认证方式选择弹窗
 */

public class ApproveTypeChooseView extends NewBasePopupWindow {

    private Context context;

    //root
    private LinearLayout rootView;
    //内容区域
    private RelativeLayout contentLayout;

    //提示内容
    private TextView title;

    //微信认证
    private HavePicTextView weiXinBtn;
    //支付宝认证
    private HavePicTextView aliBtn;

    //取消按钮
    private TextView cancelBtn;

    private OnBtnClickListener listener;


    /**
     * context must be assigned before initView, which uses it to inflate the layout. listener is
     * only dereferenced inside the click handlers, so a null listener fails only when a choice is
     * tapped.
     */
    public ApproveTypeChooseView(Context context, OnBtnClickListener listener) {
        this.listener = listener;
        this.context = context;
        initView();
        show();
    }


    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.popupwindow_approve_type_choose, null);
        //root
        rootView = (LinearLayout) view.findViewById(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //内容区域
        contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
        // The popup itself is the content area's click listener, so taps there go to the onClick
        // it inherits from the base popup.
        contentLayout.setOnClickListener(this);
        ViewSizeUtil.configViewInLinearLayout(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, 480);

        //提示内容
        title = (TextView) view.findViewById(R.id.title);
        ViewSizeUtil.configViewInRelativeLayout(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 64}, null, 34, R.color.color_ff333333, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        title.setText("请选择以下方式认证");


        //微信认证
        weiXinBtn = (HavePicTextView) view.findViewById(R.id.wei_xin_btn);
        // The WeChat button sits below the title, 164 units in from the left. The Alipay button
        // mirrors it, 164 units in from the right edge.
        ViewSizeUtil.configViewInRelativeLayout(weiXinBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{164, 0, 0, 0}, null, new int[]{RelativeLayout.BELOW}, new int[]{R.id.title});
        weiXinBtn.setMarginSize(22);
        weiXinBtn.setView(HavePicTextView.PicType.Top, 104, 104, 30, R.color.color_ff333333);
        weiXinBtn.setText("微信");
        weiXinBtn.setImageResource(R.drawable.wei_xin_icon);
        weiXinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWeiXinClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //支付宝认证
        aliBtn = (HavePicTextView) view.findViewById(R.id.ali_btn);
        // ALIGN_TOP against wei_xin_btn keeps both choices on one row. Anything placed below
        // wei_xin_btn therefore also lands below the Alipay button.
        ViewSizeUtil.configViewInRelativeLayout(aliBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 164, 0}, null, new int[]{RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_RIGHT}, new int[]{R.id.wei_xin_btn, RelativeLayout.TRUE});
        aliBtn.setMarginSize(22);
        aliBtn.setView(HavePicTextView.PicType.Top, 104, 104, 30, R.color.color_ff333333);
        aliBtn.setText("支付宝");
        aliBtn.setImageResource(R.drawable.zhi_fu_bao_icon);
        aliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAliClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //取消按钮
        cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The cancel button spans the width with 28-unit side margins and sits 62 units below the
        // icon row.
        ViewSizeUtil.configViewInRelativeLayout(cancelBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 62, 28, 0}, new int[]{0, 28, 0, 24}, 30, R.color.color_ff333333, new int[]{RelativeLayout.BELOW}, new int[]{R.id.wei_xin_btn});
        cancelBtn.setGravity(Gravity.CENTER);

        // The popup displays the view found as root_view, not the inflated view itself.
        setView(context, rootView);
    }


    /**
     * Callback for the two choices; each method runs before the popup closes.
     */
    public interface OnBtnClickListener{
        void onWeiXinClick();
        void onAliClick();
    }
}
