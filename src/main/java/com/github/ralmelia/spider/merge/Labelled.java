/*
 * Declares one method, label, which returns a string from its implementer.
 */
package com.github.ralmelia.spider.merge;

public interface Labelled {
    String label();
}
