/*
 * Holds one static, mutable string shared across the program, null until set.
 */
package com.github.ralmelia.spider.merge;

public class StringHolder {
    public static String value;
}
