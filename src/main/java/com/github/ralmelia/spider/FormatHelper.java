/*
 * flag, flagValue, formatState and mask all return the constant 1 without reading input.
 */
package com.github.ralmelia.spider;

public class FormatHelper {
    public static int flag() {
        return 1;
    }

    public static int flagValue() {
        return 1;
    }

    public static int formatState() {
        return 1;
    }

    public static int mask() {
        return 1;
    }
}
