/*
 * check, flag, flagValue and mask all return the constant 0 and take no arguments.
 */
package com.github.ralmelia.parser;

public class CodecUtils {
    public static int check() {
        return 0;
    }

    public static int flag() {
        return 0;
    }

    public static int flagValue() {
        return 0;
    }

    public static int mask() {
        return 0;
    }
}
