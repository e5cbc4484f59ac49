/*
 * Builds styled text by adding spans to one SpannableStringBuilder created from the given string.
 * Callers apply any number of change or add calls on ranges of that text and then read the result
 * with getBuilder. Every span uses SPAN_INCLUSIVE_INCLUSIVE, so text inserted later at a range's
 * edge takes the same style. Start and end are character offsets that must lie within the text.
 */
package com.velsabex.qichetong.utils.ui;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.ui.span.RoundBackgroundColorSpan;

public class TextStyleUtil {
    private SpannableStringBuilder builder;

    public TextStyleUtil(String text){
        builder = new SpannableStringBuilder(text);
    }

    public SpannableStringBuilder getBuilder(){
        return builder;
    }

    /**
     * The three arrays are parallel: entry i colors offsets startArr[i] to endArr[i] with color
     * resource colorArr[i], resolved through the application resources. The loop runs over
     * colorArr, so the offset arrays must be at least as long.
     */
    public void changeTextColor(int[] colorArr, int[] startArr, int[] endArr){
        for(int i =0; i < colorArr.length; i++){
            ForegroundColorSpan redSpan = new ForegroundColorSpan(BaseApplication.getInstance().getResources().getColor(colorArr[i]));
            builder.setSpan(redSpan, startArr[i],endArr[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    public void changeTextSize(int[] sizeArr, int[] startArr, int[] endArr){
        for(int i =0; i < sizeArr.length; i++) {
            // Sizes are pixels scaled by ViewSizeUtil.uiScale and truncated, e.g. 28 at a scale of
            // 1.5 becomes 42 px.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (ViewSizeUtil.uiScale*sizeArr[i]));
            builder.setSpan(sizeSpan, startArr[i], endArr[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    public void changeTextBold(int start, int startEnd){
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(styleSpan, start,startEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public void changeTextBackgroundColor(int start, int startEnd, int bgColorIntId, int textColorIntId){
        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan.Builder()
                .setBgColor(bgColorIntId)
                .setTextColor(textColorIntId)
                .builder();
        changeTextBackgroundColor(start, startEnd, span);
    }

    public void changeTextBackgroundColor(int start, int startEnd, RoundBackgroundColorSpan span){
        builder.setSpan(span, start,startEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * The loop runs over startArr, so endArr and clickableSpans need at least that many entries.
     * Clicks only fire when the TextView uses a movement method such as LinkMovementMethod.
     */
    public void addTextClick(int[] startArr, int[] endArr, MyClickableSpan[] clickableSpans){
        for(int i = 0; i < startArr.length; i++){
            builder.setSpan(clickableSpans[i], startArr[i], endArr[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    //增加中线
    public void addCenterLine(int start, int end){
        StrikethroughSpan span = new StrikethroughSpan();
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }


    /**
     * 定义可点击的文本
     *
     */
    public static abstract class MyClickableSpan extends ClickableSpan{
        private int linkColor;
        private boolean isUnderline;

        public MyClickableSpan(){
            // The default link color is the theme color resource, with no underline.
            this(BaseApplication.getInstance().getResources().getColor(R.color.default_theme_color));
        }

        public MyClickableSpan(int linkColor){
            this(linkColor, false);
        }

        public MyClickableSpan(int linkColor, boolean isUnderline){
            super();

            this.linkColor = linkColor;
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies the paint's default link color and underline, which the two
            // lines below then override.
            super.updateDrawState(ds);
            ds.setColor(linkColor);
            ds.setUnderlineText(isUnderline);

        }
    }
}
