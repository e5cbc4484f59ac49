/*
 * Full-screen black popup that shows one image with a close button in the top-right corner. The
 * constructor builds the view tree, loads the image and shows the popup straight away, so creating
 * an instance is all a caller does. A local filePath is preferred over the remote url when it is
 * not empty.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 查看大图的弹框
 *
 */

public class PhotoShowView extends BasePopupWindow {

    private String url;
    private ImageView photoView;
    private Context context;

    private RelativeLayout rootView;

    private ImageView delView;

    /**
     * Constructing the object shows it; no separate show call is needed.
     */
    public PhotoShowView(Context context, String url, String filePath) {
        this.url = url;
        this.context = context;
        // Must run before displayImage, because photoView is created inside initPicView.
        initPicView();

        ImageLoaderUtils.displayImage(!MyStringUtil.isEmpty(filePath) ? "file://" + filePath : url, photoView);
        show();
    }

    private void initPicView() {
        rootView = new RelativeLayout(context);
        rootView.setBackgroundResource(R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截背景点击，不关闭弹框
            }
        });

        // Fills the whole root and is centred, so the image takes the full popup area.
        photoView = new ImageView(context);
        ViewSizeUtil.configViewInRelativeLayout(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        rootView.addView(photoView);

        // Added after photoView so it draws on top of the full-screen image and stays tappable.
        delView = new ImageView(context);
        ViewSizeUtil.configViewInRelativeLayout(delView, 90, 90, new int[]{0, 60, 30, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        delView.setImageResource(R.drawable.round_close_icon);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only way out shown here: the background listener does nothing, so this
                // button closes the popup.
                dismiss();
            }
        });

        rootView.addView(delView);

        // Hands the finished tree to BasePopupWindow as the popup content; both children are added
        // before this call.
        setView(context, rootView);
    }
}
