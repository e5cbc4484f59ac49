/*
 * Shows a pop with a title, a centred text field and a confirm button. Confirm trims the input
 * first. Empty input shows the title as a toast and keeps the pop open. Otherwise the trimmed text
 * goes to OnEditNumQueRenPopListener and the pop is dismissed. The constructor stores its
 * arguments, builds the view in initView and calls show.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 用于输入内容和确定按钮的pop
 */

public class EditNumQueRenPop extends NewBasePopupWindow {

    private Context mContext;
    private String mTitle;
    /**
     * When this is null, the confirm button only records the click and the pop stays open.
     */
    private OnEditNumQueRenPopListener mOnEditNumQueRenPopListener;

    public EditNumQueRenPop(Context context, String title, OnEditNumQueRenPopListener editNumQueRenPopListener) {
        super();
        mContext = context;
        mTitle = title;
        mOnEditNumQueRenPopListener = editNumQueRenPopListener;
        initView();
        show();
    }

    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_edit_nuim_queren, null);

        LinearLayout llBackground = view.findViewById(R.id.ll_pop_edit_num_queren_bg);
        ViewSizeUtil.configViewInLinearLayout(llBackground, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{92, 60, 92, 60}, null);
        // The handler only records the click. With a listener set, the card takes taps on itself.
        llBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //标题
        TextView tvTitle = view.findViewById(R.id.tv_pop_edit_num_queren_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 44, 30, 30}, null, 28, R.color.color_ff333333);
        TextUtils.textBold(tvTitle);
        // The same title doubles as the toast text shown for empty input.
        tvTitle.setText(mTitle);

        LinearLayout llInput = view.findViewById(R.id.ll_pop_edit_num_text);
        ViewSizeUtil.configViewInLinearLayout(llInput, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{60, 0, 60, 0}, null);

        //要输入的内容
        EditText etInput = view.findViewById(R.id.et_pop_edit_num_text);
        ViewSizeUtil.configViewInLinearLayout(etInput, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, null, 32, R.color.color_ff333333);
        // The text is read only when confirm is pressed. No input type or length limit is applied
        // here.
        etInput.setGravity(Gravity.CENTER);

        //确定按钮
        TextView tvQueRen = view.findViewById(R.id.tv_pop_edit_num_bt);
        ViewSizeUtil.configViewInLinearLayout(tvQueRen, LinearLayout.LayoutParams.MATCH_PARENT, 80, new int[]{60, 80, 60, 32}, null, 24, R.color.color_FFFFFF);
        TextUtils.textBold(tvQueRen);
        tvQueRen.setGravity(Gravity.CENTER);
        tvQueRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditNumQueRenPopListener != null) {
                    // Trimming first means input of only spaces counts as empty. For example, "  "
                    // shows the toast, while " 12 " is passed on as "12".
                    if (MyStringUtil.isEmpty(etInput.getText().toString().trim())) {
                        MyToast.showToastSHORT(mTitle);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mOnEditNumQueRenPopListener.onQueDing(etInput.getText().toString().trim());
                    // Dismiss comes after the callback, so the listener runs while the pop is
                    // still shown.
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setView(mContext, view);
    }

    public interface OnEditNumQueRenPopListener {
        void onQueDing(String input);
    }

}
