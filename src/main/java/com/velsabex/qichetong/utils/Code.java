/*
 * Holds the login token in one public mutable static field that any class can read or replace.
 */
package com.velsabex.qichetong.utils;

/**
 * 全局保存的登录令牌
 */
public class Code {

    public static String USERTOKEN = "";
}
