/*
 * Stand-in for the 1.0.x API of the AndPermission library (com.yanzhenjie.permission), which no
 * registry serves (Maven Central has only later versions, without
 * AndPermission.onRequestPermissionsResult and the @PermissionYes/@PermissionNo dispatch): a
 * permission request: the request code, the permissions, and an optional listener that shows the
 * reason first. send() asks the system for the permissions not yet granted; when all are granted
 * it calls the target's @PermissionYes method at once.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Request {

    private final Activity activity;
    private final Fragment fragment;
    private int requestCode;
    private String[] permissions = new String[0];
    private RationaleListener rationaleListener;
    private Object callback;

    Request(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public Request callback(Object callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        send();
    }

    public void send() {
        final List<String> denied = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            int[] results = new int[permissions.length];
            AndPermission.onRequestPermissionsResult(target(), requestCode, permissions, results);
            return;
        }
        final String[] asked = denied.toArray(new String[0]);
        if (showRationale && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void resume() {
                    ask(asked);
                }

                @Override
                public void cancel() {
                    int[] results = new int[asked.length];
                    java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    AndPermission.onRequestPermissionsResult(target(), requestCode, asked, results);
                }
            });
        } else {
            ask(asked);
        }
    }

    private Object target() {
        return callback != null ? callback : fragment != null ? fragment : activity;
    }

    private void ask(String[] asked) {
        if (fragment != null) {
            fragment.requestPermissions(asked, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
    }
}
