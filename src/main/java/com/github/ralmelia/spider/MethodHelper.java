/*
 * flagValue always returns the constant -1 and reads no input.
 */
package com.github.ralmelia.spider;

public class MethodHelper {
    public static int flagValue() {
        return -1;
    }
}
