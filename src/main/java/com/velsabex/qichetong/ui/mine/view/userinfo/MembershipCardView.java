/*
 * Shows an electronic membership card popup built entirely in code. The constructor clears
 * canOutsideTouchable, builds the hierarchy in initView, then shows it. A full-screen
 * RelativeLayout holds a rounded background panel and, on top of it, a vertical column. The column
 * contains a crown icon, a title flanked by two round images, the card itself and a "我知道了" button.
 * The card shows the stored member ID, the login mobile number and a QR code generated from the
 * stored member QR string. The button is the only control here that dismisses the popup.
 */
package com.velsabex.qichetong.ui.mine.view.userinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 会员卡
 */
public class MembershipCardView extends BasePopupWindow {


    //根
    private RelativeLayout rootView;

    //背景
    private ImageView bgView;

    //内容布局
    private LinearLayout contentLayout;

    //顶部图标
    private ImageView topView;

    //标题布局
    private LinearLayout titleLayout;

    //左边圆
    private ImageView leftRoundView;

    //标题
    private TextView titleView;

    //右边圆
    private ImageView rightRoundView;

    //会员卡主体布局
    private LinearLayout cardLayout;

    //会员卡号
    private TextView cardNumberView;

    //手机号
    private TextView phoneView;

    //会员二维码
    private ImageView memberQRCode;

    //我知道了按钮
    private TextView btnView;

    private Context context;

    public MembershipCardView(Context context) {
        this.context = context;
        // The flag is cleared before initView and show, so the base class already has it when the
        // view is set and displayed.
        canOutsideTouchable = false;
        initView();
        show();
    }

    private void initView() {
        rootView = new RelativeLayout(context);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        bgView = new ImageView(context);
        // The background panel starts 272 units down, while the column starts at 202. The top 70
        // units of the 162-tall crown therefore stand above the panel's edge.
        ViewSizeUtil.configViewInRelativeLayout(bgView, 556, 694, new int[]{0, 272, 0, 0}, null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        bgView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffead0_round_25));
        // Added before contentLayout, so the RelativeLayout draws it beneath the column.
        rootView.addView(bgView);

        contentLayout = new LinearLayout(context);
        ViewSizeUtil.configViewInRelativeLayout(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 202, 0, 0}, null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        topView = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(topView, 156, 162);
        topView.setImageResource(R.drawable.crown_icon);
        contentLayout.addView(topView);

        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(titleLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        leftRoundView = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(leftRoundView, 20, 20);
        leftRoundView.setImageResource(R.drawable.member_car_title_round);
        titleLayout.addView(leftRoundView);

        titleView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{22, 0, 22, 0}, null, 44, R.color.color_ff8c6e3a);
        titleView.setText("电子会员卡");
        TextUtils.textBold(titleView);
        titleLayout.addView(titleView);

        rightRoundView = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(rightRoundView, 20, 20);
        rightRoundView.setImageResource(R.drawable.member_car_title_round);
        titleLayout.addView(rightRoundView);
        contentLayout.addView(titleLayout);

        cardLayout = new LinearLayout(context);
        // At 604 wide, the card is 48 units wider than the 556 background panel, so with both
        // centred it overhangs the panel by 24 on each side. The 44 and 72 paddings offset the
        // text inside the card artwork.
        ViewSizeUtil.configViewInLinearLayout(cardLayout, 604, 400, new int[]{0, 24, 0, 0}, new int[]{44, 72, 0, 0});
        cardLayout.setOrientation(LinearLayout.VERTICAL);
        cardLayout.setBackgroundResource(R.drawable.member_card_bg);

        cardNumberView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(cardNumberView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, R.color.text_color_ffffff);
        // The member ID is read from SharedPreferences each time the popup is built, not passed
        // in.
        cardNumberView.setText("会员ID：" + SharedPreferencesUtil.getMemberID(context));
        cardLayout.addView(cardNumberView);

        phoneView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(phoneView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 24, 0, 0}, null, 30, R.color.text_color_ffffff);
        phoneView.setText("手机号：" + CommonUtil.getLoginMobile(context));
        cardLayout.addView(phoneView);

        memberQRCode = new ImageView(context);
        // Together with the card's 44-unit left padding, the 380-unit left margin puts the QR code
        // toward the card's right side, 20 units below the phone line.
        ViewSizeUtil.configViewInLinearLayout(memberQRCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{380, 20, 0, 0}, null);
        // The bitmap is generated at the pixel size for 140 design units, and the WRAP_CONTENT
        // ImageView takes its size from that bitmap.
        Bitmap qrBitmap = ZXingUtils.createQRImage(SharedPreferencesUtil.getMemberQRCode(context), ViewSizeUtil.uiWidthCalculate(140), ViewSizeUtil.uiWidthCalculate(140));
        memberQRCode.setImageBitmap(qrBitmap);
        cardLayout.addView(memberQRCode);
        contentLayout.addView(cardLayout);

        // The button is a direct child of the column, so it follows the card with no top margin of
        // its own.
        btnView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(btnView, 408, 84, 36, R.color.color_ff8c6e3a);
        btnView.setBackground(context.getResources().getDrawable(R.drawable.bg_gradient_feebc3_to_fefcf7_90_round));
        btnView.setText("我知道了");
        btnView.setGravity(Gravity.CENTER);
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        contentLayout.addView(btnView);
        rootView.addView(contentLayout);

        // This must run after the whole tree is built, because show() in the constructor displays
        // whatever view was set here.
        setView(context, rootView);
    }
}
