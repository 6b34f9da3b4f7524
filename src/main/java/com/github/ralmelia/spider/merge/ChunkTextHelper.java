/*
 * check, flag, flagValue and mask all return the constant 1 without reading input.
 */
package com.github.ralmelia.spider.merge;

public class ChunkTextHelper {
    public static int check() {
        return 1;
    }

    public static int flag() {
        return 1;
    }

    public static int flagValue() {
        return 1;
    }

    public static int mask() {
        return 1;
    }
}
