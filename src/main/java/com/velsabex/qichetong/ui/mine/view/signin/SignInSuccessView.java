/*
 * Builds a sign-in success card in code and shows it as soon as it is constructed. The constructor
 * creates a vertical, horizontally centred white rounded LinearLayout. It then adds an icon, a
 * points line, a consecutive-sign-in prompt and a "我知道了" button in that order, each sized through
 * ViewSizeUtil. Finally it passes the root to the base popup with setView and shows it.
 */
package com.velsabex.qichetong.ui.mine.view.signin;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class SignInSuccessView extends BasePopupWindow {


    //root
    private LinearLayout rootView;
    //图片
    private ImageView pic;
    //积分
    private TextView integralView;
    //提示
    private TextView promptView;
    //按钮
    private TextView btnView;


    /**
     * integral is both inserted into the text and measured for the span bounds, so it must not be
     * null.
     */
    public SignInSuccessView(Context context, String integral) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(rootView, 614, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_round_10));
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        pic = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(pic, 174, 218, new int[]{0, 68, 0, 50}, null);
        pic.setImageResource(R.drawable.sign_in_success_icon);
        rootView.addView(pic);
        integralView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(integralView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 8}, null, 28, R.color.color_ff999999);
        // The styled span starts after the two characters of "获得" and ends at 2 plus the length of
        // integral. For "15" the text is "获得15积分", and indices 2 to 4 cover "15", shown at size 42
        // in the red colour.
        integralView.setText(MyStringUtil.getDifferentSizeAndColorString("获得" + integral + "积分", new int[]{42}, new int[]{2}, new int[]{2 + integral.length()}, new int[]{R.color.color_ff3b30}, new int[]{2}, new int[]{2 + integral.length()}));
        rootView.addView(integralView);

        promptView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(promptView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 54}, null, 28, R.color.color_ff999999);
        // The index pairs are tied to this exact sentence: 4 to 5 picks out "7" and 9 to 11 picks
        // out "双倍". Rewording the text means updating them too.
        promptView.setText(MyStringUtil.changeColorInDifferentPos("连续签到7天可获得双倍积分", R.color.color_ff3b30, new int[]{4, 9}, new int[]{5, 11}));
        rootView.addView(promptView);

        btnView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(btnView, 294, 114, new int[]{0, 0, 0, 22}, new int[]{0, 20, 0, 0}, 32, R.color.text_color_ffffff);
        btnView.setText("我知道了");
        btnView.setGravity(Gravity.CENTER_HORIZONTAL);
        btnView.setBackground(context.getResources().getDrawable(R.drawable.sign_in_success_btn));
        rootView.addView(btnView);

        // setView has to come after every child is added, because show() displays whatever view
        // was set.
        setView(context, rootView);
        show();
    }



}
