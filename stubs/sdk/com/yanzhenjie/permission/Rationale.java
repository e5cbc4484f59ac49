/*
 * Stand-in for the 1.0.x API of the AndPermission library (com.yanzhenjie.permission), which no
 * registry serves (Maven Central has only later versions, without
 * AndPermission.onRequestPermissionsResult and the @PermissionYes/@PermissionNo dispatch): a
 * paused permission request, to go on with or to drop after the reason was shown.
 */
package com.yanzhenjie.permission;

public interface Rationale {

    void resume();

    void cancel();
}
