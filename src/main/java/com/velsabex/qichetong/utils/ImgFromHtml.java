/*
 * Extracts image addresses from HTML text with regular expressions.
 */
package com.velsabex.qichetong.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从html内容中取出图片地址
 */
public class ImgFromHtml {

    /**
     * 按出现顺序返回所有&lt;img&gt;标签的src，没有时返回空列表
     */
    public static List<String> getImgSrc(String html) {
        List<String> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        // The first pattern finds each img tag, case-insensitively.
        Matcher imgMatcher = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
        // The value may be quoted or bare and ends at a quote, whitespace or '>', so `<IMG
        // SRC='a.png'>` yields "a.png".
        Pattern srcPattern = Pattern.compile("\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);
        while (imgMatcher.find()) {
            Matcher srcMatcher = srcPattern.matcher(imgMatcher.group());
            // Tags without src are skipped; only the first src in a tag is taken.
            if (srcMatcher.find()) {
                list.add(srcMatcher.group(1));
            }
        }
        return list;
    }
}
