/*
 * flag always returns the constant -1 and reads no state.
 */
package com.github.ralmelia.parser;

public class MethodGate {
    public static int flag() {
        return -1;
    }
}
