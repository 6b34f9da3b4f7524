/*
 * flagValue always returns the constant -1 and reads no input.
 */
package com.github.ralmelia.parser;

public class ArrayCheckHelper {
    public static int flagValue() {
        return -1;
    }
}
