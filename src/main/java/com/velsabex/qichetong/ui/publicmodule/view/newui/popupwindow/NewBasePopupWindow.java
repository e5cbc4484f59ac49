/*
 * Base popup for the other popups here. A subclass builds its content, sets gravity and the flags,
 * then calls setView (full-screen dimmed wrapper) or setAutoView (wrap-content wrapper). Both wrap
 * the content in rootView and register this class as its click handler. show() opens the popup at
 * the screen center. A click that lands on rootView itself closes the popup when
 * canRootViewTouchable is true.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class NewBasePopupWindow extends PopupWindow implements View.OnClickListener {

    public LinearLayout rootView;
    protected boolean canOutsideTouchable=true;
    protected boolean canRootViewTouchable=true;
    protected int gravity= Gravity.CENTER;
    /**
     * The dim colour is read from application resources when each popup is created, so
     * BaseApplication's instance must exist before any popup is built.
     */
    protected int color=BaseApplication.getInstance().getResources().getColor(R.color.bg_color_4c000000);

    public void setView(Context context, View view){
        rootView=new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // The wrapper is sized to ViewSizeUtil's UI width, with height reduced by
        // ScreenSizeUtil.getIdentifierHeight().
        ViewSizeUtil.configViewInLinearLayout(rootView, (int) ViewSizeUtil.uiWidth,(int)ViewSizeUtil.uiHeight-ScreenSizeUtil.getIdentifierHeight());
        // The gravity is read here, so a subclass must set it before calling setView.
        rootView.setGravity(gravity);
        rootView.setOnClickListener(this);
        rootView.addView(view);
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The unconditional calls below set focusable and outside-touchable to true, so after
        // setView both are true whatever canOutsideTouchable holds.
        setFocusable(canOutsideTouchable);
        setOutsideTouchable(canOutsideTouchable);

        setBackgroundDrawable(new ColorDrawable(color));

        setOutsideTouchable(true);
        setFocusable(true);
        // With INPUT_METHOD_NEEDED and ADJUST_RESIZE, an input field in the popup can raise the
        // soft keyboard and the window resizes for it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    public void setAutoView(Context context, View view){
        rootView=new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setGravity(gravity);
        rootView.setOnClickListener(this);
        rootView.addView(view);
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(canOutsideTouchable);
        setOutsideTouchable(canOutsideTouchable);

        // Uses its own colour resource instead of the color field, and skips the input-method
        // settings that setView applies.
        setBackgroundDrawable(new ColorDrawable(BaseApplication.getInstance().getResources().getColor(R.color.color_null)));
    }

    public void show(){
        // Reshowing dismisses first, which fires any dismiss listener; for PlayVideoVIew that
        // releases the player.
        if(isShowing()){
            dismiss();
        }
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only a click on rootView itself matches; a click consumed by a child view never reaches
        // this handler.
        if(v==rootView&&canRootViewTouchable){
            dismiss();
        }
        // Every click received here is passed to the analytics tracker, whether or not the popup
        // closes.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public View getRootView(Context context, int layoutId){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout_ attributes on the layout's root view.
        return inflater.inflate(layoutId,null);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N the height is set to the space below the anchor. With a screen 1920 px
        // tall and an anchor bottom at 300, the height becomes 1620. On older versions the height
        // stays as already set.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            Rect rect=new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h=anchor.getResources().getDisplayMetrics().heightPixels-rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
