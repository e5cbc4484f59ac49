/*
 * Shows a popup where the user edits an amount, prefilled from a double, and submits it as text
 * through OnViewClickListener. The constructor stores the amount and listener, builds and wires
 * the views in configView, then calls show. Three buttons act on the EditText: one restores the
 * starting amount, one dismisses the popup, and one validates and forwards the trimmed text
 * together with this window. The submit handler does not dismiss the popup itself.
 */
package com.velsabex.qichetong.ui.homepage.view.insured;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class InsuredSunShiXianPopupWindow extends BasePopupWindow{

    private Context mContext;
    private OnViewClickListener mListener;
    /**
     * Starting amount; it is written into the field on creation and again whenever the restore
     * button is clicked.
     */
    private double mPrice;

    public InsuredSunShiXianPopupWindow(Context context,double price, OnViewClickListener onViewClickListener) {
        mContext = context;
        mPrice = price;
        mListener = onViewClickListener;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_insured_sunshixian, null);

        LinearLayout llContent = view.findViewById(R.id.ll_pop_insured_sunshixian);
        ViewSizeUtil.configViewInLinearLayout(llContent,580,LinearLayout.LayoutParams.WRAP_CONTENT,null,null);

        TextView tvTitle = view.findViewById(R.id.tv_pop_insured_sunshixian_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,40,0,40},
                null,
                30,R.color.color_000000);

        TextView tvContent = view.findViewById(R.id.tv_pop_insured_sunshixian_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent,
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{65,0,65,30},
                null,
                30, R.color.color_ff999999);
        // Lets the explanatory text wrap across several lines instead of being cut to one.
        tvContent.setSingleLine(false);

        EditText etPrice = view.findViewById(R.id.et_pop_insured_sunshixian_price);
        ViewSizeUtil.configViewInLinearLayout(etPrice,
                0,LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
                new int[]{40,0,20,40},
                new int[]{10,5,10,5},
                30, R.color.color_ff333333);

        TextView tvMoreen = view.findViewById(R.id.tv_pop_insured_sunshixian_moren);
        ViewSizeUtil.configViewInLinearLayout(tvMoreen,
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT,
                new int[]{0,0,40,40},
                new int[]{15,0,15,0},
                30, R.color.white);
        tvMoreen.setGravity(Gravity.CENTER);

        TextView tvDelete = view.findViewById(R.id.tv_pop_insured_sunshixian_delete);
        ViewSizeUtil.configViewInLinearLayout(tvDelete,
                0,LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
                null,
                new int[]{0,20,0,20},
                35, R.color.color_ff333333);
        tvDelete.setGravity(Gravity.CENTER);

        TextView tvSub = view.findViewById(R.id.tv_pop_insured_sunshixian_sub);
        ViewSizeUtil.configViewInLinearLayout(tvSub,
                0,LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
                null,
                new int[]{0,20,0,20},
                35, R.color.red_d0393c);
        tvSub.setGravity(Gravity.CENTER);




        // Concatenating a double always gives its decimal string form, so an amount of 1500
        // appears as "1500.0", 0.5 as "0.5" and 10000000 as "1.0E7".
        etPrice.setText(mPrice+"");
        tvMoreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the field to the starting amount, discarding whatever the user typed.
                etPrice.setText(mPrice+"");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without calling the listener.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click only records analytics. Otherwise an entry that is
                // empty after trimming, such as three spaces, shows a short toast and stops. The
                // analytics call sits before the early return, so every path records the click
                // exactly once.
                if (mListener != null){
                    if (MyStringUtil.isEmpty(etPrice.getText().toString().trim())){
                        Toast.makeText(mContext, "请输入车损险保额", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The listener receives the trimmed text, not a parsed number, so the user's
                    // input is passed on unchanged. This handler does not dismiss the popup; the
                    // window is handed over so the listener can.
                    mListener.onItemClick(InsuredSunShiXianPopupWindow.this,etPrice.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The content container gets a click handler that only records the click with the
        // analytics helper.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setView(mContext, view);
    }

    /**
     * Callback for the submit button; the string is the trimmed text from the amount field.
     */
    public interface OnViewClickListener {
        void onItemClick(PopupWindow window,String prince);
    }

}
