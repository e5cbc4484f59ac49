/*
 * Stand-in for the 1.0.x API of the AndPermission library (com.yanzhenjie.permission), which no
 * registry serves (Maven Central has only later versions, without
 * AndPermission.onRequestPermissionsResult and the @PermissionYes/@PermissionNo dispatch): marks
 * the method that receives the granted permissions of a request code.
 */
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    int value();
}
