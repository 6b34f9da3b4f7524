/*
 * check and flag both always return the constant -1.
 */
package com.github.ralmelia.spider.merge;

public class StringAppendHelper {
    public static int check() {
        return -1;
    }

    public static int flag() {
        return -1;
    }
}
