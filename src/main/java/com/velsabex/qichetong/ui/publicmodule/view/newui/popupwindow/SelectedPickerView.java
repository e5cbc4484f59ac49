/*
 * Shows a full-screen single-column picker popup with a dimmed backdrop, left and right buttons
 * and a title. The object extends PopupWindow but builds and shows a separate PopupWindow that it
 * holds in popupWindow, and every dismissal goes through that field. An empty or null list shows a
 * toast instead, so no popup appears. initView inflates the layout and wires the clicks, initDate
 * loads the strings into the NumberPicker and sets the first entry as the current choice,
 * onValueChange keeps selectText and selectPos in step with the wheel, and onClick sends either
 * onCancel or onSelect to the listener and then closes the popup.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.CustomNumberPicker;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class SelectedPickerView  extends PopupWindow implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    private Context context;
    private PopupWindow popupWindow;
    private TextView titleView,leftBtn,rightBtn;
    private LinearLayout rootView;
    private CustomNumberPicker selectedPicker;

    private String[] list;
    /**
     * Stays false, so the wheel stops at the first and last entries instead of wrapping around.
     */
    private boolean isCycle = false;
    /**
     * Index into list of the current choice, kept matched with selectText.
     */
    private int selectPos;
    private String selectText;
    private String leftText,rightText,titleText;

    private OnClickListener listener;

    public SelectedPickerView(Context context, String[] list, String leftText, String titleText, String rightText, OnClickListener listener) {
        this.context = context;
        this.list = list;
        this.leftText = leftText;
        this.titleText = titleText;
        this.rightText = rightText;
        this.listener = listener;
        // With no data, only a toast is shown; initView never runs and popupWindow stays null.
        if(list == null || list.length == 0 ){
            ToastUtils.showToast("暂无数据");
        }else {
            initView();
        }
    }

    /**
     * Uses fixed default labels for the left and right buttons.
     */
    public SelectedPickerView(Context context, String[] listString, String titleText, OnClickListener listener) {
        this(context,listString,"取消",titleText,"确认",listener);
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popupwindow_select_picker,null);
        // Gives the title bar a click listener so taps there are consumed and go no further up;
        // the handler only records the click.
        layout.findViewById(R.id.title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        leftBtn = layout.findViewById(R.id.left_btn);
        leftBtn.setOnClickListener(this);
        leftBtn.setText(leftText+"");
        ViewSizeUtil.configViewInRelativeLayout(leftBtn, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,20,0,20}, null,30,R.color.color_ff999999,new int[]{RelativeLayout.CENTER_VERTICAL});

        rightBtn = layout.findViewById(R.id.right_btn);
        rightBtn.setText(rightText+"");
        ViewSizeUtil.configViewInRelativeLayout(rightBtn,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,28,20},null,30,R.color.color_fff24724,new int[]{RelativeLayout.CENTER_VERTICAL,RelativeLayout.ALIGN_PARENT_RIGHT});
        rightBtn.setOnClickListener(this);

        titleView = layout.findViewById(R.id.title_view);
        ViewSizeUtil.configViewInRelativeLayout(titleView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,28,20},null,26,R.color.bg_color_000000,new int[]{RelativeLayout.CENTER_IN_PARENT});
        titleView.setText(titleText+"");

        rootView = layout.findViewById(R.id.select_root_view);
        // Tapping the backdrop outside the content counts as a cancel, handled in onClick.
        rootView.setOnClickListener(this);

        selectedPicker = layout.findViewById(R.id.select_picker);
        ViewSizeUtil.configViewInLinearLayout(selectedPicker, ViewGroup.LayoutParams.MATCH_PARENT, 460);
        selectedPicker.setOnValueChangedListener(this);
        // Blocks focus from reaching the picker's child views, so its embedded text field cannot
        // take focus and the value can only be changed by scrolling.
        selectedPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        CustomNumberPicker.setNumberPickerDividerColor(selectedPicker);
        selectedPicker.setBackgroundColor(context.getResources().getColor(R.color.bg_color_FFFFFF));
        initDate();
        // Fills the whole screen, so the backdrop colour set below covers everything behind the
        // content.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(layout);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置弹窗背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_color_804D4D4D)));
        // Shown in the middle of the layout; the content's position inside the full-screen window
        // comes from the inflated layout.
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.my_time_picker_animstyle);

        // The back key closes the popup without calling onCancel, unlike the left button and the
        // backdrop.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
                return false;
            }
        });
        // rootView has to be focusable, including in touch mode, or it would not get the back key
        // event sent to its key listener.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
    }

    /**
     * Requires a non-empty list. The picker range is 0 to length - 1, so each wheel value is an
     * index into list.
     */
    private void initDate(){
        selectedPicker.setDisplayedValues(list);
        selectedPicker.setMinValue(0);
        selectedPicker.setMaxValue(list.length-1);
        selectedPicker.setWrapSelectorWheel(isCycle);
        selectPos = 0;
        // Sets the first entry as the default choice, so confirming without scrolling returns the
        // first string and index 0.
        selectText = list[0];
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if(picker.getId()==R.id.select_picker){
            // newVal is used directly as an index; for example, scrolling to value 2 of three
            // entries sets the third string and position 2.
            selectText = list[newVal];
            selectPos = newVal;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The left button and the backdrop both cancel; the listener must not be null, because it
        // is called without a check.
        if(id == R.id.left_btn || id == R.id.select_root_view){
            listener.onCancel();
            popupWindow.dismiss();
        }else if(id == R.id.right_btn){
            // Reports the last value that onValueChange stored, or the first entry if the wheel
            // was never moved.
            listener.onSelect(selectText,selectPos);
            popupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Exactly one of these is called for a button or backdrop tap, before the popup is dismissed.
     */
    public interface OnClickListener{
        void onCancel();
        void onSelect(String text,int pos);
    }
}
