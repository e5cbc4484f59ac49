/*
 * Builds a composite view that places a picture-and-text item in the centre of a RelativeLayout,
 * with a small circular-background badge TextView in the top-right corner over it. The constructor
 * loads default sizes and colors and builds both children at once through setView(), which
 * discards and recreates them from the current fields each time. The setters only store values, so
 * a caller sets them first and then calls setView() again to see them. The badge starts hidden, so
 * callers reach it through getBadgeView() to set its text and make it visible.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class MesBadgeView extends RelativeLayout {

    private Context context;

    private HavePicTextView contentView;
    private HavePicTextView.PicType picType;
    /**
     * Default sizes are plain numbers handed to ViewSizeUtil and HavePicTextView, which decide
     * their units.
     */
    private int picHeight;
    private int picWidth;
    private int contextSize;
    /**
     * Holds a color resource id, not a resolved color; the default comes from R.color.
     */
    private int contextColor;

    private TextView badgeView;
    private BadgeType badgeType;
    private int badgeHeight;
    private int badgeWidth;
    private int badgeSize;
    private int badgeColor;

    /**
     * The single margin used for the content's inner spacing and for the badge's top and right
     * offsets; the default of 0 puts the badge flush against the corner.
     */
    private int marginSize;

    /**
     * Filled by configView() for the current badgeType and then passed to ViewSizeUtil when the
     * badge is laid out.
     */
    private int[] margins;
    private int[] rules;

    public MesBadgeView(Context context) {
        this(context, null);
    }

    public MesBadgeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MesBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        picType = HavePicTextView.PicType.Left;
        picHeight = 30;
        picWidth = 40;
        contextSize = 16;
        contextColor = R.color.color_373643;

        badgeType = BadgeType.TopAndRight;
        badgeHeight = 25;
        badgeWidth = 25;
        badgeSize = 16;
        badgeColor = R.color.text_color_ffffff;

        marginSize = 0;

        setView();
    }

    /**
     * Public entry for rebuilding. Any setter call made after construction has no visible effect
     * until this runs again.
     */
    public void setView(){
        configView();
    }

    private void configView(){
        // Clears the previous pair so that repeated rebuilds do not stack extra children;
        // getContentView() and getBadgeView() return the new instances afterwards.
        removeAllViews();

        contentView = new HavePicTextView(context);
        contentView.setMarginSize(marginSize);
        contentView.setView(picType,picWidth,picHeight,contextSize,contextColor);

        badgeView = new TextView(context);
        switch (badgeType){
            case TopAndRight:
                // For TopAndRight, marginSize fills the second and third margin slots and pairs
                // with the ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT rules to pin the badge to that
                // corner.
                margins = new int[]{0,marginSize,marginSize,0};
                rules = new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ALIGN_PARENT_RIGHT};
                break;
        }

        // With WRAP_CONTENT the content sizes to itself and stays centred.
        ViewSizeUtil.configViewInRelativeLayout(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        ViewSizeUtil.configViewInRelativeLayout(badgeView, badgeWidth, badgeHeight,
                margins, null, badgeSize, badgeColor, rules);
        badgeView.setBackground(context.getResources().getDrawable(R.drawable.color_default_theme_color_point_bg));
        badgeView.setGravity(Gravity.CENTER);
        // Hidden until a caller has a count to show.
        badgeView.setVisibility(GONE);

        addView(contentView);
        // Added after the content, so the badge is drawn on top where the two overlap.
        addView(badgeView);
    }

    public HavePicTextView getContentView(){
        return contentView;
    }

    public TextView getBadgeView(){
        return badgeView;
    }

    public void setPicType(HavePicTextView.PicType picType) {
        this.picType = picType;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setContextSize(int contextSize) {
        this.contextSize = contextSize;
    }

    public void setContextColor(int contextColor) {
        this.contextColor = contextColor;
    }

    public void setBadgeType(BadgeType badgeType) {
        this.badgeType = badgeType;
    }

    public void setBadgeHeight(int badgeHeight) {
        this.badgeHeight = badgeHeight;
    }

    public void setBadgeWidth(int badgeWidth) {
        this.badgeWidth = badgeWidth;
    }

    public void setBadgeSize(int badgeSize) {
        this.badgeSize = badgeSize;
    }

    public void setBadgeColor(int badgeColor) {
        this.badgeColor = badgeColor;
    }

    public void setMarginSize(int marginSize) {
        this.marginSize = marginSize;
    }
    public enum BadgeType{
        TopAndRight
    }
}
