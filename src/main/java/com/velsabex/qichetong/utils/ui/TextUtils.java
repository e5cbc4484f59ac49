/*
 * Static helpers that format TextView and EditText widgets: spacing, a common size, color and
 * single-line setup, and paint flags for bold, underline and strike-through. The type checks test
 * EditText before TextView because an EditText is also a TextView. Views of other types are left
 * unchanged.
 */
package com.velsabex.qichetong.utils.ui;

import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;

public class TextUtils{

    /**
     * Restores the platform defaults, meaning no extra letter spacing and no extra line spacing at
     * a multiplier of 1, before setViewInit applies its own styling.
     */
    private static void setViewSpacing(View view){
        setViewLetterSpacing(view, 0);
        setViewLineSpacing(view, 0, 1);
    }

    /**
     * 设置字间距
     */
    public static void setViewLetterSpacing(View view, float spacing){
        // setLetterSpacing exists from API 21, so on older versions this method does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if(view instanceof EditText)
                ((EditText) view).setLetterSpacing(spacing);
            else if(view instanceof TextView)
                ((TextView) view).setLetterSpacing(spacing);
        }

    }

    /**
     * 设置行间距
     */
    public static void setViewLineSpacing(View view, float add, float mult){
        if(view instanceof EditText)
            ((EditText) view).setLineSpacing(add, mult);
        else if(view instanceof TextView)
            ((TextView) view).setLineSpacing(add, mult);;
    }

    /**
     * 通用设置
     */
    public static void setViewInit(View view, int size, int colorIntId){
        setViewSpacing(view);

        // size is scaled by ViewSizeUtil.uiScale and set in pixels, e.g. 30 at a scale of 1.2
        // gives 36 px. The EditText branch skips the end ellipsis that plain TextViews get.
        if(view instanceof EditText){
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size*ViewSizeUtil.uiScale);
            ((EditText) view).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            ((EditText) view).setTextColor(BaseApplication.getInstance().getResources().getColor(colorIntId));
            ((EditText) view).setSingleLine(true);
            ((EditText) view).setHintTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_ffcccccc));
        }else if(view instanceof TextView){
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size*ViewSizeUtil.uiScale);
            ((TextView) view).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            ((TextView) view).setTextColor(BaseApplication.getInstance().getResources().getColor(colorIntId));
            ((TextView) view).setHintTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_ffcccccc));
            ((TextView) view).setSingleLine(true);
            ((TextView) view).setEllipsize(android.text.TextUtils.TruncateAt.END);
        }
    }


    /**
     * 加粗字体
     * @param view
     */
    public static void textBold(TextView view){
        textBold(view, true);
    }

    /**
     * 设置字体是否加粗
     * @param view
     * @param isBold
     */
    public static void textBold(TextView view, boolean isBold){
        // Fake bold sets a paint flag rather than switching the typeface; postInvalidate asks for
        // a redraw so the change shows.
        view.getPaint().setFakeBoldText(isBold);
        view.postInvalidate();
    }

    /**
     * 加下划线
     * @param view
     */
    public static void addBottomLine(TextView view){
        // setFlags replaces every paint flag, so any strike-through or fake bold set earlier is
        // dropped and anti-aliasing has to be listed again.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 删除划线
     *
     * @param view
     */
    public static void removeLine(TextView view){
        // Leaves only anti-aliasing, which also clears fake bold applied by textBold.
        view.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 中间划线
     *
     * @param view
     */
    public static void addCenterLine(TextView view){
        // This also replaces every flag, so an earlier underline is removed.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 抗锯齿
     *
     * @param view
     */
    public static void antiAlias(TextView view){
        view.getPaint().setAntiAlias(true);//抗锯齿
    }
}
