/*
 * Stand-in for the 1.0.x API of the AndPermission library (com.yanzhenjie.permission), which no
 * registry serves (Maven Central has only later versions, without
 * AndPermission.onRequestPermissionsResult and the @PermissionYes/@PermissionNo dispatch): a
 * dialog that tells why permissions are needed; OK goes on with the request, cancel drops it.
 */
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RationaleDialog {

    private final AlertDialog.Builder builder;

    RationaleDialog(Context context, final Rationale rationale) {
        builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage("This function needs the permissions asked for next.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                });
    }

    public void show() {
        builder.show();
    }
}
