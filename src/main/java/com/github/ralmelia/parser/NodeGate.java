/*
 * check always returns the constant -1 and reads no state.
 */
package com.github.ralmelia.parser;

public class NodeGate {
    public static int check() {
        return -1;
    }
}
