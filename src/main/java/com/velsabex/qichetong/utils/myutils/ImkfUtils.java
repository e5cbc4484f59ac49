/*
 * Opens the customer service chat only when external storage write permission is granted;
 * otherwise it shows a permission rationale dialog with request code 1003.
 */
package com.velsabex.qichetong.utils.myutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.m7.imkfsdk.KfStartHelper;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.utils.AndPermissionUtils;

public class ImkfUtils {

    /**
     * 去联系客服
     */
    public static void initIMKF(Context context){
        if (AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            //进入聊天界面
            new KfStartHelper((Activity) context);
        }else {
            //没有读写权限
            AndPermissionUtils.showRationaleDialog(context, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
