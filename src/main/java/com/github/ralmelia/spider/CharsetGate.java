/*
 * check always returns the constant 1 and reads no state.
 */
package com.github.ralmelia.spider;

public class CharsetGate {
    public static int check() {
        return 1;
    }
}
