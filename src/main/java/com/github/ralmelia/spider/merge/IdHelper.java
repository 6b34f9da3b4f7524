/*
 * check, flagValue and idState all always return the constant -1.
 */
package com.github.ralmelia.spider.merge;

public class IdHelper {
    public static int check() {
        return -1;
    }

    public static int flagValue() {
        return -1;
    }

    public static int idState() {
        return -1;
    }
}
