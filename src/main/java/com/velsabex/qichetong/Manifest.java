/*
 * Holds permission name strings as compile-time constants in a nested class, so code can refer to
 * each permission by field instead of repeating its literal text.
 */
package com.velsabex.qichetong;

public final class Manifest {
  public static final class permission {
    public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
    public static final String C2D_MESSAGE = "com.velsabex.qichetong.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.velsabex.qichetong.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.velsabex.qichetong.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.velsabex.qichetong.permission.PROCESS_PUSH_MSG";
  }
}
