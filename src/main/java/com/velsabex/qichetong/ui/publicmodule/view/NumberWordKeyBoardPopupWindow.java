/*
 * Shows the letter-and-digit keyboard as a full-screen popup over a dimmed colour background. The
 * constructor inflates the layout, lets NumberWordKeyBoardView wire up its keys and displays the
 * window at once, so creating an instance is enough to show it. Key, delete and done taps pass
 * straight to the caller's listener, and done also dismisses the window.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.velsabex.qichetong.R;

public class NumberWordKeyBoardPopupWindow extends PopupWindow {

    private LinearLayout numberWordView;
    private Context context;
    private OnClickListener listener;

    public NumberWordKeyBoardPopupWindow(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.number_word_keyboard_popupwindow, null, false);

        numberWordView = (LinearLayout) view.findViewById(R.id.number_word_root_view);
        // The empty listener makes the root clickable, so taps on it are consumed there.
        numberWordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        numberWordView.setVisibility(View.VISIBLE);
        new NumberWordKeyBoardView(context, view, new NumberWordKeyBoardView.OnClickListener() {
            @Override
            public void onKeyBoardClick(String boardView) {
                // listener must be non-null; each tap calls it with no check.
                listener.onKeyBoardClick(boardView);
            }

            @Override
            public void onDelClick() {
                listener.onDelClick();
            }

            @Override
            public void onDoneClick() {
                listener.onDoneClick();
                // 点击确定,关闭窗口
                dismiss();
            }
        });


        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key events, such as back, while shown.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_color_4c000000)));
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Receives the tapped key's label text, delete and done.
     */
    public interface OnClickListener{
        void onKeyBoardClick(String string);
        void onDelClick();
        void onDoneClick();
    }

}
