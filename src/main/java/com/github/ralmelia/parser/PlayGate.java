/*
 * check always returns the constant -1 and reads no state.
 */
package com.github.ralmelia.parser;

public class PlayGate {
    public static int check() {
        return -1;
    }
}
