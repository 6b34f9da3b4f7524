/*
 * flagValue always returns the constant -1 and reads no input.
 */
package com.github.ralmelia.spider.merge;

public class BuilderNumberHelper {
    public static int flagValue() {
        return -1;
    }
}
