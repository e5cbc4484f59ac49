/*
 * Shows short text messages in a custom toast layout placed near the top of the screen, for plain
 * messages and for a VIP-success style that adds a check icon. Each style keeps one Toast and its
 * views in static fields. The first call inflates the layout, finds the views, and sets the
 * position and view. Later calls reuse that Toast and only replace the text. Every Toast and
 * inflater is built from BaseApplication.getInstance(), so the application instance must exist
 * before the first call.
 */
package com.velsabex.qichetong.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

/**
 * 自定义Toast
 */
public class MyToast {

    /**
     * The ordinary Toast is created once and reused. After the first call its layout and position
     * stay fixed, and later calls swap the text and duration.
     */
    private static Toast toastStart;
    /**
     * Message view inside the plain toast's layout, kept so later calls can change the text
     * without inflating the layout again.
     */
    private static TextView mTextView;
    private static ImageView mImageView;
    /**
     * Message view of the VIP-success layout, set together with mVipSuccessToastStart on its first
     * build.
     */
    private static TextView mVipSuccessTextView;
    private static ImageView mVipSuccessImageView;
    /**
     * VIP-success Toast, built lazily by initVipView and separate from toastStart, so the two
     * styles keep their own layout and settings.
     */
    private static Toast mVipSuccessToastStart;


    /**
     * 自定义时间显示Toast
     *
     * @param msg
     */
    public static void showToastSHORT(CharSequence msg) {
        initView(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义时间显示Toast提示词
     *
     * @param msg
     */
    public static void showToastLONG(CharSequence msg) {
        initView(msg, Toast.LENGTH_LONG);
    }

    /**
     * @param context
     * @param msg
     */
    public static void showToastSHORT(Context context, String msg) {
        // The context argument is not read; like the other overloads, this builds on the
        // application instance.
        initView(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 初始化view布局及内容
     *
     * @param msg    Toast内容
     * @param length Toast显示时间
     */
    private static void initView(CharSequence msg, int length) {
        // A null toastStart marks the first call, and mTextView is assigned in the same branch, so
        // the else branch can use both.
        if (null == toastStart) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied; the Toast supplies the window.
            View v = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.mytoast, null);
            mTextView = v.findViewById(R.id.toast_message);
            mImageView = v.findViewById(R.id.toast_imageView);
            mTextView.setText(msg);
            toastStart = new Toast(BaseApplication.getInstance());
            // 设置此消息在显示向下移的距离
            toastStart.setGravity(Gravity.TOP, 0, ScreenSizeUtil.getScreenSize(BaseApplication.getInstance(), 2) / 2);
            // Duration is set here when the Toast is first built, and again on each reuse.
            toastStart.setDuration(length);
            toastStart.setView(v);
            toastStart.show();
        } else {
            // On reuse, the gravity, offset and view stay as set on the first build, and only the
            // message and duration change.
            mTextView.setVisibility(View.GONE);
            mTextView.setText(msg);
            mTextView.setVisibility(View.VISIBLE);
            toastStart.setDuration(length);
            toastStart.show();
        }
    }

    /**
     * 短时间显示Vip支付成功Toast
     *
     * @param msg
     */
    public static void showSuccessToastSHORT(CharSequence msg) {
        initVipView(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 初始化Vip充值成功view布局及内容
     *
     * @param str    Toast内容
     * @param length Toast显示时间
     */
    private static void initVipView(CharSequence str, int length) {
        if (null == mVipSuccessToastStart) {
            View v = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_vip_mytoast, null);
            mVipSuccessTextView = v.findViewById(R.id.tv_item_vip_toast_name);
            mVipSuccessImageView = v.findViewById(R.id.iv_item_vip_toast);

            mVipSuccessTextView.setText(str);
            // The check icon is set only when the Toast is first built, and the reused view keeps
            // it after that.
            mVipSuccessImageView.setImageResource(R.drawable.icon_vip_white_duihao);

            mVipSuccessToastStart = new Toast(BaseApplication.getInstance());
            // 设置此消息在显示向下移的距离
            mVipSuccessToastStart.setGravity(Gravity.TOP, 0, ScreenSizeUtil.getScreenSize(BaseApplication.getInstance(), 2) / 2);
            mVipSuccessToastStart.setDuration(length);
            mVipSuccessToastStart.setView(v);
            mVipSuccessToastStart.show();
        } else {
            mVipSuccessTextView.setVisibility(View.GONE);
            mVipSuccessTextView.setText(str);
            mVipSuccessTextView.setVisibility(View.VISIBLE);
            // Duration is not set again on reuse, so every later VIP toast keeps the length given
            // on the first call.
            mVipSuccessToastStart.show();
        }
    }

}
