/*
 * hash returns String.hashCode of its argument through HexTableGate.codeOf; a null argument
 * throws.
 */
package com.github.ralmelia.parser;

public class HashUtil {
    public static int hash(String s) {
        return HexTableGate.codeOf(s);
    }
}
