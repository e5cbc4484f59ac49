/*
 * Stand-in for the TimeSelector library (org.feezu.liuli.timeselector), not served by any
 * registry: tells whether a string is null or empty.
 */
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
