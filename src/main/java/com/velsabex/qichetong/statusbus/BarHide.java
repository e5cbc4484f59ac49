package com.velsabex.qichetong.statusbus;

/**
 * Four choices that hide or show the status bar, the navigation bar or both.
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR,//隐藏状态栏
    FLAG_HIDE_NAVIGATION_BAR,//隐藏导航栏
    FLAG_HIDE_BAR,//隐藏状态栏和导航栏
    FLAG_SHOW_BAR//显示状态栏和导航栏
}
