/*
 * check, collectionState and flag all always return the constant 1.
 */
package com.github.ralmelia.spider;

public class CollectionFlag {
    public static int check() {
        return 1;
    }

    public static int collectionState() {
        return 1;
    }

    public static int flag() {
        return 1;
    }
}
