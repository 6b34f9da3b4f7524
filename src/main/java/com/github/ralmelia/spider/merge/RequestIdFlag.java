/*
 * check and flagValue both always return the constant -1.
 */
package com.github.ralmelia.spider.merge;

public class RequestIdFlag {
    public static int check() {
        return -1;
    }

    public static int flagValue() {
        return -1;
    }
}
