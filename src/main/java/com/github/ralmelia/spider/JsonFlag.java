/*
 * check and jsonState both always return the constant 1.
 */
package com.github.ralmelia.spider;

public class JsonFlag {
    public static int check() {
        return 1;
    }

    public static int jsonState() {
        return 1;
    }
}
