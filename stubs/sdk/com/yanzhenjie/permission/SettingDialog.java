/*
 * Stand-in for the 1.0.x API of the AndPermission library (com.yanzhenjie.permission), which no
 * registry serves (Maven Central has only later versions, without
 * AndPermission.onRequestPermissionsResult and the @PermissionYes/@PermissionNo dispatch): a
 * dialog that offers to open this app's system settings, where denied permissions can be granted;
 * the settings screen is started for the given request code.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class SettingDialog {

    private final AlertDialog.Builder builder;
    private final DialogInterface.OnClickListener openSettings;

    SettingDialog(final Activity activity, final Fragment fragment, final int requestCode) {
        openSettings = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        };
        builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("A permission was denied. Open the settings to grant it?")
                .setPositiveButton(android.R.string.ok, openSettings)
                .setNegativeButton(android.R.string.cancel, null);
    }

    public SettingDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public SettingDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public SettingDialog setPositiveButton(String text) {
        builder.setPositiveButton(text, openSettings);
        return this;
    }

    public SettingDialog setTitle(int title) {
        builder.setTitle(title);
        return this;
    }

    public SettingDialog setMessage(int message) {
        builder.setMessage(message);
        return this;
    }

    public SettingDialog setPositiveButton(int text) {
        builder.setPositiveButton(text, openSettings);
        return this;
    }

    public SettingDialog setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
