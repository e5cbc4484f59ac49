/*
 * Validates an 18-character mainland ID number by pattern, real non-future birth date, and
 * weighted check digit.
 */
package com.velsabex.qichetong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用校验
 */
public class CommTools {

    /**
     * Weight for each of the first 17 digits.
     */
    private static final int[] ID_CARD_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * The check character is indexed by the weighted sum modulo 11.
     */
    private static final char[] ID_CARD_CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18位身份证号完整校验：格式、出生日期、校验码（末位X不区分大小写）
     */
    public static boolean is18ByteIdCardComplex(String idCard) {
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        // Characters 7 to 14 hold the birth date as yyyyMMdd.
        String birthday = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as day 30 of February instead of
        // rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHT[i];
        }
        // For example, a weighted sum of 189 gives 189 % 11 = 2 and expects 'X'; a lowercase 'x'
        // passes through toUpperCase().
        return ID_CARD_CHECK_CODE[sum % 11] == Character.toUpperCase(idCard.charAt(17));
    }
}
