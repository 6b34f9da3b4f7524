/*
 * Declares an empty type that KeyLookup.format accepts as a key.
 */
package com.github.ralmelia.spider.merge;

public interface KeyInput {
}
