/*
 * Builds and shows a loading dialog in code: a rounded translucent black panel with a spinner and
 * a message. The static mLoadingDialog keeps the most recent dialog so closeDialog() with no
 * argument can close it. Each close path and the dismiss listener clear that reference only when
 * it points to the dialog being closed.
 */
package com.velsabex.qichetong.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class LoadDialogUtils {

    /**
     * 最近一次创建的对话框，供closeDialog()关闭
     */
    private static Dialog mLoadingDialog;

    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, "加载中...", true);
    }

    public static Dialog createLoadingDialog(Context context, String msg) {
        return createLoadingDialog(context, msg, true);
    }

    /**
     * 创建并显示加载对话框
     *
     * @param msg        提示文字
     * @param cancelable 是否可以按返回键取消
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        // Values in dp are converted to pixels; at density 3, 20dp becomes 60px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black at CC alpha, about 80% opaque.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(msg);
        textView.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Touching outside never closes it; only the back key can, and only when cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The reference is cleared only if it still points to this dialog, so dismissing
                // an older dialog keeps a newer one tracked.
                if (mLoadingDialog == d) {
                    mLoadingDialog = null;
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window lets only the rounded panel show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Showing on a finishing Activity fails, so show() is skipped there; the dialog is still
        // returned and tracked unshown.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        mLoadingDialog = dialog;
        return dialog;
    }

    /**
     * 关闭对话框
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog != null && dialog == mLoadingDialog) {
            mLoadingDialog = null;
        }
    }

    /**
     * 关闭最近一次创建的对话框
     */
    public static void closeDialog() {
        closeDialog(mLoadingDialog);
        // Cleared even when there was nothing to dismiss.
        mLoadingDialog = null;
    }
}
