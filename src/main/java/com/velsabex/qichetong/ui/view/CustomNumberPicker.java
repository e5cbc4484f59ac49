/*
 * Subclasses NumberPicker only through three forwarding constructors; the real work is a static
 * helper that can restyle any NumberPicker. It swaps the picker's selection divider drawable by
 * reflection and then redraws the picker.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.velsabex.qichetong.R;

import java.lang.reflect.Field;

/**
 * 选择器：可修改分割线颜色的NumberPicker
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 把选中项上下的分割线改为浅灰色
     */
    public static void setNumberPickerDividerColor(NumberPicker numberPicker) {
        try {
            // mSelectionDivider is a private field of the platform NumberPicker, so it is reached
            // by reflection; if a platform build lacks it, the exception is caught below and the
            // picker keeps its default divider.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(numberPicker, new ColorDrawable(numberPicker.getResources().getColor(R.color.color_eeeeee)));
            // Invalidating forces a redraw so the new divider shows at once instead of waiting for
            // the next scroll.
            numberPicker.invalidate();
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
