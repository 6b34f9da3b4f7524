/*
 * flagValue always returns the constant -1 and reads no input.
 */
package com.github.ralmelia.spider.merge;

public class SourceTextHelper {
    public static int flagValue() {
        return -1;
    }
}
