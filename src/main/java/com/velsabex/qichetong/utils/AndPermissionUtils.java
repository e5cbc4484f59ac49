/*
 * Wraps AndPermission for runtime permission requests with an explanation dialog and a settings
 * dialog.
 */
package com.velsabex.qichetong.utils;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * 动态权限申请工具类（AndPermission）
 */
public class AndPermissionUtils {

    /**
     * 申请权限，被拒绝过时先弹出说明对话框。结果回调到context上以@PermissionYes/@PermissionNo(requestCode)标注的方法
     */
    public static void showRationaleDialog(final Context context, int requestCode, String... permissions) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        AndPermission.with((Activity) context)
                .requestCode(requestCode)
                .permission(permissions)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Called when the user has denied before; the rationale dialog lets them
                        // resume or cancel the request.
                        AndPermission.rationaleDialog(context, rationale).show();
                    }
                })
                .callback(context)
                .start();
    }

    /**
     * 用户勾选了不再提示并拒绝权限时，提示到设置中授权
     */
    public static void showDefaultSettingDialog(Context context, int requestCode) {
        // Also requires an Activity context.
        AndPermission.defaultSettingDialog((Activity) context, requestCode).show();
    }
}
