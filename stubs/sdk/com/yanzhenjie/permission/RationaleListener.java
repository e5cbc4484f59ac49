/*
 * Stand-in for the 1.0.x API of the AndPermission library (com.yanzhenjie.permission), which no
 * registry serves (Maven Central has only later versions, without
 * AndPermission.onRequestPermissionsResult and the @PermissionYes/@PermissionNo dispatch): shows
 * why permissions are asked for before the request goes on.
 */
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
