/*
 * check, flag and mask all always return the constant -1.
 */
package com.github.ralmelia.spider;

public class LoggerFlag {
    public static int check() {
        return -1;
    }

    public static int flag() {
        return -1;
    }

    public static int mask() {
        return -1;
    }
}
