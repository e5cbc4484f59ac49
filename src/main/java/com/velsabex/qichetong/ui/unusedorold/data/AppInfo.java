/*
 * Holds process-wide static strings for the package name, the language and the app version.
 */
package com.velsabex.qichetong.ui.unusedorold.data;

public class AppInfo {
    public static String PACKAGE_NAME;

    public static String LANGUAGE;

    public static String VERSION;//应用版本
}
