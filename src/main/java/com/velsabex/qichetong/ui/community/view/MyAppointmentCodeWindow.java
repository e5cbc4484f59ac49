/*
 * Shows a popup holding a QR code built from the code string passed in, with one button that
 * closes it. The constructor stores its arguments, initView builds and sizes the content and hands
 * it to setView, and show() is called only after that.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class MyAppointmentCodeWindow extends NewBasePopupWindow {

    private Context mContext;
    private String mCode;

    /**
     * Both fields must be set before initView runs, because initView reads them to build the view.
     */
    public MyAppointmentCodeWindow(Context context , String code) {
        mContext = context;
        mCode = code;
        initView();
        show();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_appointment_code, null);
        LinearLayout ll_pop_appointment_bg = view.findViewById(R.id.ll_pop_appointment_code_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_appointment_bg,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{60, 60, 60, 60}, null);

        ImageView iv_code = view.findViewById(R.id.iv_pop_appointment_code);
        ViewSizeUtil.configViewInLinearLayout(iv_code,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The same uiWidthCalculate(440) value is used for width and height, so the bitmap is
        // square; it is rendered once from mCode here and is not rebuilt later, since mCode is
        // only set in the constructor.
        iv_code.setImageBitmap(ZXingUtils.createQRImage(mCode, ViewSizeUtil.uiWidthCalculate(440), ViewSizeUtil.uiWidthCalculate(440)));

        TextView tv_bt = view.findViewById(R.id.tv_pop_appointment_code_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_bt,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30,36,30,36},
                null,
                28,
                R.color.white);
        tv_bt.setGravity(Gravity.CENTER);
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without any callback, so the caller is not told when the popup closes.
                dismiss();
            }
        });
        setView(mContext, view);
    }
}
