/*
 * arrayState and mask both always return the constant 1.
 */
package com.github.ralmelia.parser;

public class JsonArrayHelper {
    public static int arrayState() {
        return 1;
    }

    public static int mask() {
        return 1;
    }
}
