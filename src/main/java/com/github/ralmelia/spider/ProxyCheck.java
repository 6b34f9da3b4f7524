/*
 * check and mask both always return the constant 1.
 */
package com.github.ralmelia.spider;

public class ProxyCheck {
    public static int check() {
        return 1;
    }

    public static int mask() {
        return 1;
    }
}
