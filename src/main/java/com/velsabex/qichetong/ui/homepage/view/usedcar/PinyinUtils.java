/*
 * Turns a string into toneless lowercase pinyin one character at a time, so names can be sorted by
 * their first letter. Characters outside the common CJK range pass through unchanged; for example
 * " 宝马X5 " becomes "baomaX5" after trimming.
 */
package com.velsabex.qichetong.ui.homepage.view.usedcar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音的工具类（用于按首字母排序）
 */
public class PinyinUtils {

    /**
     * 将字符串中的汉字转换为小写拼音（不带声调），其他字符原样保留
     *
     * @param inputString 要转换的字符串
     * @return 拼音字符串
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so 绿 becomes "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // inputString must not be null, since trim is called on it directly. Leading and trailing
        // whitespace is dropped before conversion.
        char[] input = inputString.trim().toCharArray();
        StringBuilder output = new StringBuilder();
        try {
            for (char c : input) {
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    if (temp != null && temp.length > 0) {
                        // A character with several readings yields several entries, and only the
                        // first is used. A null or empty result keeps the character itself.
                        output.append(temp[0]);
                    } else {
                        output.append(c);
                    }
                } else {
                    output.append(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, the text built so far is returned.
            e.printStackTrace();
        }
        return output.toString();
    }
}
