/*
 * mask always returns the constant 1 and reads no state.
 */
package com.github.ralmelia.spider;

public class PatternFlag {
    public static int mask() {
        return 1;
    }
}
