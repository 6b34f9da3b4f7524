/*
 * Wraps a string in a new StringBuilder that starts with that text.
 */
package com.github.ralmelia.spider.merge;

public class TextBuilderUtil {
    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
