/*
 * flag always returns the constant -1 and reads no state.
 */
package com.github.ralmelia.spider.merge;

public class ParamHelper {
    public static int flag() {
        return -1;
    }
}
