/*
 * Read-only counterpart of the title and input row: a title TextView followed by a bordered
 * content TextView, both built in code by configView from the constructor chain. The setters
 * restyle the content after construction, and setClick toggles the enabled state together with a
 * dropdown triangle. key is a caller-chosen tag, so a screen holding many of these rows can tell
 * them apart.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 带标题的文字view
 */

public class HaveTitleTextView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private Context context;
    private List<String> mStringList;
    private String key;

    public HaveTitleTextView(Context context) {
        this(context, null);
    }

    public HaveTitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HaveTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        configView();
    }

    /**
     * removeAllViews ensures only the title and the content remain, in that order. The title
     * starts at size 30 and the content at 25, with 15 by 8 padding inside the content's rounded
     * border.
     */
    private void configView() {
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(context);
        setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(titleView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 15, 0}, null, 30, R.color.color_000000);
        addView(titleView);
        contentView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{15, 8, 15, 8}, 25, R.color.color_000000);
        contentView.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffdfdfdf_round);
        addView(contentView);
    }

    public void setTitleText(String text) {
        titleView.setText("" + text);
    }

    /**
     * Any text that MyStringUtil.isEmpty treats as empty becomes "", so the content is cleared
     * rather than keeping old text.
     */
    public void setContentText(String text) {
        contentView.setText(MyStringUtil.isEmpty(text) ? "" : text);
    }

    /**
     * color goes straight to setTextColor, so it must be a color value, not an R.color resource id
     * like those passed to ViewSizeUtil. size goes through uiWidthCalculate and is applied in
     * pixels, as in setTextSize.
     */
    public void setContentTextSizeColorBg(int size, int color, int bg) {
        contentView.setTextColor(color);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewSizeUtil.uiWidthCalculate(size));
        contentView.setBackgroundResource(bg);
    }

    /**
     * Both title and content get the same scaled size, overriding the 30 and 25 set by configView.
     */
    public void setTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewSizeUtil.uiWidthCalculate(size));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewSizeUtil.uiWidthCalculate(size));
    }

    /**
     * Puts the picture, sized 30 by 30 by MyToolsUtil, at the right end of the content. The start,
     * top and bottom drawables are cleared to null.
     */
    public void setContentPic(int pic) {
        contentView.setCompoundDrawables(null, null, MyToolsUtil.getDrawable(pic, 30, 30),
                null);
    }

    public void setContentBackgroundResource(int resid) {
        contentView.setBackgroundResource(resid);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContentText() {
        return contentView.getText().toString();
    }

    /**
     * With click true the layout is enabled and a gray triangle is shown at the right of the
     * content. With false the layout is disabled and the right drawable is removed.
     */
    public void setClick(boolean click){
        setEnabled(click);
        contentView.setCompoundDrawables(null, null,click? MyToolsUtil.getDrawable(R.drawable.gray_bottom_triangle, 30, 30):null,
                null);
    }
}
