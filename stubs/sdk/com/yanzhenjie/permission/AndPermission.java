/*
 * Stand-in for the 1.0.x API of the AndPermission library (com.yanzhenjie.permission), which no
 * registry serves (Maven Central has only later versions, without
 * AndPermission.onRequestPermissionsResult and the @PermissionYes/@PermissionNo dispatch): checks
 * and requests runtime permissions and hands the result of a request code to the target's methods
 * marked @PermissionYes (granted list) or @PermissionNo (denied list).
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermission(context, Arrays.asList(permissions));
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> deniedPermissions) {
        return hasAlwaysDeniedPermission(fragment.requireActivity(), deniedPermissions);
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, null, requestCode);
    }

    public static SettingDialog defaultSettingDialog(Fragment fragment, int requestCode) {
        return new SettingDialog(fragment.requireActivity(), fragment, requestCode);
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    public static Request with(Activity activity) {
        return new Request(activity, null);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.requireActivity(), fragment);
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            call(target, PermissionYes.class, requestCode, granted);
        } else {
            call(target, PermissionNo.class, requestCode, denied);
        }
    }

    private static void call(Object target, Class<? extends Annotation> marker, int requestCode, List<String> permissions) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(marker);
                int code = annotation instanceof PermissionYes ? ((PermissionYes) annotation).value()
                        : annotation instanceof PermissionNo ? ((PermissionNo) annotation).value() : -1;
                if (annotation != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, permissions);
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot call " + method, e);
                    }
                    return;
                }
            }
        }
    }
}
