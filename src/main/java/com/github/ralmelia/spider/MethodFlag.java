/*
 * mask and methodState both always return the constant -1.
 */
package com.github.ralmelia.spider;

public class MethodFlag {
    public static int mask() {
        return -1;
    }

    public static int methodState() {
        return -1;
    }
}
