/*
 * A ProgressDialog switched to a horizontal bar at construction.
 */
package com.velsabex.qichetong.update.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度对话框：水平进度条，显示百分比和进度数值
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
        // Horizontal style is needed before showing for the percent and number texts to appear.
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }
}
