/*
 * Builds a vertical pop-up with two tappable rows, an online customer-service entry and a phone
 * entry, and offers three ways to place it on screen. The constructor stores the activity and runs
 * config, which builds the layout and hands it to the base class through setAutoView before any
 * show method can be called. Tapping the chat row opens an instant-messaging chat only when a
 * verification check passes. Tapping the phone row builds a confirmation prompt whose dial button
 * records an analytics event and places the call. showViewNew places the window directly above or
 * below an anchor view, depending on the free screen space beneath it.
 */
package com.velsabex.qichetong.ui.main;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.qcloud.im.utils.IMUtils;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class CustomerPopUpWindow extends NewBasePopupWindow {
    /**
     * Serves as the context for every view built here and is passed to the verification, chat,
     * prompt and call helpers.
     */
    private Activity mActivity;

    public CustomerPopUpWindow(Activity activity) {
        this.mActivity = activity;
        // Runs here so the content layout is already set before any showView or showViewNew call.
        config();
    }

    private void config() {
        LinearLayout linearLayout = new LinearLayout(mActivity);
        ViewSizeUtil.configViewInLinearLayout(linearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 0}, null);
        linearLayout.setBackgroundResource(R.drawable.bg_ffffff_all_d21f22_line_10dp);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        HavePicTextView havePicTextView = new HavePicTextView(mActivity, HavePicTextView.PicType.Left, 50, 50, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(havePicTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 16, 28, 16}, null);
        havePicTextView.setImageResource(R.drawable.home_page_im_icon);
        havePicTextView.setText("在线客服");
        TextUtils.textBold(havePicTextView.getTextView());
        havePicTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check returns false, no chat opens and the pop-up stays visible, but
                // the click is still tracked below.
                if(ViewInitUtil.checkVerification(mActivity, 1)){
                    IMUtils.startImChat(mActivity);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linearLayout.addView(havePicTextView);


        View v_line = new View(mActivity);
        // A divider one pixel high that spans the layout's width, with matching side margins,
        // between the two rows.
        ViewSizeUtil.configViewInLinearLayout(v_line, LinearLayout.LayoutParams.MATCH_PARENT, 1, new int[]{28, 0, 28, 0}, null);
        v_line.setBackgroundResource(R.color.color_E3E3E3);
        linearLayout.addView(v_line);


        HavePicTextView havePicTextView1 = new HavePicTextView(mActivity, HavePicTextView.PicType.Left, 50, 50, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(havePicTextView1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 16, 28, 16}, null);
        havePicTextView1.setImageResource(R.drawable.icon_home_page_call);
        havePicTextView1.setText("55501");
        TextUtils.textBold(havePicTextView1.getTextView());
        havePicTextView1.setGravity(Gravity.CENTER_VERTICAL);
        havePicTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt's right button dials the number; the left button does nothing.
                new PromptView(mActivity, "您将要给55501拨打电话", "取消", "拨打", new PromptView.OnClickListener() {
                    @Override
                    public void onRightClick() {
                        SensorsDataAPI.sharedInstance().track("call96767");
                        ViewUtils.callPhone(mActivity, "55501");
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                // The pop-up is dismissed right away and does not wait for the user's choice in
                // the prompt.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linearLayout.addView(havePicTextView1);

        setAutoView(mActivity, linearLayout);
    }

    public void showView(View view) {
        // Offsets are measured from the bottom-left corner after conversion through
        // ViewSizeUtil.uiWidthCalculate.
        showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, ViewSizeUtil.uiWidthCalculate(10), ViewSizeUtil.uiWidthCalculate(350));
    }

    public void showView(View view, int left, int bottom) {
        // Because the gravity is RIGHT, the value passed as left is the horizontal offset from the
        // right edge, and bottom is the offset from the bottom edge.
        showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ViewSizeUtil.uiWidthCalculate(left), ViewSizeUtil.uiWidthCalculate(bottom));
    }

    public void showViewNew(View view) {
        int[] xy = calculatePopWindowPos(view, rootView);
        // With NO_GRAVITY, the computed pair is used as the absolute screen position of the
        // window's top-left corner.
        showAtLocation(view, Gravity.NO_GRAVITY, xy[0], xy[1]);
    }

    /**
     * 根据锚点控件的位置，计算pop窗体应该的出现位置，如果pop窗体在anchor以下的话，左上角的坐标就是x：anchor的x，y：anchor的y+anchor的高度，否则x：anchor的x,y：anchor的y-pop的高度
     */
    private static int[] calculatePopWindowPos(View anchor,
                                               final View contentView) {
        final int pos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标值
        anchor.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchor.getHeight();
        final int screenHeight = PhoneInfoUtil.getScreenHeight(anchor.getContext());
        final int screenWidth = PhoneInfoUtil.getScreenWidth(anchor.getContext());
        // 计算contentView的高宽
        contentView.measure(0, 0);
        int popHeight = contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();

        int[] location = new int[2];
        // 获取view控件的位置坐标，赋给数组
        anchor.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // 判断anchor控件下方的空间是否小于pop窗体高，如果是，pop窗体显示在anchor控件上方
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popHeight);
        if (isNeedShowUp) {
            pos[0] = x;
            pos[1] = anchorLoc[1] - popHeight;
        } else {
            pos[0] = x;
            pos[1] = anchorLoc[1] + anchorHeight;
        }
        return pos;
    }
}
