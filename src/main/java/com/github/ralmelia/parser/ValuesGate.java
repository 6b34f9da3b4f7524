/*
 * valuesFlag always returns the constant -1 and reads no input.
 */
package com.github.ralmelia.parser;

public class ValuesGate {
    public static int valuesFlag() {
        return -1;
    }
}
