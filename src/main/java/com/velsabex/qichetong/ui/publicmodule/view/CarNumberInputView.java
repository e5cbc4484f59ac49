/*
 * Shows a one-row plate-number field: a fixed label followed by a tappable text that opens a
 * ProvinceAndNumberWordKeyBoardView built from the province list given to setList. Keyboard
 * callbacks edit the carNumber field and copy it into the visible text, and each text change in
 * turn decides which page the keyboard shows. setList must be called before a province is picked,
 * because the province callback indexes into that list. getCarNumber returns the string built by
 * the callbacks, not the text view's contents.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class CarNumberInputView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private TextView title;
    private TextView number;
    /**
     * Province entries shown on the keyboard; a province click takes the name at the clicked
     * position.
     */
    private List<CarNumberProvinceBean> list;
    private Context context;
    private ProvinceAndNumberWordKeyBoardView keyBoardView;
    /**
     * Plate being typed, kept separately from the text view; it starts empty so the length checks
     * below work before any key is pressed.
     */
    private String carNumber = "";

    public CarNumberInputView(Context context) {
        this(context,null);
    }

    public CarNumberInputView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CarNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        configView();
    }

    public void setList(List<CarNumberProvinceBean> list) {
        this.list = list;
    }

    private void configView() {
        ScreenSizeUtil.configView(this,context,750,80,null,null);
        setOrientation(HORIZONTAL);
        title = new TextView(context);
        ScreenSizeUtil.configView(title,context,200,80,null,new int[]{33,0,33,0},26, R.color.bg_color_000000);
        ScreenSizeUtil.setLetterSpacingNull(title);
        title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        title.setText("车牌号");

        number = new TextView(context);
        // Only this text opens the keyboard; the title label has no click handling.
        number.setOnClickListener(this);
        ScreenSizeUtil.configView(number,context,500,80,null,new int[]{33,0,33,0},26, R.color.color_606060);
        ScreenSizeUtil.setLetterSpacingNull(number);
        number.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        number.setHint("请输入车牌号");

        addView(title);
        addView(number);
        setGravity(Gravity.CENTER_VERTICAL);
        // Registered last, so the text changes made during setup do not reach onTextChanged.
        number.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        // A new keyboard is built on every tap, and keyBoardView is replaced so that onTextChanged
        // drives the latest one.
        if (v == number){
            keyBoardView = new ProvinceAndNumberWordKeyBoardView(context, list, new ProvinceAndNumberWordKeyBoardView.OnClickListener() {
                @Override
                public void onProvinceClick(int pos) {
                    // Choosing a province replaces the whole plate with its name, so any
                    // characters typed earlier are discarded.
                    carNumber = list.get(pos).getName();
                    number.setText(carNumber);
                }

                @Override
                public void onKeyBoardClick(String num) {
                    // The seven-character cap counts the province name too: with a one-character
                    // name and six keys already typed, the length is 7 and further keys are
                    // ignored.
                    if (carNumber.length()<7){
                        carNumber += num;
                        number.setText(carNumber);
                    }
                }

                @Override
                public void onDelClick() {
                    // Deleting on an empty plate does nothing to the string, but the text is still
                    // reset.
                    if (carNumber.length() > 0) {
                        carNumber = carNumber.substring(0,carNumber.length() - 1);
                    }
                    number.setText(carNumber);
                }

                @Override
                public void onDoneClick() {
                    number.setText(carNumber);
                }
            });
            // The keyboard opens on page 2 when a plate already exists and on page 1 when it is
            // empty.
            if (carNumber.length()>0){
                keyBoardView.showWhich(2);
            }else {
                keyBoardView.showWhich(1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keyBoardView stays null until the first tap, so text changes before that are ignored;
        // afterwards each setText from a callback flips the page, e.g. the first province switches
        // to page 2 and deleting the last character returns to page 1.
        if (keyBoardView!=null)
            if (number.length()>0){
                keyBoardView.showWhich(2);
            }else {
                keyBoardView.showWhich(1);
            }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getCarNumber() {
        return carNumber;
    }
}
