/*
 * Stand-in for the ICBC e-wallet pay SDK (com.icbc.ndf.jft), not served by any registry:
 * the waiting dialog of the wallet screen, shown at once.
 */
package com.icbc.ndf.jft.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

    public static Dialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
