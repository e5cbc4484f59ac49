/*
 * Colours every part of its text that matches a configured regular expression by wrapping each
 * match in a clickable span drawn in the chosen colour. Every public setText call passes through
 * the overridden two-argument setText, which builds the spans and hands the styled text to the
 * superclass. setColorRegex only stores settings, so it must be called before the text is set for
 * the colouring to apply.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiyStyleTextView extends AppCompatTextView {
    private String colorRegex = "";
    private int color = 0;
    /**
     * Start offsets of the matches, kept parallel to strArr so that the entry at index i pairs
     * with the string at the same index.
     */
    private ArrayList<Integer> indexArr = new ArrayList<>();
    private ArrayList<String> strArr = new ArrayList<>();
    public DiyStyleTextView(Context context) {
        super(context);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyStyleTextView setColorRegex(String colorRegex, int color){
        this.colorRegex = colorRegex;
        this.color = color;
        return this;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Passes false so the helper only builds the spans; calling super.setText inside it here
        // would recurse back into this override.
        super.setText(setText(text, false), type);
    }

    private CharSequence setText(CharSequence text, Boolean changeText){
        // Empty or null text is returned unchanged, with no spans.
        if (TextUtils.isEmpty(text)){
            if (changeText){
                super.setText(text);
            }
            return text;
        }
        SpannableStringBuilder spanned = new SpannableStringBuilder(text);
        // With no regex set, the text is wrapped in a builder but left without spans.
        if (!TextUtils.isEmpty(colorRegex)) {
            indexArr.clear();
            strArr.clear();
            Pattern pattern = Pattern.compile(colorRegex);
            Matcher matcher = pattern.matcher(text);
            int index;
            while (matcher.find()) {
                strArr.add(matcher.group());
                index = matcher.start();
                indexArr.add(index);
            }
            for (int i = 0; i < indexArr.size(); i++) {
                int start = indexArr.get(i);
                String str = strArr.get(i);
                // The span end is the match start plus its length: with regex \d+ on "Pay 30 now",
                // "30" starts at 4, so the span covers 4 to 6.
                int end = start + str.length();
                //给找到的字符串设置成预定的颜色
                spanned.setSpan(new TextViewClickSpan(str), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (changeText){
            super.setText(spanned);
        }
        return spanned;
    }

    /**
     * A span drawn in the view's colour whose click only reports the tapped widget to the
     * analytics helper.
     */
    private class TextViewClickSpan extends ClickableSpan{

        public TextViewClickSpan(String str) {

        }

        @Override
        public void onClick(View widget) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Applied after the default styling, so the configured colour replaces the usual link
            // colour.
            ds.setColor(color);
        }
    }
}
