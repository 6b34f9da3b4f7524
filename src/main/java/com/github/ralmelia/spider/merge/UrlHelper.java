/*
 * flag, flagValue and urlState all always return the constant 1.
 */
package com.github.ralmelia.spider.merge;

public class UrlHelper {
    public static int flag() {
        return 1;
    }

    public static int flagValue() {
        return 1;
    }

    public static int urlState() {
        return 1;
    }
}
