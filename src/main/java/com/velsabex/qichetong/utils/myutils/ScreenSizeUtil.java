/*
 * Scales sizes drawn on a 750×1334 design onto the real screen and applies them to views as layout
 * params, margins, padding and text styles. A static block reads the display once and stores the
 * width and height ratios. Every width, height, margin and padding passed to configView or
 * configViewAuto goes through uiWidthCalculate, so all of them, heights included, are scaled by
 * the width ratio. Each overload builds LinearLayout or RelativeLayout params, sets margins on the
 * params and padding on the view, attaches the params, and in the text variants finishes with
 * setViewInit. The rule-array overloads fill missing anchors with RelativeLayout.NO_ID before
 * adding each rule. Span, underline, strike-through and status bar helpers round it out.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;

/**
 * 屏幕分辨率适配工具类Util<br>
 * 类实现描述：屏幕分辨率适配工具类Util
 */
public class ScreenSizeUtil {

    /**
     * Divisor for both uiScale and getUiScale: a 1080-pixel-wide screen gives 1080 / 750 = 1.44.
     */
    public static float uiWidth = 750;                //ui图的宽度
    public static float uiHeight = 1334;               //UI图高度
    /**
     * Set by the static block from the display width; uiWidthCalculate, and through it every
     * configView size, margin and padding, multiplies by this value.
     */
    public static float uiScale = 0;                   //宽度比例
    /**
     * Read only by uiHeightCalculate; the configView overloads never use it.
     */
    public static float uiScaleHeight = 0;             //高度比例

    /**
     * Default spacing in ems that setViewLetterSpacing(View) applies, so every view passed to
     * setViewInit gets 0.1.
     */
    public static float letterSpacing = (float) 0.1;


    static {
        // Runs once, when the class is first loaded, through the application instance. The two
        // ratios are then fixed, so a later rotation or resize does not change them, while
        // getUiScale reads the display again on each call.
        WindowManager wm2 = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics2 = new DisplayMetrics();
        wm2.getDefaultDisplay().getMetrics(outMetrics2);
        // Float division because uiWidth is a float: 1080 / 750 = 1.44.
        uiScale = outMetrics2.widthPixels / uiWidth;
        // For example, 1920 / 1334 ≈ 1.439.
        uiScaleHeight = outMetrics2.heightPixels / uiHeight;
    }

    /**
     * 获取设备屏幕的宽度或高度
     *
     * @param context 上下文
     * @param _value  1代表宽度    2代表高度
     * @return 屏幕宽度或高度(像素)，其他值返回-1
     */
    public static int getScreenSize(Context context, int _value) {
        // Reads the current display metrics through the given context on every call instead of
        // using the stored ratios.
        WindowManager wm2 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics2 = new DisplayMetrics();
        wm2.getDefaultDisplay().getMetrics(outMetrics2);
        // Any value other than 1 or 2 falls through to the -1 return.
        switch (_value) {
            case 1:
                return outMetrics2.widthPixels;
            case 2:
                return outMetrics2.heightPixels;
        }
        return -1;
    }

    /**
     * 配置LayoutParams的Margin
     *
     * @param layoutParams layoutParams
     * @param context      上下文
     * @param margins      边距 (左上右下)
     */
    private static void setViewMargins(ViewGroup.LayoutParams layoutParams, Context context, int[] margins) {
        // A null array leaves the params' current margins as they are. Otherwise it needs at least
        // four entries, in left, top, right, bottom order, and each is scaled by the width ratio,
        // even top and bottom. With 20 on a 1080-pixel-wide screen, each margin becomes 28 px.
        if (margins == null) {
            return;
        }
        // Params of any other type pass through without their margins being changed.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMargins(uiWidthCalculate(context, margins[0]),
                    uiWidthCalculate(context, margins[1]), uiWidthCalculate(context, margins[2]),
                    uiWidthCalculate(context, margins[3]));
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(uiWidthCalculate(context, margins[0]),
                    uiWidthCalculate(context, margins[1]), uiWidthCalculate(context, margins[2]),
                    uiWidthCalculate(context, margins[3]));
        }
    }


    /**
     * 设置控件的内边距
     *
     * @param view    控件
     * @param context 上下文
     * @param paddings 内边距(左上右下)，为null时去掉文字控件的字体内边距
     */
    private static void setViewPadding(View view, Context context, int[] paddings) {
        // Null has its own meaning here: the view's padding stays as it is, and text views stop
        // adding the font's extra top and bottom padding.
        if (paddings == null) {
            if (view instanceof EditText) {
                ((EditText) view).setIncludeFontPadding(false);
            }else if (view instanceof TextView) {
                ((TextView) view).setIncludeFontPadding(false);
            }


            return;
        }
        // Needs four entries in left, top, right, bottom order, each scaled by the width ratio
        // like the margins.
        view.setPadding(uiWidthCalculate(context, paddings[0]),
                uiWidthCalculate(context, paddings[1]), uiWidthCalculate(context, paddings[2]),
                uiWidthCalculate(context, paddings[3]));
    }

    /**
     * Letter spacing is set only on API 21 and later; on earlier versions, and for views that are
     * not text views, the call does nothing.
     */
    public static void setViewLetterSpacing(View view, float spacing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(view instanceof EditText){
                ((EditText)view).setLetterSpacing(spacing);
            }else if (view instanceof TextView) {
                ((TextView) view).setLetterSpacing(spacing);
            }
        }
    }

    /**
     * Takes the extra spacing in pixels and the line-height multiplier, which is the order
     * TextView.setLineSpacing uses; views that are not text views are ignored.
     */
    public static void setViewLineSpacing(View view,float add,float mult) {
        if(view instanceof EditText){
            ((EditText)view).setLineSpacing(add,mult);
        }else if (view instanceof TextView) {
            ((TextView) view).setLineSpacing(add,mult);
        }
    }


    /**
     * Inflates with no parent, so root params from the layout file are not applied. The inner
     * TextView is forced to fill its parent and styled through setViewInit, which as a plain
     * TextView makes it centered, single-line and ellipsized; only then is the text set. ColorRes
     * must be a color resource ID.
     */
    public static View setEmptyView(Context mContext, int textSize, int ColorRes, String text){
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        TextView empty_view_tv = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        empty_view_tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setViewInit(empty_view_tv, mContext, textSize, ColorRes);
        empty_view_tv.setText(text);
        return emptyView;
    }


    /**
     * Gives the shared letterSpacing value to EditText or TextView on API 21 and later.
     */
    public static void setViewLetterSpacing(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(view instanceof EditText){
                ((EditText)view).setLetterSpacing(letterSpacing);
            }else if (view instanceof TextView) {
                ((TextView) view).setLetterSpacing(letterSpacing);
            }
        }
    }

    /**
     * Sets spacing back to 0, which undoes the default spacing that setViewInit adds.
     */
    public static void setLetterSpacingNull(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(view instanceof EditText){
                ((EditText)view).setLetterSpacing((float) 0);
            }else if (view instanceof TextView) {
                ((TextView) view).setLetterSpacing((float) 0);
            }
        }
    }

    /**
     * 初始化文字控件的字体大小、颜色等样式
     *
     * @param view      控件
     * @param context   上下文
     * @param textSize  文字大小
     * @param textColor 文字颜色
     */
    public static void setViewInit(View view, Context context, int textSize, int textColor) {
        // Letter spacing comes first. The text size uses getUiScale, which reads the current
        // screen width, while sizes from uiWidthCalculate use the ratio stored at class load:
        // textSize 28 on a 1080-pixel-wide screen gives 28 × 1.44 = 40.32 px.
        setViewLetterSpacing(view);
        // EditText is checked before TextView because it is a subclass. Edit fields get left and
        // vertically centered gravity with no ellipsizing; plain text views are centered and cut
        // at the end with an ellipsis.
        if(view instanceof EditText){
            EditText textView= (EditText) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * getUiScale(context));
            textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // textColor is a color resource ID that is looked up here, not an ARGB value; a raw
            // color int fails the resource lookup.
            textView.setTextColor(context.getResources().getColor(textColor));
            textView.setSingleLine(true);
            textView.setHintTextColor(context.getResources().getColor(R.color.text_color_888888));
        }else  if(view instanceof TextView){
            TextView textView= (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * getUiScale(context));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(textColor));
            textView.setHintTextColor(context.getResources().getColor(R.color.text_color_888888));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Turns fake bold on.
     */
    public static void textBold(TextView textView) {
        textBold(textView, true);
    }

    public static void textBold(TextView textView, boolean isBoldFlag) {
        // Fake bold thickens the glyph strokes in the Paint, so it works without a bold typeface;
        // false turns it off again.
        textView.getPaint().setFakeBoldText(isBoldFlag);
    }

    /**
     * Width and height are design pixels and both are scaled by the width ratio: 100 × 50 on a
     * 1080-pixel-wide screen gives 144 × 72. Layout constants such as MATCH_PARENT would be scaled
     * like any other number, so use the overloads that set those constants directly.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins,
                                  int[] paddings, int textSize, int textColor) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(uiWidthCalculate(context,
                width), uiWidthCalculate(context, height));
        // Margins are set on the new params before the params are attached; padding goes straight
        // onto the view.
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
        // Text styling runs last, after the params are in place.
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * RelativeLayout version of the sized overload; rules is a single verb such as
     * CENTER_IN_PARENT that takes no anchor.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins,
                                  int[] paddings, int textSize, int textColor, int rules) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(uiWidthCalculate(context,
                width), uiWidthCalculate(context, height));
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        // addRule(int) sets the verb with no anchor. Rules that need a view, such as BELOW, need
        // the overload that also takes an anchor.
        layoutParams.addRule(rules);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Full width and content height, so only margins and padding are scaled.
     */
    public static void configView(View view, Context context, int[] margins, int[] paddings, int textSize,
                                  int textColor) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    public static void configView(View view, Context context, int[] margins, int[] paddings, int textSize,
                                  int textColor, int rules) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rules);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Anchor is the view ID that the rule refers to, as BELOW or RIGHT_OF need.
     */
    public static void configView(View view, Context context, int[] margins, int[] paddings, int textSize,
                                  int textColor, int rules, int anchor) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rules, anchor);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Wraps both dimensions; only margins and padding are scaled.
     */
    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings,
                                      int textSize, int textColor) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings,
                                      int textSize, int textColor, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rule);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Same params as the overload above but without text styling, so it suits views that are not
     * text views.
     */
    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rule);
        view.setLayoutParams(layoutParams);
    }

    /**
     * isVertical picks which dimension is fixed. If true, the height is wrapSize scaled and the
     * width wraps; if false, it is the other way round. For example, false with 200 on a
     * 1080-pixel-wide screen gives a width of 288 and a wrapped height.
     */
    public static void configView(View view, Context context, boolean isVertical, int wrapSize, int[] margins,
                                  int[] paddings, int textSize, int textColor) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(isVertical ? LinearLayout.LayoutParams.WRAP_CONTENT :
                uiWidthCalculate(context, wrapSize),
                isVertical ? uiWidthCalculate(context, wrapSize) : LinearLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * RelativeLayout version that also adds one verb rule.
     */
    public static void configView(View view, Context context, boolean isVertical, int wrapSize, int[] margins,
                                  int[] paddings, int textSize, int textColor, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(isVertical ? RelativeLayout.LayoutParams.WRAP_CONTENT :
                uiWidthCalculate(context, wrapSize),
                isVertical ? uiWidthCalculate(context, wrapSize) : RelativeLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rule);
        view.setLayoutParams(layoutParams);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Same fixed-dimension choice with no text styling.
     */
    public static void configView(View view, Context context, boolean isVertical, int wrapSize, int[] margins,
                                  int[] paddings) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(isVertical ? LinearLayout.LayoutParams.WRAP_CONTENT :
                uiWidthCalculate(context, wrapSize), isVertical ? uiWidthCalculate(context, wrapSize) :
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    /**
     * RelativeLayout version with one verb rule and no text styling.
     */
    public static void configView(View view, Context context, boolean isVertical, int wrapSize, int[] margins,
                                  int[] paddings, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(isVertical ? RelativeLayout.LayoutParams.WRAP_CONTENT :
                uiWidthCalculate(context, wrapSize),
                isVertical ? uiWidthCalculate(context, wrapSize) : RelativeLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rule);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Fixed scaled size for views that need no text styling.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins,
                                  int[] paddings) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(uiWidthCalculate(context,
                width), uiWidthCalculate(context, height));
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    /**
     * RelativeLayout version with one verb rule.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins,
                                  int[] paddings, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(uiWidthCalculate(context,
                width), uiWidthCalculate(context, height));
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rule);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns the same view, so the call can be chained.
     */
    public static View configView(View view, Context context, int[] margins, int[] paddings, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        layoutParams.addRule(rule);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public static View configView(View view, Context context, int[] margins, int[] paddings) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Full-width divider 10 design pixels tall for a RelativeLayout parent: 14 px on a
     * 1080-pixel-wide screen.
     */
    public static View configLineR(View view, Context context) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, uiWidthCalculate(context, 10)));
        return view;
    }

    /**
     * Same divider with params for a LinearLayout parent.
     */
    public static View configLine(View view, Context context) {
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, uiWidthCalculate(context, 10)));
        return view;
    }

    /**
     * start is inclusive and end exclusive, and both must fall within the string. For "Total 99",
     * start 6 and end 8 color just "99". color is a resource ID.
     */
    public static SpannableStringBuilder changeTextColor(Context context, String string, int start, int
            end, int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(string);//设置部分文字颜色
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 添加下划线
     *
     * @param textView 文字布局
     */
    public static void addButtomLine(TextView textView) {
        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing. That is why anti-aliasing is turned back on right after it.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //无锯齿
        addjuchiLine(textView);
    }

    /**
     * 删除下划线
     *
     * @param textView 文字布局
     */
    public static void removeLine(TextView textView) {
        // Replacing the flags with anti-aliasing alone clears both underline and strike-through.
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 添加删除线
     *
     * @param textView 文字布局
     */
    public static void addLine(TextView textView) {
        // Also replaces the whole flag set, so an earlier underline is cleared.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Changes only the anti-alias bit and keeps any underline or strike-through already set.
     */
    public static void addjuchiLine(TextView textView) {
        //无锯齿
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * 按照屏幕宽度同比例换算宽度
     *
     * @param c      上下文
     * @param _value UI图中的长度
     * @return 屏幕上的实际宽度
     */
    public static int uiWidthCalculate(Context c, int _value) {
        // The context is not used. The cast truncates toward zero: 15 × 1.44 = 21.6 becomes 21.
        return (int) (_value * uiScale);
    }

    /**
     * 按照屏幕高度同比例换算高度
     *
     * @param c      上下文
     * @param _value UI图中的长度
     * @return 屏幕上的实际高度
     */
    public static int uiHeightCalculate(Context c, int _value) {
        // Scales by the stored height ratio: 100 × 1.439 = 143.9 becomes 143.
        return (int) (_value * uiScaleHeight);
    }

    public static float getUiScale(Context context) {
        // Gives the same ratio as uiScale, but measured from the current screen width on each
        // call.
        return getScreenSize(context, 1) / uiWidth;
    }

    /**
     * Without the fill, Java's default of 0 would add each rule with anchor 0, and RelativeLayout
     * treats 0 as the rule being off. NO_ID has the same value as RelativeLayout.TRUE (-1), so
     * each rule acts like a plain verb.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins, int[] paddings, int[] rules) {
        int[] rulesTwo = new int[rules.length];
        for (int i = 0; i < rules.length; i++) {
            rulesTwo[i] = RelativeLayout.NO_ID;
        }
        configView(view, context, width, height, margins, paddings, rules, rulesTwo);
    }

    /**
     * rules and rulesTwo are paired by index, and rulesTwo must be at least as long as rules. An
     * empty rules array adds nothing.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins,
                                  int[] paddings, int[] rules, int[] rulesTwo) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(uiWidthCalculate(context,
                width), uiWidthCalculate(context, height));
        for (int i = 0; i < rules.length; i++) {
            layoutParams.addRule(rules[i], rulesTwo[i]);
        }
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Builds the sized RelativeLayout params with verb-only rules, then applies text styling.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins,
                                  int[] paddings, int[] rules, int textSize, int textColor) {
        configView(view, context, width, height, margins, paddings, rules);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Same, but with explicit anchors for each rule.
     */
    public static void configView(View view, Context context, int width, int height, int[] margins,
                                  int[] paddings, int[] rules, int[] rulesTwo, int textSize, int textColor) {
        configView(view, context, width, height, margins, paddings, rules, rulesTwo);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Fills the anchors with NO_ID, as above, for the wrap-content variant.
     */
    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings, int[] rules) {
        int[] rulesTwo = new int[rules.length];
        for (int i = 0; i < rules.length; i++) {
            rulesTwo[i] = RelativeLayout.NO_ID;
        }
        configViewAuto(view, context, margins, paddings, rules, rulesTwo);
    }

    /**
     * Same anchor fill for the sized variant below.
     */
    public static void configViewAuto(View view, Context context, int width, int height, int[] margins, int[] paddings, int[] rules) {
        int[] rulesTwo = new int[rules.length];
        for (int i = 0; i < rules.length; i++) {
            rulesTwo[i] = RelativeLayout.NO_ID;
        }
        configViewAuto(view, context, width, height, margins, paddings, rules, rulesTwo);
    }

    /**
     * Wraps both dimensions and adds each rule with its paired anchor.
     */
    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings, int[] rules, int[] rulesTwo) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < rules.length; i++) {
            layoutParams.addRule(rules[i], rulesTwo[i]);
        }
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Despite the name, the size is fixed: width and height are scaled design pixels, as in the
     * sized configView.
     */
    public static void configViewAuto(View view, Context context, int width, int height, int[] margins,
                                      int[] paddings, int[] rules, int[] rulesTwo) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(uiWidthCalculate(context,
                width), uiWidthCalculate(context, height));
        for (int i = 0; i < rules.length; i++) {
            layoutParams.addRule(rules[i], rulesTwo[i]);
        }
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Verb-only rules on wrapped params, then text styling.
     */
    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings, int[] rules
            , int textSize, int textColor) {
        configViewAuto(view, context, margins, paddings, rules);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Rules with anchors on wrapped params, then text styling.
     */
    public static void configViewAuto(View view, Context context, int[] margins, int[] paddings, int[] rules,
                                      int[] rulesTwo, int textSize, int textColor) {
        configViewAuto(view, context, margins, paddings, rules, rulesTwo);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Full-width params with verb-only rules, then text styling.
     */
    public static void configView(View view, Context context, int[] margins, int[] paddings, int[] rules
            , int textSize, int textColor) {
        configView(view, context, margins, paddings, rules);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Fills the anchors with NO_ID for the full-width variant.
     */
    public static void configView(View view, Context context, int[] margins, int[] paddings, int[] rules) {
        int[] rulesTwo = new int[rules.length];
        for (int i = 0; i < rules.length; i++) {
            rulesTwo[i] = RelativeLayout.NO_ID;
        }
        configView(view, context, margins, paddings, rules, rulesTwo);
    }

    /**
     * Rules with anchors on full-width params, then text styling.
     */
    public static void configView(View view, Context context, int[] margins, int[] paddings, int[] rules, int[] rulesTwo, int textSize, int textColor) {
        configView(view, context, margins, paddings, rules, rulesTwo);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * Full width and content height, with each rule and its anchor added by index.
     */
    public static void configView(View view, Context context, int[] margins, int[] paddings, int[] rules, int[] rulesTwo) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < rules.length; i++) {
            layoutParams.addRule(rules[i], rulesTwo[i]);
        }
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the main-axis size to 0 so that the weight alone divides the leftover space. In a
     * horizontal row, weights 1 and 2 take one third and two thirds. Weights are not scaled.
     */
    public static void configView(View view, Context context, boolean isVertical, float wrapWeight, int[] margins, int[] paddings) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                isVertical ? LinearLayout.LayoutParams.WRAP_CONTENT : 0,
                isVertical ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, wrapWeight);
        setViewMargins(layoutParams, context, margins);
        setViewPadding(view, context, paddings);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Weighted params first, then text styling.
     */
    public static void configView(View view, Context context, boolean isVertical, float wrapWeight, int[] margins,
                                  int[] paddings, int textSize, int textColor) {
        configView(view, context, isVertical, wrapWeight, margins, paddings);
        setViewInit(view, context, textSize, textColor);
    }

    /**
     * 获取状态栏高度，获取不到时返回-1
     */
    public static int getIdentifierHeight() {
        // Looks up the platform's status_bar_height dimension by name; an ID of 0 means it was not
        // found, and the method returns -1.
        int result = BaseApplication.getInstance().getResources().getIdentifier
                ("status_bar_height", "dimen", "android");
        if (result > 0) {
            // Converts the dimension to whole pixels for the current display.
            result = BaseApplication.getInstance().getResources().getDimensionPixelSize(result);
            return result;
        }
        return -1;
    }


}
