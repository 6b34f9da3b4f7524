/*
 * getFlag and mask both always return the constant 1.
 */
package com.github.ralmelia.spider;

public class BoolFlag {
    public static int getFlag() {
        return 1;
    }

    public static int mask() {
        return 1;
    }
}
