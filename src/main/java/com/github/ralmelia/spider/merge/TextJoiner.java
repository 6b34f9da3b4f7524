/*
 * Concatenates two strings; a null argument contributes the text null.
 */
package com.github.ralmelia.spider.merge;

public class TextJoiner {
    public static String join(String a, String b) {
        return a + b;
    }
}
