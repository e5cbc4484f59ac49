/*
 * Configures the shared add-video-or-image picker for the after-sales form by overriding hooks of
 * BaseAddVideoOrImageView with fixed values: one row of three columns, square 185 items with a 70
 * delete icon, and set spacing arrays. Taps on the add button are forwarded to the inherited
 * listener.
 */
package com.velsabex.qichetong.ui.mine.view.mall;

import android.content.Context;
import android.util.AttributeSet;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.base.BaseAddVideoOrImageView;

/**
 * 售后服务中添加视频或图片
 *
 */
public class AfterSaleAddVideoOrImageView extends BaseAddVideoOrImageView {
    public AfterSaleAddVideoOrImageView(Context context) {
        super(context);
    }

    public AfterSaleAddVideoOrImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One row together with a span count of three.
     */
    @Override
    public int getPicRow() {
        return 1;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public int getPicWidth() {
        return 185;
    }

    @Override
    public int getPicHeight() {
        return 185;
    }

    @Override
    public int getDelPicWidth() {
        return 70;
    }

    @Override
    public int getDelPicHeight() {
        return 70;
    }

    @Override
    public int getDelPicIds() {
        return R.drawable.icon_del_black;
    }

    /**
     * Video thumbnails use the same 185 square as pictures.
     */
    @Override
    public int getVideoWidth() {
        return 185;
    }

    @Override
    public int getVideoHeight() {
        return 185;
    }

    @Override
    public int getAddPicIds() {
        return R.drawable.icon_new_add;
    }

    /**
     * Forwards only when a listener is set, so a tap with no listener does nothing here.
     */
    @Override
    public void onAddBtnClick() {
        if (listener != null) {
            listener.onAddBtnClick();
        }
    }

    /**
     * Parent spacing is 20 on every side and child spacing 10; both padding arrays are all zeros.
     */
    @Override
    public int[] getParentMargins() {
        return new int[] { 20, 20, 20, 20 };
    }

    @Override
    public int[] getParentPadding() {
        return new int[] { 0, 0, 0, 0 };
    }

    @Override
    public int[] getChildMargins() {
        return new int[] { 10, 10, 10, 10 };
    }

    @Override
    public int[] getChildPadding() {
        return new int[] { 0, 0, 0, 0 };
    }
}
