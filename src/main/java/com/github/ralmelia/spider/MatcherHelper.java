/*
 * flag always returns the constant 1 and reads no state.
 */
package com.github.ralmelia.spider;

public class MatcherHelper {
    public static int flag() {
        return 1;
    }
}
