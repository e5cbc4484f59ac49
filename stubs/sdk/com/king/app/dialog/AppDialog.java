/*
 * Stand-in for the AppUpdater library (com.king.app), not served by any registry: shows one
 * dialog holding the app's own view, and closes it.
 */
package com.king.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class AppDialog {

    public static final AppDialog INSTANCE = new AppDialog();

    private Dialog dialog;

    private AppDialog() {
    }

    public void showDialog(Context context, View contentView, boolean isCancel) {
        dismissDialog();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(isCancel);
        dialog.setContentView(contentView);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
