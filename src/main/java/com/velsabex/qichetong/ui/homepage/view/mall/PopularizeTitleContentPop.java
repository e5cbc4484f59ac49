/*
 * Shows a popup with a bold title, a multi-line body, a cancel button and a confirm button, built
 * on NewBasePopupWindow. The constructor stores the context, texts and listener, and then calls
 * configView. configView inflates the layout, styles each child through ViewSizeUtil, wires both
 * clicks and passes the view to setView, after which show() runs. Cancel only closes the popup,
 * while confirm calls onBtClick and then closes it.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * function: 标题与内容的文字显示弹窗
 */
public class PopularizeTitleContentPop extends NewBasePopupWindow {

    //标题与内容
    private String mTitle,mContent;
    //上下文
    private Context mContext;
    //监听按钮点击
    private OnPopularizeTitleContentListener mOnPopularizeTitleContentListener;

    /**
     * Building the popup also shows it. The fields must be assigned first because configView reads
     * them, and configView must finish before show() is called.
     */
    public PopularizeTitleContentPop(Context context, String Title,String Content,OnPopularizeTitleContentListener listener) {
        mContext=context;
        mTitle=Title;
        mContent=Content;
        mOnPopularizeTitleContentListener=listener;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_popularize_title_content, null);
        //背景
        LinearLayout llPopularizeTitleContentBg = view.findViewById(R.id.ll_pop_popularize_title_content_bg);
        ViewSizeUtil.configViewInLinearLayout(llPopularizeTitleContentBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{82,80,82,80},null);

        //标题
        TextView tvPopularizeTitleContentTitle = view.findViewById(R.id.tv_pop_popularize_title_content_title);
        ViewSizeUtil.configViewInLinearLayout(tvPopularizeTitleContentTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,54,30,26},null,36,R.color.color_ff484848);
        TextUtils.textBold(tvPopularizeTitleContentTitle);
        tvPopularizeTitleContentTitle.setText(mTitle);

        //内容
        TextView tvPopularizeTitleContentContent = view.findViewById(R.id.tv_pop_popularize_title_content_content);
        ViewSizeUtil.configViewInLinearLayout(tvPopularizeTitleContentContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,96},null,28,R.color.color_ff484848);
        tvPopularizeTitleContentContent.setText(mContent);
        // Lets long body text wrap over several lines instead of being kept to one line.
        tvPopularizeTitleContentContent.setSingleLine(false);

        //按钮布局
        //取消按钮
        TextView tvPopularizeTitleContentFinish = view.findViewById(R.id.tv_pop_popularize_title_content_finish);
        // Both buttons pass the same 0, 64 and 1.0F arguments, so they get matching size settings
        // in the button row.
        ViewSizeUtil.configViewInLinearLayout(tvPopularizeTitleContentFinish,0, 64 ,1.0F, new int[]{34,0,30,50},null,28,R.color.color_FD5F52);
        tvPopularizeTitleContentFinish.setGravity(Gravity.CENTER);
        tvPopularizeTitleContentFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the listener, so the caller is not told when the user backs
                // out this way.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //确认按钮
        TextView tvPopularizeTitleContentBt = view.findViewById(R.id.tv_pop_popularize_title_content_bt);
        ViewSizeUtil.configViewInLinearLayout(tvPopularizeTitleContentBt,0, 64 ,1.0F, new int[]{0,0,34,50},null,28,R.color.color_FFFFFF);
        tvPopularizeTitleContentBt.setGravity(Gravity.CENTER);
        tvPopularizeTitleContentBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the popup stays open and only the click is tracked.
                // Otherwise the callback runs first, while the popup is still showing, and the
                // popup is closed after it.
                if (mOnPopularizeTitleContentListener!=null){
                    mOnPopularizeTitleContentListener.onBtClick();
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 是否能点击外部消失
        canOutsideTouchable = false;
        // Both touch flags are set before setView, so they are already in place when the view is
        // passed to the base class.
        canRootViewTouchable = false;
        setView(mContext, view);
    }

    /**
     * Callback fired only by the confirm button.
     */
    public interface OnPopularizeTitleContentListener{
        void onBtClick();
    }
}
