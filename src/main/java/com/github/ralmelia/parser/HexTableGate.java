/*
 * hashOf, check, compute, keyHash and lookup all delegate to codeOf, so they agree on every
 * string. flag, gateState and mask return the constant 1.
 */
package com.github.ralmelia.parser;

public class HexTableGate {
    /**
     * Returns String.hashCode, so "a" gives 97; a null argument throws NullPointerException.
     */
    public static int codeOf(String s) {
        return s.hashCode();
    }

    public static int hashOf(String s) {
        return codeOf(s);
    }

    public static int check(String s) {
        return codeOf(s);
    }

    public static int compute(String s) {
        return codeOf(s);
    }

    public static int keyHash(String s) {
        return codeOf(s);
    }

    public static int lookup(String s) {
        return codeOf(s);
    }

    public static int flag() {
        return 1;
    }

    public static int gateState() {
        return 1;
    }

    public static int mask() {
        return 1;
    }
}
