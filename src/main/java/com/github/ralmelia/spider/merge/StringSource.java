/*
 * Declares one method, getString, which returns a string from its implementer.
 */
package com.github.ralmelia.spider.merge;

public interface StringSource {
    String getString();
}
