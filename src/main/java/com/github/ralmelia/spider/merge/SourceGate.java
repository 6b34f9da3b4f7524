/*
 * flag always returns the constant -1 and reads no state.
 */
package com.github.ralmelia.spider.merge;

public class SourceGate {
    public static int flag() {
        return -1;
    }
}
