/*
 * Shows a confirmation popup listing an address, a ter value and a cabinet value, with a button
 * that reports the confirmation to a listener. The constructor stores every argument, initView
 * builds and sizes the views and passes them to setView, and show() is called last. Each detail
 * line is a label prefix followed by its value, and MyStringUtil colors the prefix separately. The
 * caller learns of a confirmation only through OnQueRenKaiGuiPopListener.onQueDing.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class QueRenKaiGuiPop extends NewBasePopupWindow {

    private Context mContext;
    private String mTer;
    private String mCabinet;
    private String mAddress;
    private String mType;
    /**
     * May be null; the button handler in initView checks it on each tap.
     */
    private OnQueRenKaiGuiPopListener mOnQueRenKaiGuiPopListener;

    public QueRenKaiGuiPop(Context context,
                           String ter,
                           String cabinet,
                           String address,
                           String type,
                           OnQueRenKaiGuiPopListener onQueRenKaiGuiPopListener) {
        mContext = context;
        mTer = ter;
        mCabinet = cabinet;
        mAddress = address;
        mType = type;
        mOnQueRenKaiGuiPopListener = onQueRenKaiGuiPopListener;
        initView();
        show();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_queren_kaigui, null);

        LinearLayout ll_bg = view.findViewById(R.id.ll_pop_queren_kaigui_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_bg,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{92,60,92,60},
                null);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes clicks on the content area so they do not reach the backdrop
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_pop_queren_kaigui_title);
        ViewSizeUtil.configViewInLinearLayout(tv_title,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30,44,30,70},
                null,
                28,
                R.color.color_ff333333);
        TextUtils.textBold(tv_title);

        TextView tv_address = view.findViewById(R.id.tv_pop_queren_kaigui_address);
        ViewSizeUtil.configViewInLinearLayout(tv_address,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30,0,30,10},
                null,
                24,
                R.color.color_1D4059);
        // The arrays {0} and {3} are the position arguments for recoloring with color_ff333333. In
        // the string '地址:  ' + mAddress, positions 0 to 3 cover the two label characters and the
        // colon, before the two spaces and the value.
        tv_address.setText(MyStringUtil.changeColorInDifferentPos("地址:  " + mAddress, R.color.color_ff333333, new int[]{0}, new int[]{3}));
        tv_address.setSingleLine(false);

        TextView tv_guihao = view.findViewById(R.id.tv_pop_queren_kaigui_guihao);
        ViewSizeUtil.configViewInLinearLayout(tv_guihao,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30,0,30,10},
                null,
                24,
                R.color.color_1D4059);
        // mTer is shown on the guihao line and mCabinet on the xiangmen line below it. Every label
        // has the same three-character prefix, so all three lines use the same 0 to 3 span.
        tv_guihao.setText(MyStringUtil.changeColorInDifferentPos("柜号:  " + mTer, R.color.color_ff333333, new int[]{0}, new int[]{3}));
        tv_guihao.setSingleLine(false);

        TextView tv_xiangmen = view.findViewById(R.id.tv_pop_queren_kaigui_xiangmen);
        ViewSizeUtil.configViewInLinearLayout(tv_xiangmen,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30,0,30,40},
                null,
                24,
                R.color.color_1D4059);
        tv_xiangmen.setText(MyStringUtil.changeColorInDifferentPos("箱门:  " + mCabinet, R.color.color_ff333333, new int[]{0}, new int[]{3}));
        // All three detail lines can wrap, so a long address or value makes the wrap_content card
        // taller instead of being cut off.
        tv_xiangmen.setSingleLine(false);

        TextView tv_bt = view.findViewById(R.id.tv_pop_queren_kaigui_bt);
        // Unlike the other views, the button gets a fixed height of 72 instead of wrap_content,
        // passed through the same ViewSizeUtil call.
        ViewSizeUtil.configViewInLinearLayout(tv_bt,
                LinearLayout.LayoutParams.MATCH_PARENT,
                72,
                new int[]{96,0,96,44},
                null,
                28,
                R.color.color_FFFFFF);
        tv_bt.setGravity(Gravity.CENTER);
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing and the popup stays open. With one,
                // onQueDing runs before dismiss, so the listener is called while the popup is
                // still showing.
                if (mOnQueRenKaiGuiPopListener != null) {
                    mOnQueRenKaiGuiPopListener.onQueDing();
                    dismiss();
                }
            }
        });
        setView(mContext, view);
    }

    /**
     * Callback for the confirm button; it is called once per tap, and only when a listener was
     * passed to the constructor.
     */
    public interface OnQueRenKaiGuiPopListener {
        void onQueDing();
    }
}
