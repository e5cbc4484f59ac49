/*
 * Wraps a caller-built view in a LinearLayout and shows it as a dialog whose window is full width
 * and centred. Its height is PhoneInfoUtil.getScreenSize(2) minus
 * PhoneInfoUtil.getIdentifierHeight(), over a translucent background, with a slide animation.
 * Callers typically inflate a layout with getRootView and pass it to setView, and must set
 * canOutsideTouchable before setView reads it.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;

public class BaseDialogView extends Dialog {

    private Context context;
    private LinearLayout rootView;

    /**
     * Controls both back-key cancel and outside-touch cancel, but is read only inside setView.
     */
    protected boolean canOutsideTouchable = true;

    public interface OnViewClickListener{
        void onRightBtnClick();
        void onLeftBtnCLick();
    }

    public BaseDialogView(Context context) {
        super(context);
        this.context =context;
    }

    /**
     * Each call builds a new wrapper; the passed view must not already have a parent, or addView
     * throws IllegalStateException.
     */
    public void setView(Context context, View view){
        rootView = new LinearLayout(context);
        rootView.addView(view);
        setCancelable(canOutsideTouchable);
        setCanceledOnTouchOutside(canOutsideTouchable);
        setContentView(rootView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = PhoneInfoUtil.getScreenSize(2) - PhoneInfoUtil.getIdentifierHeight();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.bg_color_80ffffff);
        dialogWindow.setWindowAnimations(R.style.left_in_right_out_anim_style);
    }

    public View getRootView(Context context, int rsId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the XML root's layout params, so the wrapper in setView
        // decides the view's size.
        return inflater.inflate(rsId, null);
    }
}
