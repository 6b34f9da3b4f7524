/*
 * check, flag, flagValue and storeState all return the constant 1 without reading input.
 */
package com.github.ralmelia.spider.merge;

public class MapStoreHelper {
    public static int check() {
        return 1;
    }

    public static int flag() {
        return 1;
    }

    public static int flagValue() {
        return 1;
    }

    public static int storeState() {
        return 1;
    }
}
