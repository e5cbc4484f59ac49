/*
 * Builds and shows a price popup straight from its constructor. configView inflates
 * popup_bargain_bangkan and sizes each view. It writes the price followed by 元, sends main-button
 * clicks to onSeeClick and back-image clicks to onBackClick, and clears both base-class touch
 * flags. It then hands the view to the base popup through setView. Neither click handler calls
 * dismiss, so closing the popup after a click is left to the listener.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class BargainBangKanPop extends NewBasePopupWindow {
    private Context mContext;
    private String mPrice;
    private OnBargainBangKanListener mOnBargainBangKanListener;

    /**
     * Fields must be assigned before configView, because it reads mContext, mPrice and the
     * listener. show() comes last, after setView has supplied the content.
     */
    public BargainBangKanPop(Context context, String price,OnBargainBangKanListener onBargainBangKanListener) {
        this.mContext = context;
        this.mPrice = price;
        this.mOnBargainBangKanListener = onBargainBangKanListener;

        configView();
        this.show();
    }


    private void configView(){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params come from the base popup when
        // setView attaches it rather than from a container.
        View viewTouXiang = inflater.inflate(R.layout.popup_bargain_bangkan, null);


        LinearLayout ll_pop_bargain_bangkan_bg = viewTouXiang.findViewById(R.id.ll_pop_bargain_bangkan_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_bargain_bangkan_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 80, 60, 80}, null);

        ImageView iv_pop_bargain_bangkan = viewTouXiang.findViewById(R.id.iv_pop_bargain_bangkan);
        // The image is 700 high and pinned to the top of its RelativeLayout parent. This lets it
        // sit behind the linear content stacked below.
        ViewSizeUtil.configViewInRelativeLayout(iv_pop_bargain_bangkan, ViewGroup.LayoutParams.MATCH_PARENT, 700,
                new int[]{20, 20, 20, 20}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});


        TextView tv_pop_bargain_bangkan_title = viewTouXiang.findViewById(R.id.tv_pop_bargain_bangkan_title);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_bargain_bangkan_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 140, 0, 60}, null, 36, R.color.color_ff484848);
        TextUtils.textBold(tv_pop_bargain_bangkan_title);

        TextView tv_pop_bargain_bangkan_price = viewTouXiang.findViewById(R.id.tv_pop_bargain_bangkan_price);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_bargain_bangkan_price, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 40}, null, 90, R.color.color_000000);
        TextUtils.textBold(tv_pop_bargain_bangkan_price);
        // The price string is shown exactly as passed in; a null price would display as "null元".
        tv_pop_bargain_bangkan_price.setText(this.mPrice + "元");

        TextView tv_pop_bargain_bangkan_content = viewTouXiang.findViewById(R.id.tv_pop_bargain_bangkan_content);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_bargain_bangkan_content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 30, R.color.color_ff484848);
        TextUtils.textBold(tv_pop_bargain_bangkan_content);

        TextView tv_pop_bargain_bangkan_bt = viewTouXiang.findViewById(R.id.tv_pop_bargain_bangkan_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_bargain_bangkan_bt, ViewGroup.LayoutParams.MATCH_PARENT, 100,
                new int[]{90, 150, 90, 60}, null, 40, R.color.color_FFFF650A);
        tv_pop_bargain_bangkan_bt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tv_pop_bargain_bangkan_bt);
        // The listener is optional: with a null listener the click only reaches the analytics
        // tracking call.
        tv_pop_bargain_bangkan_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBargainBangKanListener!=null){
                    mOnBargainBangKanListener.onSeeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ImageView iv_pop_bargain_bangka_back = viewTouXiang.findViewById(R.id.iv_pop_bargain_bangka_back);
        // The back image is a fixed 80 by 80 tap target with 20 above and below it.
        ViewSizeUtil.configViewInLinearLayout(iv_pop_bargain_bangka_back, 80, 80,
                new int[]{0, 20, 0, 20}, null);

        iv_pop_bargain_bangka_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBargainBangKanListener!=null){
                    mOnBargainBangKanListener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Both base-class flags are cleared before setView, so the popup is configured to ignore
        // taps outside it and on its root view.
        canOutsideTouchable = false;
        canRootViewTouchable = false;

        setView(mContext, viewTouXiang);
    }


    /**
     * The popup's clicks come back through this callback pair: onSeeClick from the main button and
     * onBackClick from the back image.
     */
    public interface OnBargainBangKanListener{
        void onSeeClick();
        void onBackClick();
    }
}
