/*
 * Uppercases a-z for display in a text field through ReplacementTransformationMethod, which maps
 * each character in getOriginal() to the character at the same index in getReplacement().
 */
package com.velsabex.qichetong.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框中小写字母显示为大写字母（只改变显示，不改变输入内容）
 */
public class A2bigA extends ReplacementTransformationMethod {

    @Override
    protected char[] getOriginal() {
        // Must stay aligned index by index with getReplacement(), 26 entries each.
        return new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
                'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    }

    @Override
    protected char[] getReplacement() {
        return new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    }
}
