/*
 * Builds, in code, a full-screen popup with a translucent backdrop. A centered card holds a title,
 * a multi-line content text, a HavePicTextView cell and a submit button, with a close icon below
 * the card. showView fills the views through setData, then shows the window if it is hidden and
 * dismisses it if it is already showing. Taps go to onClick: close dismisses, submit calls
 * onSubmitClick, and the cell calls onCellViewClick with the phone stored by the last showView.
 * setListener must be called before submit or the cell is tapped, because those paths call the
 * listener without a null check.
 */
package com.velsabex.qichetong.ui.homepage.view.roadside;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

public class FastHelpPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private LinearLayout rootView;
    private TextView title,content,submit;
    private HavePicTextView cellView;
    private ImageView close;
    private String phone;
    /**
     * Needed for submit and cell taps; close works without it.
     */
    private FastHelpPopupWindow.OnViewClickListener listener;

    public FastHelpPopupWindow(Context context){
        this.context = context;
        configView();
    }

    private void configView() {
        LinearLayout baseView = new LinearLayout(context);
        baseView.setOrientation(LinearLayout.VERTICAL);
        // baseView is sized through ScreenSizeUtil to 750 by 1334 minus
        // MyToolsUtil.getIdentifierHeight(context), and its CENTER gravity keeps the card and the
        // close icon in the middle.
        ScreenSizeUtil.configView(baseView,context,750,1334 - MyToolsUtil.getIdentifierHeight(context),null,null);
        baseView.setGravity(Gravity.CENTER);
        rootView = new LinearLayout(context);
        ScreenSizeUtil.configView(rootView,context,new int[]{ 90, 0, 90, 0},new int[]{ 0, 30, 0, 30});
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_color_ffffff_line_999999_round));

        title = new TextView(context);
        ScreenSizeUtil.configView(title,context,464, 50,null,null,31,R.color.color_2f2f2f);
        ScreenSizeUtil.setLetterSpacingNull(title);
        rootView.addView(title);
        content = new TextView(context);
        ScreenSizeUtil.configViewAuto(content,context,null,new int[]{30, 20, 30, 20},31,R.color.color_2f2f2f);
        ScreenSizeUtil.setLetterSpacingNull(content);
        content.setSingleLine(false);
        rootView.addView(content);
        content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        cellView = new HavePicTextView(context,HavePicTextView.PicType.Left,39, 39,31,R.color.text_color_ffffff);
        cellView.setImageResource(R.drawable.icon_96767);
        ScreenSizeUtil.configView(cellView,context,464, 95,null,null);
        rootView.addView(cellView);
        cellView.setOnClickListener(this);
        submit = new TextView(context);
        ScreenSizeUtil.configView(submit,context,464, 95,new int[]{ 0, 20, 0, 0},null,31,R.color.text_color_ffffff);
        submit.setText("确认下单");
        submit.setOnClickListener(this);
        rootView.addView(submit);
        baseView.addView(rootView);
        close = new ImageView(context);
        close.setImageResource(R.drawable.close_icon_white);
        close.setOnClickListener(this);
        ScreenSizeUtil.configView(close,context,70, 70, new int[]{ 0, 32, 0, 0},null);
        baseView.addView(close);
        // Width and height MATCH_PARENT make the popup span the whole window, so the translucent
        // background drawable set below covers the screen behind the card.
        setContentView(baseView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置可以获取焦点
        setFocusable(true);
        //设置点击外部可以被关闭
        setOutsideTouchable(true);
        //设置窗口背景
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_color_4c000000)));
    }

    /**
     * Only types 1 and 2 restyle content, cell and submit. Any other type updates the title, cell
     * text and phone but leaves content and button visibility as the previous call left them.
     */
    private void setData(int type,String titles,String contents,String cellType,String phone){
        this.phone = phone;
        title.setText(titles);
        cellView.setText(cellType);
        switch (type){
            case 1:
                // Spans are placed relative to the first space, so type 1 content needs one. For a
                // 20-character text with the space at index 10, the size pairs are {3,13} and
                // {8,18} and the color pairs are {3,13} and {10,20}, at size 52 in color_6896f4.
                content.setText(MyStringUtil.getDifferentSizeAndColorString(contents,new int[]{ 52, 52},new int[]{3, contents.indexOf(" ") + 3},new int[]{contents.indexOf(" ") - 2, contents.length() - 2},new int[]{ R.color.color_6896f4, R.color.color_6896f4},new int[]{3, contents.indexOf(" ") + 3},new int[]{contents.indexOf(" "),contents.length()}));
                // Type 1 hides the cell icon and shows submit.
                cellView.getImageView().setVisibility(View.GONE);
                cellView.setBackground(context.getResources().getDrawable(R.drawable.bg_default_theme_color_round));
                submit.setVisibility(View.VISIBLE);
                submit.setBackground(context.getResources().getDrawable(R.drawable.bg_default_theme_color_round));
                break;
            case 2:
                // Same scheme, anchored on the first 转 instead. For a length of 15 with 转 at index
                // 9, both start pairs are {2,10} and both end pairs are {9,15}.
                content.setText( MyStringUtil.getDifferentSizeAndColorString(contents,new int[]{ 52, 52},new int[]{2, contents.indexOf("转") + 1},new int[]{contents.indexOf("转"), contents.length()},new int[]{ R.color.color_6896f4, R.color.color_6896f4},new int[]{2, contents.indexOf("转") + 1},new int[]{contents.indexOf("转"),contents.length()}));
                cellView.getImageView().setVisibility(View.VISIBLE);
                // Type 2 shows the icon and hides submit, leaving the cell as the only action on
                // the card.
                submit.setVisibility(View.GONE);
                cellView.setBackground(context.getResources().getDrawable(R.drawable.bg_default_theme_color_round));
                break;
        }
    }

    /**
     * Data is applied before the visibility check, so a call while the popup is showing updates
     * the views and then closes it rather than refreshing it.
     */
    public void showView(int type,String title,String content,String cell,String phone){
        setData(type,title,content,cell,phone);
        if (!isShowing()) {
            // Anchored on its own content view at CENTER with no offset.
            showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }


    public void setListener(FastHelpPopupWindow.OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener{
        void onSubmitClick();
        void onCellViewClick(String phone);
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            dismiss();
        } else if (v == submit) {
            listener.onSubmitClick();
        } else if (v == cellView){
            listener.onCellViewClick(phone);
        }
        // Tracked for every tap, including close.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
